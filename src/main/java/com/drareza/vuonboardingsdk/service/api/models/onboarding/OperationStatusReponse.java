package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;

/**
 * The operation's state as its code (908 when it is ready).
 */
public class OperationStatusReponse extends GenericResponse {
}
