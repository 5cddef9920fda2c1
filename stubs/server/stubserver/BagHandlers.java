package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Bag opening (app.shop.AppShopItemService.ShopItemServiceApi, v2/bag/burn): a bag ("bags" entries,
 * the app's NftDto plus the owner's tfcUserId) is opened by a burn request, kept in "bagOpenings"
 * as BagBurnStatus {id, status, nfts} with the bag and its owner. A request stays PENDING until the
 * bag's burn transaction is seen, which this stand-in never sees; cancelling marks it CANCELLED.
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

    private static JsonObject view(JsonObject opening) {
        JsonObject status = new JsonObject();
        status.addProperty("id", opening.get("id").getAsString());
        status.addProperty("status", opening.get("status").getAsString());
        return status;
    }
}
