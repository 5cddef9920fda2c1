package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The shop catalogue, item details, checkout and coin packs:
 * <ul>
 * <li>categories with their sub-categories ("itemCategories", ShopCategory) and one sub-category
 *     (ShopSubCategory), for app.shop.remote.ShopCategoryRemoteDataSource and
 *     ShopSubcategoryRemoteDataSource;</li>
 * <li>shop items (the "shopItems" entries, NftDto) by page, sub-category, tag, search text or id,
 *     for app.shop.remote.NftDtoRemoteDataSource; by id also a superpower's item and the
 *     "lockedShopItems", which ask for other items;</li>
 * <li>an item's series editions (the "nfts" entries, ShopNftSeries) and its history
 *     ("nftHistories", ShopItemNftHistory);</li>
 * <li>buying an item (app.shop.AppShopItemService): the price is taken from the user's coins, one
 *     edition is minted to the user and the history records it; too few coins or none left is a
 *     400;</li>
 * <li>coin packs ("coinPacks", SyneNia), and the Play purchase check behind buying one, which
 *     refuses every token: no purchase can be verified here, so no coins are granted.</li>
 * </ul>
 */
final class ShopItemHandlers {
    private final State state;

    ShopItemHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.get("item-categories/subcategories", this::categories);
        router.get("item-categories/subcategories/shop", this::categories);
        router.get("item-categories/subcategories/free/male", this::categories);
        router.get("item-categories/subcategories/free/female", this::categories);
        router.get("item-subcategories/{subCatId}", this::subcategory);
        router.get("items", request -> page(request, items(null, null, null)));
        router.get("items/shop", request -> page(request, items(request.query("subcategoryId"), null, null)));
        router.get("items/search", request -> page(request, items(null, null, request.query("query"))));
        router.get("items/tags", request -> page(request, items(null, allValues(request, "tagIds"), null)));
        router.get("items/{itemId}", this::item);
        router.get("items/{itemId}/nfts", request -> page(request, new ArrayList<>(state.where("nfts", "itemId", request.longParam("itemId")))));
        router.get("nfts/{nftId}", this::nft);
        router.get("nft-histories", request -> page(request, histories(request.query("shopItemId"))));
        router.get("nft-histories/item/{itemId}", request -> page(request, histories(request.param("itemId"))));
        router.post("items/buy/{shopItemId}", request -> buy(request, null));
        router.post("items/buy/{shopItemId}/nft/{nftId}", request -> buy(request, request.longParam("nftId")));
        router.get("coin-packs", request -> state.list("coinPacks"));
        router.get("coin-packs/{syneNiaId}", this::coinPack);
        router.post("coin-packs/get-coins/google", this::getCoins);
    }

    private JsonElement categories(Router.Request request) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement element : state.list("itemCategories")) {
            all.add(element.getAsJsonObject());
        }
        return page(request, all);
    }

    private JsonElement subcategory(Router.Request request) {
        long id = request.longParam("subCatId");
        for (JsonElement category : state.list("itemCategories")) {
            for (JsonElement sub : category.getAsJsonObject().getAsJsonArray("subcategories")) {
                if (State.id(sub.getAsJsonObject()) == id) {
                    return sub;
                }
            }
        }
        throw new Router.HttpError(404, "no sub-category " + id);
    }

    /** Released shop items, filtered by sub-category, any of the tag ids, or text in the name. */
    private List<JsonObject> items(String subcategoryId, String tagIds, String query) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.list("shopItems")) {
            JsonObject item = element.getAsJsonObject();
            if (subcategoryId != null && !subcategoryId.equals(item.get("subcategoryId").getAsString())) {
                continue;
            }
            if (tagIds != null && !hasTag(item, tagIds)) {
                continue;
            }
            if (query != null && !text(item, "name").toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                continue;
            }
            found.add(item);
        }
        return found;
    }

    private static boolean hasTag(JsonObject item, String tagIds) {
        JsonElement tags = item.get("tags");
        if (tags == null || !tags.isJsonArray()) {
            return false;
        }
        for (String id : tagIds.split(",")) {
            for (JsonElement tag : tags.getAsJsonArray()) {
                if (id.trim().equals(tag.getAsJsonObject().get("id").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonElement item(Router.Request request) {
        JsonObject item = state.find("shopItems", "id", request.longParam("itemId"));
        if (item == null) {
            // A superpower is a shop item too; its info opens it by its item id.
            item = state.find("superpowers", "id", request.longParam("itemId"));
        }
        if (item == null) {
            // An item that only holders of its required items can buy; the shop lists it nowhere.
            item = state.find("lockedShopItems", "id", request.longParam("itemId"));
        }
        if (item == null) {
            throw new Router.HttpError(404, "no item " + request.param("itemId"));
        }
        return item;
    }

    private JsonElement nft(Router.Request request) {
        JsonObject nft = state.find("nfts", "id", request.longParam("nftId"));
        if (nft == null) {
            throw new Router.HttpError(404, "no nft " + request.param("nftId"));
        }
        return nft;
    }

    /** The history of the item's editions, newest first; all of it without an item. */
    private List<JsonObject> histories(String itemId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.list("nftHistories")) {
            JsonObject history = element.getAsJsonObject();
            if (itemId == null || itemId.equals(history.get("itemId").getAsString())) {
                found.add(0, history);
            }
        }
        return found;
    }

    /**
     * Buys one edition of the item (the chosen one when an nft id is given and still unowned),
     * paying its price in coins.
     */
    private JsonElement buy(Router.Request request, Long nftId) {
        JsonObject user = request.user();
        JsonObject item = state.find("shopItems", "id", request.longParam("shopItemId"));
        if (item == null) {
            throw new Router.HttpError(404, "no item " + request.param("shopItemId"));
        }
        double price = item.get("price").getAsDouble();
        double coins = user.get("coins").getAsDouble();
        int available = item.get("available").getAsInt();
        if (available <= 0) {
            throw new Router.HttpError(400, "sold out");
        }
        if (coins < price) {
            throw new Router.HttpError(400, "not enough coins");
        }
        JsonObject nft;
        if (nftId != null) {
            nft = state.find("nfts", "id", nftId);
            if (nft == null || nft.get("itemId").getAsLong() != State.id(item)) {
                throw new Router.HttpError(404, "no nft " + nftId + " of item " + State.id(item));
            }
            if (nft.has("tfcUserId") && !nft.get("tfcUserId").isJsonNull()) {
                throw new Router.HttpError(400, "nft " + nftId + " is owned");
            }
        } else {
            nft = new JsonObject();
            nft.addProperty("id", state.nextId("nfts"));
            nft.addProperty("flowId", state.nextId("nfts") + 9000);
            nft.addProperty("title", text(item, "name"));
            nft.addProperty("url", text(item, "imageUrl"));
            nft.addProperty("creator", text(item, "creator"));
            nft.addProperty("seriesId", State.id(item));
            nft.addProperty("itemId", State.id(item));
            nft.addProperty("serialNumber", item.get("seriesEditions").getAsInt() - available + 1);
            state.list("nfts").add(nft);
        }
        nft.addProperty("tfcUserId", State.id(user));
        user.addProperty("coins", coins - price);
        item.addProperty("available", available - 1);

        JsonObject history = new JsonObject();
        history.addProperty("id", state.nextId("nftHistories"));
        history.addProperty("itemId", State.id(item));
        history.addProperty("oldUser", text(item, "creator"));
        history.addProperty("newUser", text(user, "nick"));
        history.addProperty("action", "BUY");
        history.addProperty("nFTId", State.id(nft));
        history.addProperty("price", price);
        history.addProperty("createdDate", Instant.now().toString());
        history.addProperty("nftSerialNumber", nft.get("serialNumber").getAsLong());
        state.list("nftHistories").add(history);

        JsonObject response = new JsonObject();
        response.addProperty("message", "bought");
        response.addProperty("payload", String.valueOf(State.id(nft)));
        response.addProperty("status", "SUCCESS");
        return response;
    }

    private JsonElement coinPack(Router.Request request) {
        JsonObject pack = state.find("coinPacks", "id", request.longParam("syneNiaId"));
        if (pack == null) {
            throw new Router.HttpError(404, "no coin pack " + request.param("syneNiaId"));
        }
        return pack;
    }

    /**
     * A Play purchase token would be checked with Google Play here, which this server cannot reach:
     * no token is taken as paid and no coins are added.
     */
    private JsonElement getCoins(Router.Request request) {
        request.user();
        throw new Router.HttpError(400, "the purchase could not be verified with Google Play");
    }

    private static JsonElement page(Router.Request request, List<JsonObject> all) {
        int page = number(request.query("page"), 0);
        int size = number(request.query("size"), 50);
        JsonArray result = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            result.add(all.get(i));
        }
        return result;
    }

    /** Every value of a repeated query parameter, joined by commas; null when there is none. */
    private static String allValues(Router.Request request, String name) {
        String raw = request.exchange.getRequestURI().getRawQuery();
        List<String> values = new ArrayList<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && Router.decode(pair.substring(0, eq)).equals(name)) {
                    values.addAll(List.of(Router.decode(pair.substring(eq + 1)).split(",")));
                }
            }
        }
        return values.isEmpty() ? null : String.join(",", values);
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

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
