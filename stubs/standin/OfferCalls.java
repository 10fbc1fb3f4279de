/*
 * Stand-in for the monetization API's offer-wall calls (part of the stand-in server, see
 * GameServer): the user's offer wall (getOfferwallForUserNewStyle), the intro offer above it
 * (getIntroOfferNewStyle) and starting an offer (startOffer). The first offer not started is the
 * intro offer, the others make the wall; a started offer is kept on the player and leaves both.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;


final class OfferCalls {
    /** The offers every player is shown: id, title, description, credits. */
    static final String[][] OFFERS = {
            {"city-builder", "Play City Builder", "Reach level 10 in City Builder", "5000"},
            {"daily-quiz", "Daily Quiz", "Answer five questions", "1200"},
            {"news-signup", "Sign up for the newsletter", "Confirm your e-mail address", "800"},
    };

    private OfferCalls() {
    }

    static void register(GameServer server) {
        // the offers the player has not started yet, in catalogue order, after the intro offer
        server.on("getOfferwallForUserNewStyle", body -> {
            JsonObject player = server.player(body);
            GameServer.required(body, "appName");
            JsonArray offers = new JsonArray();
            boolean intro = true;
            for (String[] offer : OFFERS) {
                if (!started(player).contains(new JsonPrimitive(offer[0]))) {
                    if (!intro) {
                        offers.add(offer(offer));
                    }
                    intro = false;
                }
            }
            return offers;
        });
        // the first offer not started is the intro offer; no section of its own
        server.on("getIntroOfferNewStyle", body -> {
            JsonObject player = server.player(body);
            JsonObject answer = new JsonObject();
            for (String[] offer : OFFERS) {
                if (!started(player).contains(new JsonPrimitive(offer[0]))) {
                    answer.add("app", offer(offer));
                    break;
                }
            }
            return answer;
        });
        // records the start on the player and answers the offer's link
        server.on("startOffer", body -> {
            JsonObject player = server.player(body);
            String url = GameServer.required(body, "offerUrl");
            for (String[] offer : OFFERS) {
                if (link(offer[0]).equals(url)) {
                    started(player).add(offer[0]);
                    JsonObject answer = new JsonObject();
                    answer.addProperty("url", url);
                    return answer;
                }
            }
            throw new GameServer.Failure(404, "no such offer");
        });
    }

    private static JsonArray started(JsonObject player) {
        if (!player.has("startedOffers")) {
            player.add("startedOffers", new JsonArray());
        }
        return player.getAsJsonArray("startedOffers");
    }

    private static String link(String id) {
        return "https://offers.example/" + id;
    }

    private static JsonElement offer(String[] offer) {
        JsonObject json = new JsonObject();
        json.addProperty("id", offer[0]);
        json.addProperty("title", offer[1]);
        json.addProperty("description", offer[2]);
        json.addProperty("credits", offer[3]);
        json.addProperty("link", link(offer[0]));
        return json;
    }
}
