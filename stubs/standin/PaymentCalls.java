/*
 * Stand-in for the payments server that the withdraw library (network2.ApiClient) calls (part of
 * the stand-in server, see GameServer). A player's cash balance is its coins at 100 coins a dollar;
 * a withdrawal takes its coins and joins the player's history. Proofs of payment are the paid-out
 * withdrawals, newest first: the players' own and a fixed list of earlier payouts.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import javax.imageio.ImageIO;

final class PaymentCalls {
    private static final int COINS_PER_DOLLAR = 100;
    private static final int PAGE = 20;
    private static final int EARLIER_PAYOUTS = 45;
    private static final String[][] PROVIDERS = {
            // type, name, minimum (USD), input name, placeholder, is email, secondary input name
            {"1", "PayPal", "5", "PayPal email", "name@example.com", "true", ""},
            {"2", "Bitcoin", "10", "Wallet address", "bc1...", "false", ""},
            {"3", "Bank transfer", "20", "IBAN", "DE00 0000 0000 0000 0000 00", "false", "Account holder"},
    };

    private PaymentCalls() {
    }

    static void register(GameServer server) {
        JsonArray paidOut = new JsonArray();
        server.on("getWithdrawedConfig", body -> {
            server.player(body);
            JsonObject config = new JsonObject();
            config.addProperty("startTopGradientColors", "#572A93");
            config.addProperty("endTopGradientColors", "#8E5BD6");
            config.addProperty("mainTextColor", "#222222");
            config.addProperty("shareButtonColor", "#43A047");
            config.addProperty("facebookButtonColor", "#1877F2");
            config.addProperty("instagramButtonColor", "#E1306C");
            config.addProperty("markedWithdrawnOptionColor", "#B39DDB");
            config.addProperty("shareRewardText", "Share your cash-out and win 500 coins");
            config.addProperty("rewardAmount", "500");
            config.addProperty("facebookPage", "@cityrush");
            config.addProperty("instagramPage", "@cityrush.game");
            return config;
        });
        server.on("getWithdrawInfo", body -> {
            JsonObject user = server.player(body);
            JsonObject info = new JsonObject();
            info.addProperty("userBalance", balance(user));
            info.addProperty("currency", "USD");
            info.addProperty("withdrawsCount", EARLIER_PAYOUTS + paidOut.size());
            info.add("proofOfPayments", page(paidOut, 0));
            return info;
        });
        server.on("getWithdrawedOptions", body -> {
            server.player(body);
            JsonArray options = new JsonArray();
            for (String[] p : PROVIDERS) {
                JsonObject option = new JsonObject();
                option.addProperty("type", Integer.parseInt(p[0]));
                option.addProperty("name", p[1]);
                option.addProperty("minWithdrawAmount", p[2]);
                option.addProperty("currency", "USD");
                option.addProperty("timePeriod", "3-5 days");
                option.addProperty("backgroundColor", "#EDE7F6");
                option.addProperty("inputName", p[3]);
                option.addProperty("placeholder", p[4]);
                option.addProperty("isEmail", Boolean.parseBoolean(p[5]));
                option.addProperty("secondaryInputName", p[6]);
                option.addProperty("isSelected", false);
                options.add(option);
            }
            return options;
        });
        server.on("getMyWithdrawHistory", body -> {
            JsonArray newestFirst = new JsonArray();
            JsonArray history = history(server.player(body));
            for (int i = history.size() - 1; i >= 0; i--) {
                newestFirst.add(history.get(i));
            }
            return newestFirst;
        });
        // a withdrawal within the balance and the provider's minimum, to the account given
        server.on("requestMoneyWithdraw", body -> {
            JsonObject user = server.player(body);
            String[] provider = provider(GameServer.required(body, "type"));
            String account = GameServer.required(body, "cryptoEmail");
            int coins = Integer.parseInt(GameServer.required(body, "moneyRequestedInCoins"));
            int owned = user.get("currentCoins").getAsInt();
            if (coins <= 0 || coins > owned) {
                throw new GameServer.Failure(400, "The amount is higher than your balance");
            }
            if (coins < Integer.parseInt(provider[2]) * COINS_PER_DOLLAR) {
                throw new GameServer.Failure(400, "The minimum for " + provider[1] + " is " + provider[2] + " USD");
            }
            if (!provider[6].isEmpty()) {
                GameServer.required(body, "secondaryField");
            }
            String oldBalance = balance(user);
            user.addProperty("currentCoins", owned - coins);
            user.addProperty("userBalance", (owned - coins) / (double) COINS_PER_DOLLAR);
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("_id", UUID.randomUUID().toString().replace("-", "").substring(0, 24));
            withdrawal.addProperty("date", System.currentTimeMillis());
            withdrawal.addProperty("email", account);
            withdrawal.addProperty("image", "");
            withdrawal.addProperty("amount", coins / (double) COINS_PER_DOLLAR);
            withdrawal.addProperty("currency", "USD");
            withdrawal.addProperty("status", "Pending");
            withdrawal.addProperty("isSent", false);
            withdrawal.addProperty("isFailed", false);
            withdrawal.addProperty("isShared", false);
            withdrawal.addProperty("provider", provider[1]);
            history(user).add(withdrawal);
            JsonObject proof = new JsonObject();
            proof.addProperty("_id", withdrawal.get("_id").getAsString());
            proof.addProperty("name", user.get("name").getAsString());
            proof.addProperty("image", "");
            proof.addProperty("amount", money(coins / (double) COINS_PER_DOLLAR));
            proof.addProperty("currency", "USD");
            proof.addProperty("date", new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date()));
            paidOut.add(proof);
            JsonObject result = new JsonObject();
            result.addProperty("userCredits", owned - coins);
            result.addProperty("userBalanceOld", oldBalance);
            result.addProperty("userBalance", balance(user));
            result.addProperty("requestedMoney", money(coins / (double) COINS_PER_DOLLAR));
            result.addProperty("currency", "USD");
            result.addProperty("userBalanceWithCurrency", balance(user) + " USD");
            result.add("withdrawData", withdrawal);
            return result;
        });
        server.on("getProofOfPayments", body -> {
            int offset = body.has("offset") ? body.get("offset").getAsInt() : 0;
            return page(paidOut, offset);
        });
        server.on("getShareTemplates", body -> {
            GameServer.required(body, "packageName");
            JsonArray templates = new JsonArray();
            for (String key : new String[]{"city", "coins", "cash"}) {
                JsonObject template = new JsonObject();
                template.addProperty("key", key);
                template.addProperty("image", "");
                templates.add(template);
            }
            return templates;
        });
        server.on("generateImageToSharePayment", body -> shareImage(server.player(body), body, null));
        server.on("generateImageToSharePaymentWithId", body ->
                shareImage(server.player(body), body, GameServer.required(body, "withdrawId")));
        // the image was shared: the withdrawal it shows (the last one without an id) counts as shared
        server.on("userShareWithdraw", body -> {
            JsonObject user = server.player(body);
            String image = GameServer.required(body, "imageUrl");
            JsonObject share = new JsonObject();
            share.addProperty("imageUrl", image);
            share.addProperty("shareOptionString", GameServer.required(body, "shareOptionString"));
            share.addProperty("withdrawId", user.has("sharing") ? user.get("sharing").getAsString() : "");
            if (!user.has("shares")) {
                user.add("shares", new JsonArray());
            }
            user.getAsJsonArray("shares").add(share);
            for (JsonElement withdrawal : history(user)) {
                if (withdrawal.getAsJsonObject().get("_id").getAsString().equals(share.get("withdrawId").getAsString())) {
                    withdrawal.getAsJsonObject().addProperty("isShared", true);
                }
            }
            user.remove("sharing");
            JsonObject template = new JsonObject();
            template.addProperty("key", "shared");
            template.addProperty("image", image);
            return template;
        });
        server.on("userCancelToShareWithdraw", body -> {
            server.player(body).remove("sharing");
            return new JsonObject();
        });
    }

    private static JsonElement shareImage(JsonObject user, JsonObject body, String withdrawId) {
        String key = GameServer.required(body, "templateKey");
        JsonArray history = history(user);
        if (withdrawId == null) {
            if (history.size() == 0) {
                throw new GameServer.Failure(404, "no withdrawal to share");
            }
            withdrawId = history.get(history.size() - 1).getAsJsonObject().get("_id").getAsString();
        }
        user.addProperty("sharing", withdrawId);
        JsonObject template = new JsonObject();
        template.addProperty("key", key);
        template.addProperty("image", picture(key + "-" + withdrawId).toURI().toString());
        return template;
    }

    /** The rendered share picture: a plain image in a temporary file the app loads by its file URL. */
    private static File picture(String name) {
        try {
            File file = File.createTempFile("share-" + name + "-", ".png");
            file.deleteOnExit();
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(new Color(0x57, 0x2A, 0x93));
            graphics.fillRect(0, 0, 64, 64);
            graphics.dispose();
            ImageIO.write(image, "png", file);
            return file;
        } catch (IOException e) {
            throw new GameServer.Failure(500, "can't render the share picture");
        }
    }

    /** The paid-out withdrawals from offset on, one page, newest first. */
    private static JsonArray page(JsonArray paidOut, int offset) {
        JsonArray all = new JsonArray();
        for (int i = paidOut.size() - 1; i >= 0; i--) {
            all.add(paidOut.get(i));
        }
        for (int i = EARLIER_PAYOUTS; i >= 1; i--) {
            JsonObject proof = new JsonObject();
            proof.addProperty("_id", "earlier-" + i);
            proof.addProperty("name", "Player " + (100 + i));
            proof.addProperty("image", "");
            proof.addProperty("amount", money(5 + i % 4 * 5));
            proof.addProperty("currency", "USD");
            proof.addProperty("date", String.format(Locale.ENGLISH, "%02d Nov 2026", 1 + i % 28));
            all.add(proof);
        }
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + PAGE); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static String[] provider(String type) {
        for (String[] p : PROVIDERS) {
            if (p[0].equals(type)) return p;
        }
        throw new GameServer.Failure(400, "no such payment method: " + type);
    }

    private static JsonArray history(JsonObject user) {
        if (!user.has("withdrawals")) {
            user.add("withdrawals", new JsonArray());
        }
        return user.getAsJsonArray("withdrawals");
    }

    private static String balance(JsonObject user) {
        return money(user.get("currentCoins").getAsInt() / (double) COINS_PER_DOLLAR);
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
