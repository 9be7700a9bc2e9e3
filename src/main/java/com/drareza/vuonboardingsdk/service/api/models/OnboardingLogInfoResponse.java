package com.drareza.vuonboardingsdk.service.api.models;

/**
 * Answer of the log service information call. An empty version means the service is unusable.
 */
public class OnboardingLogInfoResponse extends GenericResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String version;

        public String getVersion() {
            return version;
        }
    }
}
