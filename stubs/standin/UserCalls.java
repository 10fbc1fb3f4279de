/*
 * The game-server stand-in's user calls (profile, photo, contact messages, social sign-in): answers
 * computed from the request and the stored player, in the envelope GameServer writes.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the user handlers on the given server. The social-account map and the message list
 * exist only inside this register call and are shared by the handlers it adds. uuli and
 * associateUser both go through link, which keeps each externalId on one player. With
 * forceAssociate, link takes the account from its former player and flags that player to sign in
 * again.
 */
final class UserCalls {
    private UserCalls() {
    }

    static void register(GameServer server) {
        // social accounts (externalId) and the player each is linked to
        Map<String, JsonObject> linked = new HashMap<>();
        List<JsonObject> messages = new ArrayList<>();

        server.on("getUser", body -> server.player(body).deepCopy());

        server.on("changeUserFieldEstablished", body -> {
            JsonObject player = server.player(body);
            String name = GameServer.required(body, "name").trim();
            if (name.isEmpty()) {
                throw new GameServer.Failure(400, "name is required");
            }
            player.addProperty("name", name);
            return player.deepCopy();
        });

        server.on("uploadUserPhotoEstablished", body -> {
            JsonObject player = server.player(body);
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(GameServer.required(body, "photo"));
            } catch (IllegalArgumentException e) {
                throw new GameServer.Failure(400, "photo is not base64");
            }
            if (image.length == 0) {
                throw new GameServer.Failure(400, "photo is empty");
            }
            player.addProperty("photo", "data:" + imageType(image) + ";base64," + Base64.getEncoder().encodeToString(image));
            return player.deepCopy();
        });

        server.on("sendMessageEstablished", body -> {
            JsonObject player = server.player(body);
            String message = GameServer.required(body, "message").trim();
            if (message.isEmpty()) {
                throw new GameServer.Failure(400, "message is required");
            }
            JsonObject stored = new JsonObject();
            stored.addProperty("userId", player.get("id").getAsString());
            if (body.has("email")) {
                stored.addProperty("email", body.get("email").getAsString());
            }
            stored.addProperty("message", message);
            messages.add(stored);
            JsonObject result = new JsonObject();
            result.addProperty("statusCode", 200);
            result.addProperty("status", true);
            result.addProperty("statusText", "Message " + messages.size() + " received");
            return result;
        });

        // uuli: the social login; forceAssociate moves an account linked to another player here
        server.on("uuli", body -> link(body, server.player(body), linked));
        server.on("associateUser", body -> {
            JsonObject player = server.player(body);
            if (body.has("name") && !body.get("name").getAsString().isEmpty() && !"null".equals(body.get("name").getAsString())) {
                player.addProperty("name", body.get("name").getAsString());
            }
            return link(body, player, linked);
        });
    }

    private static JsonElement link(JsonObject body, JsonObject player, Map<String, JsonObject> linked) {
        String externalId = GameServer.required(body, "externalId");
        String token = GameServer.required(body, "externalValidationToken");
        if ("null".equals(externalId) || "null".equals(token)) {
            throw new GameServer.Failure(400, "externalId and externalValidationToken are required");
        }
        if (body.has("isGoogleLogin") && body.get("isGoogleLogin").getAsBoolean()) {
            checkGoogleToken(token, externalId, GameServer.required(body, "audience"));
        }
        JsonObject owner = linked.get(externalId);
        boolean force = body.has("forceAssociate") && body.get("forceAssociate").getAsBoolean();
        if (owner != null && owner != player) {
            if (!force) {
                throw new GameServer.Failure(1001, "This account is already linked to another player. Link it to this one?");
            }
            owner.remove("externalId");
            owner.addProperty("needToMakeSocialLogin", true);
        }
        linked.put(externalId, player);
        player.addProperty("externalId", externalId);
        player.addProperty("needToMakeSocialLogin", false);
        return player.deepCopy();
    }

    /** The claims of a Google ID token must name this account and this app's client id. */
    private static void checkGoogleToken(String token, String externalId, String audience) {
        String[] parts = token.split("\\.");
        JsonObject claims;
        try {
            claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (RuntimeException e) {
            throw new GameServer.Failure(401, "invalid Google token");
        }
        if (!externalId.equals(claims.get("sub").getAsString()) || !audience.equals(claims.get("aud").getAsString())) {
            throw new GameServer.Failure(401, "the Google token is not for this account");
        }
    }

    private static String imageType(byte[] image) {
        if (image.length > 3 && (image[0] & 0xff) == 0x89 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G') {
            return "image/png";
        }
        return "image/jpeg";
    }
}
