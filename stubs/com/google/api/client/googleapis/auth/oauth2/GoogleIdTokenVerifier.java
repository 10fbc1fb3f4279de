/*
 * Stand-in for the Google API Client Library's ID token verifier. Google's public keys are not
 * fetched (no network): it parses the token and checks what the real verifier checks besides the
 * signature: the issuer, the audience and the expiry. verify returns null for a token that fails.
 */
package com.google.api.client.googleapis.auth.oauth2;

import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;

public class GoogleIdTokenVerifier {
    /** Seconds of clock difference allowed, as the real verifier's default. */
    private static final long ACCEPTABLE_TIME_SKEW_SECONDS = 300;

    private final Collection<String> audience;
    private final Collection<String> issuers;

    private GoogleIdTokenVerifier(Builder builder) {
        this.audience = builder.audience;
        this.issuers = builder.issuers;
    }

    public GoogleIdToken verify(String idTokenString) throws GeneralSecurityException, IOException {
        String[] parts = idTokenString.split("\\.");
        if (parts.length != 3) {
            throw new IllegalArgumentException("not a JWT");
        }
        JsonObject claims = JsonParser.parseString(
                new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        GoogleIdToken token = new GoogleIdToken(new GoogleIdToken.Payload(claims));
        GoogleIdToken.Payload payload = token.getPayload();
        long now = System.currentTimeMillis() / 1000;
        Long expires = payload.getExpirationTimeSeconds();
        if (expires == null || now > expires + ACCEPTABLE_TIME_SKEW_SECONDS) {
            return null;
        }
        if (issuers != null && !issuers.contains(payload.getIssuer())) {
            return null;
        }
        if (audience != null && !audience.contains(String.valueOf(payload.getAudience()))) {
            return null;
        }
        return token;
    }

    public static class Builder {
        private Collection<String> audience;
        private Collection<String> issuers = Collections.singleton("https://accounts.google.com");

        public Builder(HttpTransport transport, JsonFactory jsonFactory) {
        }

        public Builder setAudience(Collection<String> audience) {
            this.audience = audience;
            return this;
        }

        public Builder setIssuers(Collection<String> issuers) {
            this.issuers = new ArrayList<>(issuers);
            return this;
        }

        public GoogleIdTokenVerifier build() {
            return new GoogleIdTokenVerifier(this);
        }
    }
}
