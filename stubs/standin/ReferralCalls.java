/*
 * Stand-in for the game server's referral, pairing and notification calls (part of the stand-in
 * server, see GameServer). A referral is kept on both players: the new player remembers who
 * referred it, the referrer lists the ids of the players it referred.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class ReferralCalls {
    private ReferralCalls() {
    }

    static void register(GameServer server) {
        // the player of userId was referred by referredFromUser (once, and not by itself)
        server.on("setMyReferralEstablished", body -> {
            JsonObject user = server.player(body);
            JsonObject referrer = server.player(userIdOf(GameServer.required(body, "referredFromUser")));
            if (referrer == user) {
                throw new GameServer.Failure(400, "a player can't refer itself");
            }
            if (user.has("referredFromUser")) {
                throw new GameServer.Failure(409, "already referred");
            }
            user.addProperty("referredFromUser", referrer.get("id").getAsString());
            if (!referrer.has("referrals")) {
                referrer.add("referrals", new JsonArray());
            }
            referrer.getAsJsonArray("referrals").add(user.get("id"));
            return withoutReferrals(user);
        });
        // the players the user referred, in the order they joined, with their coins and cash-outs
        server.on("getReferralForUser", body -> {
            JsonObject user = server.player(body);
            JsonArray friends = new JsonArray();
            if (user.has("referrals")) {
                for (JsonElement id : user.getAsJsonArray("referrals")) {
                    JsonObject friend = server.player(userIdOf(id.getAsString()));
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", friend.get("id").getAsString());
                    row.addProperty("name", friend.get("name").getAsString());
                    row.addProperty("rank", String.valueOf(friends.size() + 1));
                    row.addProperty("credits", friend.get("currentCoins").getAsString());
                    row.addProperty("cashout", friend.get("userBalance").getAsString());
                    friends.add(row);
                }
            }
            return friends;
        });
        // the same user played another of the company's apps as oldUserId
        server.on("pairUsersBetweenApps", body -> {
            JsonObject user = server.player(body);
            user.addProperty("pairedUserId", GameServer.required(body, "oldUserId"));
            user.addProperty("pairedAppName", GameServer.required(body, "appName"));
            JsonObject session = new JsonObject();
            session.add("user", withoutReferrals(user));
            return session;
        });
        // the link the app made for the user becomes the user's referral link
        server.on("saveReferralLinkEstablished", body -> {
            JsonObject user = server.player(body);
            user.addProperty("referralLink", GameServer.required(body, "referralLink"));
            return withoutReferrals(user);
        });
        // the device's push token; the answer carries no result
        server.on("registerForNotificationEstablished", body -> {
            GameServer.required(body, "deviceId");
            GameServer.required(body, "notificationToken");
            return JsonNull.INSTANCE;
        });
        // the inbox: a welcome, the coins the player holds and, newest and unread, its friends
        server.on("getUserNotificationsEstablished", body -> {
            JsonObject user = server.player(body);
            int friends = user.has("referrals") ? user.getAsJsonArray("referrals").size() : 0;
            long now = System.currentTimeMillis();
            JsonArray inbox = new JsonArray();
            inbox.add(notification(user, 1, "Welcome", "Welcome to City Rush, <b>" + user.get("name").getAsString() + "</b>!", now - 172_800_000L, false));
            inbox.add(notification(user, 2, "Your coins", "You hold " + user.get("currentCoins").getAsString() + " coins. Upgrade a city!", now - 86_400_000L, false));
            inbox.add(notification(user, 3, "Friends", "You have invited " + friends + " friends. Invite more to earn more!", now, true));
            return inbox;
        });
    }

    private static JsonObject userIdOf(String id) {
        JsonObject body = new JsonObject();
        body.addProperty("userId", id);
        return body;
    }

    private static JsonObject withoutReferrals(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("referrals");
        return copy;
    }

    private static JsonObject notification(JsonObject user, int number, String title, String body, long date, boolean isNew) {
        JsonObject notification = new JsonObject();
        notification.addProperty("id", user.get("id").getAsString() + "-" + number);
        notification.addProperty("title", title);
        notification.addProperty("body", body);
        notification.addProperty("notificationType", "general");
        notification.addProperty("date", date);
        notification.addProperty("isNew", isNew);
        return notification;
    }
}
