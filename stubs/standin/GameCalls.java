/*
 * Stand-in for the game server's map calls (part of the stand-in server, see GameServer). Each
 * player keeps one world in its "worlds" list: the open states, the level of each city, the
 * streets built, its coins, keys and coins per second. The world earns its coins per second
 * while time passes; every answer is computed from that state.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Keeps one world per player, built on first use, and answers the map calls registered in register
 * from that world. Every handler that goes through game first checks the gameId and then calls
 * earn, which adds coinsPerSecond for each second since earnedAt; any price is taken only after
 * that. pay throws a 400 Failure and leaves the coins as they were when there are too few. Each
 * street or city level adds 0.5 coins a second. A street then costs 1.5 times as much, rounded
 * (100, 150, 225), and a city upgrade costs 200 × 2^(level − 1), which is 200 from level 1 and 400
 * from level 2.
 */
final class GameCalls {
    static final String WORLD_ID = "wd001";
    static final int MAX_LEVEL = 3;
    static final double STREET_INCOME = 0.5;
    static final double LEVEL_INCOME = 0.5;

    // stateId, name, x, y, coins to open, keys to open
    private static final Object[][] STATES = {
            {"idl001_wd001", "Greenfield", 150, 150, 0, 0},
            {"idl002_wd001", "Lakeside", 520, 150, 500, 0},
            {"idl003_wd001", "Highlands", 890, 150, 3000, 1},
    };
    // cityId, stateId, name, x, y
    private static final Object[][] CITIES = {
            {"cty001", "idl001_wd001", "Ashford", 180, 190},
            {"cty002", "idl001_wd001", "Brookvale", 300, 260},
            {"cty003", "idl001_wd001", "Cedarton", 220, 340},
            {"cty004", "idl002_wd001", "Dunmore", 550, 190},
            {"cty005", "idl002_wd001", "Elmstead", 670, 260},
            {"cty006", "idl002_wd001", "Fairhaven", 590, 340},
            {"cty007", "idl003_wd001", "Glenrock", 920, 190},
            {"cty008", "idl003_wd001", "Hollowmere", 1040, 260},
    };

    private GameCalls() {
    }

    /** A new player starts with the first state open, 1000 coins and 1 coin a second. */
    static void newPlayer(JsonObject player) {
        JsonObject world = new JsonObject();
        world.addProperty("associationID", WORLD_ID);
        world.addProperty("gameId", "game-" + player.get("id").getAsString());
        world.addProperty("name", "City World");
        world.addProperty("level", 1);
        world.addProperty("isSelected", true);
        world.addProperty("isLocked", false);
        world.addProperty("coins", 1000.0);
        world.addProperty("keys", 0);
        world.addProperty("coinsPerSecond", 1.0);
        world.addProperty("priceForMakeNetwork", 100.0);
        world.addProperty("earnedAt", System.currentTimeMillis());
        JsonArray open = new JsonArray();
        open.add((String) STATES[0][0]);
        world.add("openStates", open);
        JsonObject levels = new JsonObject();
        for (Object[] city : CITIES) {
            levels.addProperty((String) city[0], 1);
        }
        world.add("cityLevels", levels);
        world.add("streets", new JsonArray());
        JsonArray worlds = new JsonArray();
        worlds.add(world);
        player.add("worlds", worlds);
    }

