/*
 * Stand-in for the game server's calls around the map (part of the stand-in server, see
 * GameServer): the daily gift (canWatchVideo, getPresentReward) and the boosters (upgradeBooster).
 * A player may collect one gift a day; a booster climbs one level per upgrade, paid with the
 * world's coins or free after a rewarded video.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


final class ExtrasCalls {
    static final long GIFT_PERIOD_MILLIS = 24L * 60 * 60 * 1000;
    static final int GIFT_COINS = 50;
    static final long VIDEO_TIMER_SECONDS = 30;
    static final String[] BOOSTER_TYPES = {"SpeedRate", "IncomeRate"};

    private ExtrasCalls() {
    }

    /** A new player may collect the gift at once. */
    static void newPlayer(JsonObject player) {
        player.addProperty("canWatchVideoForPresent", true);
    }

    static void register(GameServer server) {
        // may the player watch the gift video now? A refusal says when the next gift is ready.
        server.on("canWatchVideo", body -> {
            JsonObject player = server.player(body);
            long wait = giftWait(player);
            JsonObject answer = new JsonObject();
            answer.addProperty("isAbleToWatch", wait == 0);
            answer.addProperty("timerForVideo", VIDEO_TIMER_SECONDS);
            answer.addProperty("isInterstitial", false);
            if (wait > 0) {
                answer.addProperty("message", "Your next gift is ready in " + (wait / 3600000) + " h "
                        + (wait / 60000 % 60) + " min.");
            }
            return answer;
        });
        // the gift after the video: coins added to the player's balance, once a day
        server.on("getPresentReward", body -> {
            JsonObject player = server.player(body);
            if (giftWait(player) > 0) {
                throw new GameServer.Failure(400, "You have already collected today's gift.");
            }
            double credits = player.get("currentCoins").getAsDouble() + GIFT_COINS;
            player.addProperty("currentCoins", credits);
            player.addProperty("lastPresentAt", System.currentTimeMillis());
            player.addProperty("canWatchVideoForPresent", false);
            JsonObject answer = new JsonObject();
            answer.addProperty("earnCredits", GIFT_COINS);
            answer.addProperty("credits", credits);
            return answer;
        });
        // one level up for booster typeOfBooster (0 speed, 1 income): free after a video, else paid
        server.on("upgradeBooster", body -> {
            JsonObject world = GameCalls.game(server, body);
            int type = Integer.parseInt(GameServer.required(body, "typeOfBooster"));
            if (type < 0 || type >= BOOSTER_TYPES.length) {
                throw new GameServer.Failure(400, "no such booster");
            }
            boolean fromVideo = body.has("isFromVideo") && body.get("isFromVideo").getAsBoolean();
            JsonObject levels = boosterLevels(world);
            int level = levels.get(BOOSTER_TYPES[type]).getAsInt();
            if (value(level) >= 250) {
                throw new GameServer.Failure(400, "This booster is at its highest level.");
            }
            if (!fromVideo) {
                GameCalls.pay(world, cost(level));
            }
            levels.addProperty(BOOSTER_TYPES[type], level + 1);
            if (type == 1) {
                world.addProperty("coinsPerSecond", world.get("coinsPerSecond").getAsDouble() * 1.1);
            }
            return GameCalls.worldInfo(world);
        });
    }

    /** The world's boosters as the app reads them (BoosterInfo), for the world's gameConfig. */
    static JsonArray boostConfig(JsonObject world) {
        JsonArray list = new JsonArray();
        JsonObject levels = boosterLevels(world);
        for (String type : BOOSTER_TYPES) {
            int level = levels.get(type).getAsInt();
            JsonObject booster = new JsonObject();
            booster.addProperty("type", type);
            booster.addProperty("currentLevel", level);
            booster.addProperty("Value", String.valueOf(value(level)));
            booster.addProperty("nextUpGradeValue", String.valueOf(value(level + 1)));
            booster.addProperty("coinsToUpgrade", cost(level));
            list.add(booster);
        }
        return list;
    }

    private static JsonObject boosterLevels(JsonObject world) {
        if (!world.has("boosters")) {
            JsonObject levels = new JsonObject();
            for (String type : BOOSTER_TYPES) {
                levels.addProperty(type, 0);
            }
            world.add("boosters", levels);
        }
        return world.getAsJsonObject("boosters");
    }

    private static int value(int level) {
        return 100 + 10 * level;
    }

    private static double cost(int level) {
        return 100.0 * Math.pow(2, level);
    }

    /** Milliseconds until the player may collect the next gift; 0 when it may now. */
    private static long giftWait(JsonObject player) {
        if (!player.has("lastPresentAt")) {
            return 0;
        }
        long next = player.get("lastPresentAt").getAsLong() + GIFT_PERIOD_MILLIS;
        return Math.max(0, next - System.currentTimeMillis());
    }
}
