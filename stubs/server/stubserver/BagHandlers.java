package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Bag opening (app.shop.AppShopItemService.ShopItemServiceApi, v2/bag/burn): a bag ("bags" entries,
 * the app's NftDto plus the owner's tfcUserId) is opened by a burn request, kept in "bagOpenings"
 * as BagBurnStatus {id, status, nfts} with the bag and its owner. A request stays PENDING until the
 * bag's burn transaction reaches the Flow access node ({@link FlowHandlers}): then the bag is gone,
 * its owner gets one item of each shop item of its contents ("bagContents": bagId, itemIds) and the
 * opening is COMPLETED with those items (app.burn.BagBurnNftInfo). Cancelling marks it CANCELLED.
 */
final class BagHandlers {
    private final State state;

    BagHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.put("v2/bag/burn", this::open);
        router.get("v2/bag/burn/{requestId}", request -> view(opening(request)));
        router.delete("v2/bag/burn/{requestId}", request -> {
            opening(request).addProperty("status", "CANCELLED");
            return JsonNull.INSTANCE;
        });
    }

    private JsonElement open(Router.Request request) {
        long userId = State.id(request.user());
        long bagNftId = request.json().get("bagNftId").getAsLong();
        JsonObject bag = state.find("bags", "id", bagNftId);
        if (bag == null || bag.get("tfcUserId").getAsLong() != userId) {
            throw new Router.HttpError(404, "user " + userId + " owns no bag " + bagNftId);
        }
        JsonObject opening = new JsonObject();
        opening.addProperty("id", "bag-opening-" + (state.list("bagOpenings").size() + 1));
        opening.addProperty("status", "PENDING");
        opening.addProperty("bagNftId", bagNftId);
        opening.addProperty("tfcUserId", userId);
        state.list("bagOpenings").add(opening);
        return view(opening);
    }

    private JsonObject opening(Router.Request request) {
        JsonObject opening = state.find("bagOpenings", "id", request.param("requestId"));
        if (opening == null || opening.get("tfcUserId").getAsLong() != State.id(request.user())) {
            throw new Router.HttpError(404, "no bag opening " + request.param("requestId"));
        }
        return opening;
    }

    /** Opens the bag of a pending opening whose burn transaction went through. */
    static void open(State state, JsonObject opening) {
        long userId = opening.get("tfcUserId").getAsLong();
        long bagId = opening.get("bagNftId").getAsLong();
        state.remove("bags", state.find("bags", "id", bagId));
        JsonArray revealed = new JsonArray();
        JsonObject contents = state.find("bagContents", "bagId", bagId);
        if (contents != null) {
            for (JsonElement itemId : contents.getAsJsonArray("itemIds")) {
                JsonObject item = state.find("shopItems", "id", itemId.getAsLong());
                JsonObject nft = new JsonObject();
                long id = state.nextId("nfts");
                long serialNumber = state.where("nfts", "itemId", itemId.getAsLong()).size() + 1;
                nft.addProperty("id", id);
                nft.addProperty("flowId", 9000 + id);
                nft.add("title", item.get("name"));
                nft.add("url", item.get("imageUrl"));
                nft.add("creator", item.get("creator"));
                nft.addProperty("itemId", itemId.getAsLong());
                nft.addProperty("tfcUserId", userId);
                nft.addProperty("serialNumber", serialNumber);
                state.list("nfts").add(nft);
                JsonObject info = new JsonObject();
                info.add("title", item.get("name"));
                info.add("imageUrl", item.get("imageUrl"));
                info.addProperty("serialNumber", String.valueOf(serialNumber));
                info.add("seriesName", item.get("seriesName"));
                info.addProperty("seriesEditions", String.valueOf(item.get("seriesEditions")));
                revealed.add(info);
            }
        }
        opening.add("nfts", revealed);
        opening.addProperty("status", "COMPLETED");
    }

    private static JsonObject view(JsonObject opening) {
        JsonObject status = new JsonObject();
        status.addProperty("id", opening.get("id").getAsString());
        status.addProperty("status", opening.get("status").getAsString());
        if (opening.has("nfts")) {
            status.add("nfts", opening.get("nfts"));
        }
        return status;
    }
}