    static void register(GameServer server) {
        // the map: every state and city of the world, opened and levelled as the player has them
        server.on("getAllStatesAndCities", body -> {
            JsonObject world = world(server.player(body));
            JsonObject master = new JsonObject();
            master.add("states", states(world, false));
            master.add("cities", cities(world, null));
            return master;
        });
        server.on("updateCreditsWorld", body -> worldInfo(game(server, body)));
        server.on("switchWorld", body -> worldInfo(game(server, body)));
        server.on("getAllStreetsFromUser", body -> {
            JsonArray streets = new JsonArray();
            for (JsonElement street : game(server, body).getAsJsonArray("streets")) {
                JsonObject s = street.getAsJsonObject();
                JsonObject info = new JsonObject();
                info.add("stateId", s.get("stateIdFrom"));
                info.add("cityIdFrom", s.get("cityIdFrom"));
                info.add("stateIdTo", s.get("stateIdTo"));
                info.add("cityIdTo", s.get("cityIdTo"));
                streets.add(info);
            }
            return streets;
        });
        // a street between two cities of open states, once, for the world's street price
        server.on("createNetwork", body -> {
            JsonObject world = game(server, body);
            String from = GameServer.required(body, "cityIdFrom");
            String to = GameServer.required(body, "cityIdTo");
            Object[] cityFrom = city(from);
            Object[] cityTo = city(to);
            if (from.equals(to) || !isOpen(world, (String) cityFrom[1]) || !isOpen(world, (String) cityTo[1])) {
                throw new GameServer.Failure(400, "These cities can't be connected");
            }
            for (JsonElement street : world.getAsJsonArray("streets")) {
                JsonObject s = street.getAsJsonObject();
                String a = s.get("cityIdFrom").getAsString();
                String b = s.get("cityIdTo").getAsString();
                if ((a.equals(from) && b.equals(to)) || (a.equals(to) && b.equals(from))) {
                    throw new GameServer.Failure(409, "Already connected with this city");
                }
            }
            double price = world.get("priceForMakeNetwork").getAsDouble();
            pay(world, price);
            JsonObject street = new JsonObject();
            street.addProperty("stateIdFrom", (String) cityFrom[1]);
            street.addProperty("cityIdFrom", from);
            street.addProperty("stateIdTo", (String) cityTo[1]);
            street.addProperty("cityIdTo", to);
            world.getAsJsonArray("streets").add(street);
            world.addProperty("coinsPerSecond", world.get("coinsPerSecond").getAsDouble() + STREET_INCOME);
            world.addProperty("priceForMakeNetwork", Math.round(price * 1.5));
            return worldInfo(world);
        });
        // opens a closed state for its coins and keys
        server.on("buyState", body -> {
            JsonObject world = game(server, body);
            Object[] state = state(GameServer.required(body, "stateId"));
            if (isOpen(world, (String) state[0])) {
                throw new GameServer.Failure(409, "This state is already open");
            }
            if (world.get("keys").getAsInt() < (Integer) state[5]) {
                throw new GameServer.Failure(400, "Not enough keys");
            }
            pay(world, (Integer) state[4]);
            world.addProperty("keys", world.get("keys").getAsInt() - (Integer) state[5]);
            world.getAsJsonArray("openStates").add((String) state[0]);
            JsonObject result = new JsonObject();
            result.add("states", states(world, true));
            result.add("gameCoins", world.get("coins"));
            result.add("keys", world.get("keys"));
            result.add("coinsPerSecond", world.get("coinsPerSecond"));
            return result;
        });
        // one level up (to 3 at most) for the city's upgrade cost; each level adds income
        server.on("upgradeCity", body -> {
            JsonObject world = game(server, body);
            String cityId = GameServer.required(body, "cityId");
            Object[] city = city(cityId);
            if (!isOpen(world, (String) city[1])) {
                throw new GameServer.Failure(400, "This city's state is locked");
            }
            int level = world.getAsJsonObject("cityLevels").get(cityId).getAsInt();
            if (level >= MAX_LEVEL) {
                throw new GameServer.Failure(400, "This city is at its top level");
            }
            pay(world, upgradeCost(level));
            world.getAsJsonObject("cityLevels").addProperty(cityId, level + 1);
            world.addProperty("coinsPerSecond", world.get("coinsPerSecond").getAsDouble() + LEVEL_INCOME);
            JsonObject result = new JsonObject();
            result.add("currentCity", cityJson(world, city));
            result.add("gameCoins", world.get("coins"));
            result.add("coinsPerSecond", world.get("coinsPerSecond"));
            result.add("keys", world.get("keys"));
            return result;
        });
        // time spent on the map: the session is counted from start to end
        server.on("startTimer", body -> {
            JsonObject player = server.player(body);
            player.addProperty("timerStartedAt", System.currentTimeMillis());
            return timer(player);
        });
        server.on("endTimer", body -> {
            JsonObject player = server.player(body);
            player.remove("timerStartedAt");
            return timer(player);
        });
        // the coins the world earned since the last poll
        server.on("getTimeReward", body -> {
            JsonObject player = server.player(body);
            JsonObject world = world(player);
            double before = world.get("coins").getAsDouble();
            earn(world);
            JsonObject updates = new JsonObject();
            updates.add("credits", player.get("currentCoins"));
            updates.addProperty("earnCredits", world.get("coins").getAsDouble() - before);
            updates.addProperty("percentOfMinCashOut", 0);
            updates.addProperty("timerForReward", 15);
            updates.add("userBalance", player.get("userBalance"));
            updates.addProperty("userBalanceWithCurrency",
                    String.format(java.util.Locale.ROOT, "$%.2f", player.get("userBalance").getAsDouble()));
            updates.add("coinsPerSecond", world.get("coinsPerSecond"));
            updates.add("game", worldJson(world));
            return updates;
        });
    }

    /** The player's world named by gameId, its coins brought up to now. */
    static JsonObject game(GameServer server, JsonObject body) {
        JsonObject world = world(server.player(body));
        if (!world.get("gameId").getAsString().equals(GameServer.required(body, "gameId"))) {
            throw new GameServer.Failure(404, "no such game");
        }
        earn(world);
        return world;
    }

