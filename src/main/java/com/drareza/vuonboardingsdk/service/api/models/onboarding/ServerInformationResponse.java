/*
 * Answer of getServerInformation, with no fields beyond the shared code and message.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;

public class ServerInformationResponse extends GenericResponse {
}
