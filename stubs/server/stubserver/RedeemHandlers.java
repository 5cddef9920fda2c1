package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.format.DateTimeParseException;

/**
 * Redeemable codes (app.redeem.AppRedeemCodeService.RedeemCodeServiceApi): the seed's
 * "redeemableCodes" entries are the app's RedeemableCode plus the "items" (MarketplaceItem) a claim
 * gives. The status follows the code's dates and usage; a claim counts one use, is kept in
 * "redemptions" as {code, tfcUserId} (one per user) and answers the items.
 */
final class RedeemHandlers {
    private final State state;

    RedeemHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.get("redeemable-code/{code}", request -> {
            request.user();
            return view(code(request.param("code")));
        });
        router.put("redeemable-code/redeem/{code}", this::redeem);
    }

    private JsonObject code(String code) {
        JsonObject found = state.find("redeemableCodes", "code", code);
        if (found == null) {
            throw new Router.HttpError(404, "error.club.redeemable-code.not-found");
        }
        return found;
    }

    private JsonElement redeem(Router.Request request) {
        long userId = State.id(request.user());
        synchronized (state) {
            JsonObject code = code(request.param("code"));
            String status = status(code);
            if (!status.equals("AVAILABLE") || alreadyRedeemed(code, userId)) {
                throw new Router.HttpError(409, "error.club.redeemable-code.used-up");
            }
            Instant from = instant(code.get("validFrom"));
            if (from != null && from.isAfter(Instant.now())) {
                throw new Router.HttpError(409, "error.club.redeemable-code.scheduled");
            }
            code.addProperty("currentUsage", code.get("currentUsage").getAsInt() + 1);
            JsonObject redemption = new JsonObject();
            redemption.add("code", code.get("code"));
            redemption.addProperty("tfcUserId", userId);
            state.list("redemptions").add(redemption);
            return code.has("items") ? code.get("items").deepCopy() : new JsonArray();
        }
    }

    private boolean alreadyRedeemed(JsonObject code, long userId) {
        for (JsonObject redemption : state.where("redemptions", "tfcUserId", userId)) {
            if (redemption.get("code").equals(code.get("code"))) {
                return true;
            }
        }
        return false;
    }

    /** The RedeemableCode fields, with the status as of now. */
    private JsonObject view(JsonObject code) {
        JsonObject view = code.deepCopy();
        view.remove("items");
        view.addProperty("status", status(code));
        return view;
    }

    private static String status(JsonObject code) {
        Instant to = instant(code.get("validTo"));
        if (to != null && to.isBefore(Instant.now())) {
            return "EXPIRED";
        }
        if (code.get("currentUsage").getAsInt() >= code.get("maxUsage").getAsInt()) {
            return "USED_UP";
        }
        return "AVAILABLE";
    }

    private static Instant instant(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        try {
            return Instant.parse(value.getAsString());
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