    private static JsonObject world(JsonObject player) {
        if (!player.has("worlds")) {
            newPlayer(player);
        }
        return player.getAsJsonArray("worlds").get(0).getAsJsonObject();
    }

    private static void earn(JsonObject world) {
        long now = System.currentTimeMillis();
        double seconds = (now - world.get("earnedAt").getAsLong()) / 1000.0;
        world.addProperty("coins", world.get("coins").getAsDouble() + seconds * world.get("coinsPerSecond").getAsDouble());
        world.addProperty("earnedAt", now);
    }

    static void pay(JsonObject world, double price) {
        double coins = world.get("coins").getAsDouble();
        if (coins < price) {
            throw new GameServer.Failure(400, "Not enough coins");
        }
        world.addProperty("coins", coins - price);
    }

    private static double upgradeCost(int level) {
        return 200.0 * Math.pow(2, level - 1);
    }

    private static JsonObject timer(JsonObject player) {
        JsonObject timer = new JsonObject();
        timer.addProperty("timerForReward", 15);
        return timer;
    }

    private static boolean isOpen(JsonObject world, String stateId) {
        for (JsonElement open : world.getAsJsonArray("openStates")) {
            if (open.getAsString().equals(stateId)) {
                return true;
            }
        }
        return false;
    }

    private static Object[] state(String stateId) {
        for (Object[] state : STATES) {
            if (state[0].equals(stateId)) {
                return state;
            }
        }
        throw new GameServer.Failure(404, "no such state");
    }

    private static Object[] city(String cityId) {
        for (Object[] city : CITIES) {
            if (city[0].equals(cityId)) {
                return city;
            }
        }
        throw new GameServer.Failure(404, "no such city");
    }

    private static JsonArray states(JsonObject world, boolean withCities) {
        JsonArray states = new JsonArray();
        for (Object[] s : STATES) {
            JsonObject state = new JsonObject();
            state.addProperty("stateId", (String) s[0]);
            state.addProperty("worldId", WORLD_ID);
            state.addProperty("stateName", (String) s[1]);
            state.addProperty("stateXCoordinate", (Integer) s[2]);
            state.addProperty("stateYCoordinate", (Integer) s[3]);
            state.addProperty("height", 260);
            state.addProperty("width", 340);
            state.addProperty("isOpen", isOpen(world, (String) s[0]));
            state.addProperty("isLocked", false);
            state.addProperty("coinsToOpen", (Integer) s[4]);
            state.addProperty("keysToOpen", (Integer) s[5]);
            JsonArray cities = cities(world, (String) s[0]);
            state.addProperty("noOfCities", cities.size());
            if (withCities) {
                state.add("cityInfo", cities);
            }
            states.add(state);
        }
        return states;
    }

    private static JsonArray cities(JsonObject world, String stateId) {
        JsonArray cities = new JsonArray();
        for (Object[] city : CITIES) {
            if (stateId == null || city[1].equals(stateId)) {
                cities.add(cityJson(world, city));
            }
        }
        return cities;
    }

    private static JsonObject cityJson(JsonObject world, Object[] c) {
        int level = world.getAsJsonObject("cityLevels").get((String) c[0]).getAsInt();
        JsonObject city = new JsonObject();
        city.addProperty("cityId", (String) c[0]);
        city.addProperty("stateId", (String) c[1]);
        city.addProperty("worldId", WORLD_ID);
        city.addProperty("cityName", (String) c[2]);
        city.addProperty("cityXCoordinate", (Integer) c[3]);
        city.addProperty("cityYCoordinate", (Integer) c[4]);
        city.addProperty("level", level);
        city.addProperty("costNextUpgrade", upgradeCost(level));
        city.addProperty("canUpgrade", level < MAX_LEVEL);
        return city;
    }

    /** The world as the app reads it (World): its states carry their cities. */
    private static JsonObject worldJson(JsonObject world) {
        JsonObject json = new JsonObject();
        for (String key : new String[]{"associationID", "gameId", "name", "level", "isSelected", "isLocked", "keys",
                "coinsPerSecond", "priceForMakeNetwork"}) {
            json.add(key, world.get(key));
        }
        json.addProperty("coins", Math.floor(world.get("coins").getAsDouble()));
        JsonObject config = new JsonObject();
        config.addProperty("currentWorldLevel", WORLD_ID);
        config.addProperty("currentIslandId", (String) STATES[0][0]);
        config.add("boostConfig", ExtrasCalls.boostConfig(world));
        json.add("gameConfig", config);
        json.add("stateInfo", states(world, true));
        return json;
    }

    static JsonObject worldInfo(JsonObject world) {
        JsonObject info = new JsonObject();
        info.add("worldInfo", worldJson(world));
        // RemoteWorldInfo reads a whole number here
        info.addProperty("coinsPerSecond", (long) Math.floor(world.get("coinsPerSecond").getAsDouble()));
        return info;
    }
}
