package com.pritanor.android.network.response;

/**
 * Names the push backend APIs, so a response records which request it answers.
 */
public final class ApiRequest {

    private ApiRequest() {
    }

    public enum ApiTypeId {
        PUSH_AMPLIFICATION,
        EVENT_TRACKING,
        TOKEN_REGISTRATION
    }
}
