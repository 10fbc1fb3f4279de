/*
 * Stand-in for the Google API Client Library: a parsed Google ID token.
 */
package com.google.api.client.googleapis.auth.oauth2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class GoogleIdToken {
    private final Payload payload;

    GoogleIdToken(Payload payload) {
        this.payload = payload;
    }

    public Payload getPayload() {
        return payload;
    }

    /** The token's claims. */
    public static class Payload {
        private final JsonObject claims;

        Payload(JsonObject claims) {
            this.claims = claims;
        }

        public Object get(String name) {
            JsonElement value = claims.get(name);
            if (value == null || value.isJsonNull()) {
                return null;
            }
            // An array claim, such as a list-valued aud, throws here, and numbers come back as
            // strings; the library's payload returns both as values.
            return value.getAsJsonPrimitive().isBoolean() ? (Object) value.getAsBoolean() : value.getAsString();
        }

        public String getSubject() {
            return (String) get("sub");
        }

        public String getEmail() {
            return (String) get("email");
        }

        public String getIssuer() {
            return (String) get("iss");
        }

        public Object getAudience() {
            return get("aud");
        }

        public Long getExpirationTimeSeconds() {
            return claims.has("exp") ? claims.get("exp").getAsLong() : null;
        }
    }
}
