/*
 * A typed answer with nothing beyond the code and message it inherits from GenericResponse.
 */
package com.drareza.vuonboardingsdk.service.api.models;

public class LoginFaceGenericResponse extends GenericResponse {
}
