/*
 * Stand-in for the monetization calls of the game server (part of the stand-in server, see
 * GameServer): the user's ad config (AppLovin MAX units, native slots, survey and offer-wall keys).
 * The units are named after the app and the slot, so a test can tell which one the app used.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AdsCalls {
    private AdsCalls() {
    }

    static void register(GameServer server) {
        // the config of a known player; ads stay on unless the player has adsDisabled
        server.on("getConfig", body -> {
            JsonObject user = server.player(body);
            String app = GameServer.required(body, "appName");
            JsonObject ads = new JsonObject();
            for (String unit : new String[] {"interstitial", "waterfallInterstitial", "rewarded",
                    "waterfallRewarded", "banner", "nativeSmall", "nativeMedium", "nativeLarge"}) {
                ads.addProperty(unit + "AdUnit", app + "-" + unit);
            }
            JsonObject slots = new JsonObject();
            slots.addProperty("primaryUnitId", app + "-native-primary");
            slots.addProperty("defaultUnitId", app + "-native-default");
            JsonObject profile = new JsonObject();
            profile.add("ads", ads);
            profile.add("adConfig", slots);
            profile.addProperty("adsDisabled", user.has("adsDisabled") && user.get("adsDisabled").getAsBoolean());
            profile.addProperty("apiKey", app + "-api-key");
            profile.addProperty("loggingEnabled", true);
            profile.addProperty("consentShown", false);
            profile.addProperty("pollfishKey", app + "-pollfish-key");
            profile.addProperty("theoremReachKey", app + "-theoremreach-key");
            profile.addProperty("bitlabsKey", app + "-bitlabs-key");
            return profile;
        });
        // the impressions of a session: counted on the player with their revenue; users earn
        // unless the session used a VPN
        server.on("getStatus", body -> {
            JsonObject user = server.player(body);
            JsonArray impressions = body.getAsJsonArray("currentImpressionsList");
            double revenue = user.has("adRevenue") ? user.get("adRevenue").getAsDouble() : 0.0;
            for (JsonElement impression : impressions) {
                JsonObject item = impression.getAsJsonObject();
                if (item.has("publisherRevenue") && !item.get("publisherRevenue").isJsonNull()) {
                    revenue += item.get("publisherRevenue").getAsDouble();
                }
            }
            int count = user.has("impressions") ? user.get("impressions").getAsInt() : 0;
            user.addProperty("impressions", count + impressions.size());
            user.addProperty("adRevenue", revenue);
            JsonObject status = new JsonObject();
            status.addProperty("shouldEarn", !body.get("usedVpnInSession").getAsBoolean());
            return status;
        });
        // a screen came to the foreground: a rooted device is closed with a link to the rules; a
        // VPN asks for the slide check until the player has passed it (markUserAsReal)
        server.on("sendForegroundStatus", body -> {
            JsonObject user = server.player(body);
            boolean real = user.has("markedReal") && user.get("markedReal").getAsBoolean();
            JsonObject status = new JsonObject();
            boolean rooted = body.has("isRooted") && body.get("isRooted").getAsBoolean();
            boolean vpn = body.has("isVpnActive") && body.get("isVpnActive").getAsBoolean();
            status.addProperty("shouldForceClose", rooted);
            status.addProperty("shouldShowInfoDialog", rooted);
            if (rooted) {
                status.addProperty("dialogText", "City Rush can't run on a rooted device.");
                status.addProperty("appLink", "https://cityrush.example/fair-play");
            }
            status.addProperty("needToShowSwipeCheck", !rooted && vpn && !real);
            status.addProperty("shouldEarn", !rooted && (!vpn || real));
            return status;
        });
        // the player passed the slide check
        server.on("markUserAsReal", body -> {
            server.player(body).addProperty("markedReal", true);
            return new JsonObject();
        });
    }
}
