package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.format.DateTimeParseException;

/**
 * The shop badge (app.shop.AppShopItemService.ShopItemServiceApi): whether the shop has items
 * released since the user last opened it, and marking the shop as seen. Shop items are the
 * "shopItems" entries (NftDto, "releaseDate" an ISO-8601 instant); when a user last saw the shop
 * is kept in "lastSeen" as {tfcUserId, shop}. Also the shop landing page's shops
 * (app.shop.remote.ShopLandingItemRemoteDataSource.ShopLandingItemApi), the "shops" entries
 * (ShopLandingItem), by page or by id.
 */
final class ShopHandlers {
    private final State state;

    ShopHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.get("user-last-seen/new-items", this::newItems);
        router.put("user-last-seen/shop", this::markShopSeen);
        router.get("shops", this::shops);
        router.get("shops/{shopId}", this::shop);
    }

    /** One page of the shops (page from 0, size 20 when not given). */
    private JsonElement shops(Router.Request request) {
        int page = number(request.query("page"), 0);
        int size = number(request.query("size"), 20);
        JsonArray all = state.list("shops");
        JsonArray pageItems = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            pageItems.add(all.get(i));
        }
        return pageItems;
    }

    private JsonElement shop(Router.Request request) {
        JsonObject shop = state.find("shops", "id", request.longParam("shopId"));
        if (shop == null) {
            throw new Router.HttpError(404, "no shop " + request.param("shopId"));
        }
        return shop;
    }

    private static int number(String value, int fallback) {
        if (value == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** True when an item was released after the user last saw the shop (any released item if never). */
    private JsonElement newItems(Router.Request request) {
        JsonObject lastSeen = state.find("lastSeen", "tfcUserId", State.id(request.user()));
        Instant seen = lastSeen == null ? null : instant(lastSeen.get("shop"));
        Instant now = Instant.now();
        for (JsonElement element : state.list("shopItems")) {
            Instant released = instant(element.getAsJsonObject().get("releaseDate"));
            if (released != null && !released.isAfter(now) && (seen == null || released.isAfter(seen))) {
                return new JsonPrimitive(true);
            }
        }
        return new JsonPrimitive(false);
    }

    private JsonElement markShopSeen(Router.Request request) {
        long userId = State.id(request.user());
        JsonObject lastSeen = state.find("lastSeen", "tfcUserId", userId);
        if (lastSeen == null) {
            lastSeen = new JsonObject();
            lastSeen.addProperty("tfcUserId", userId);
            state.list("lastSeen").add(lastSeen);
        }
        lastSeen.addProperty("shop", Instant.now().toString());
        return null;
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
