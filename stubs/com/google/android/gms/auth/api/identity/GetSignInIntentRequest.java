/*
 * Stand-in for Google Identity Services: the request for the classic sign-in intent.
 */
package com.google.android.gms.auth.api.identity;

public class GetSignInIntentRequest {
    /**
     * Only the server client id is kept; the library's request also takes a nonce.
     */
    private final String serverClientId;

    private GetSignInIntentRequest(String serverClientId) {
        this.serverClientId = serverClientId;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String serverClientId;

        public Builder setServerClientId(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GetSignInIntentRequest build() {
            return new GetSignInIntentRequest(serverClientId);
        }
    }
}
