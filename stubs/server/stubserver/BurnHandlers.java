package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Item upgrades and burn-to-join (data.burn.ItemBurnRequirementRemoteDataSource,
 * data.burn.ItemToBurnRemoteDataSource, app.lorlera.AppLorleRaService).
 * <ul>
 * <li>An upgrade offer ("itemUpgradeOffers", an app.burn.ItemBurnRequirement plus the shop item it
 * burns, "itemId", and the item it gives, "rewardItemId") is met when the user owns
 * requirementCount items ("nfts" entries) of that shop item.</li>
 * <li>A challenge requirement (the "requirements" of "challengeDetails") burns items of the shop
 * items in its requiredItems.</li>
 * <li>A burn request ("burnRequests": {id, type UPGRADE or CHALLENGE, status, nfts}) is refused
 * unless every item is the user's and of the burned shop item; it stays PENDING until the items'
 * burn transaction for it reaches the Flow access node ({@link FlowHandlers}), when the items are
 * gone and, for an upgrade, the reward item is given to the user (the status's nft), then
 * COMPLETED. A pending request can be cancelled.</li>
 * </ul>
 */
final class BurnHandlers {
    private final State state;

    BurnHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.get("v2/item-upgrade-offer", this::offers);
        router.put("v2/item-upgrade-offer/upgrade", request -> create(request, "UPGRADE", "itemUpgradeId"));
        router.put("v2/challenge/burn", request -> create(request, "CHALLENGE", "requirementId"));
        router.get("v2/item-upgrade-offer/burn/{id}", request -> status(request, "UPGRADE"));
        router.get("v2/challenge/burn/{id}", request -> status(request, "CHALLENGE"));
        router.delete("v2/item-upgrade-offer/burn/{id}", request -> cancel(request, "UPGRADE"));
        router.delete("v2/challenge/burn/{id}", request -> cancel(request, "CHALLENGE"));
        router.get("v2/item-upgrade-offer/{itemUpgradeOfferId}", request ->
                page(request, itemsToBurn(State.id(request.user()), offerItems(offer(request.longParam("itemUpgradeOfferId"))))));
        router.get("v2/challenge-requirement/{requirementId}/owned-items", request ->
                page(request, itemsToBurn(State.id(request.user()), requirementItems(requirement(request.longParam("requirementId"))))));
    }

    /** The upgrade offers with the user's count of the burned item (UPG1), paged. */
    private JsonElement offers(Router.Request request) {
        long userId = State.id(request.user());
        List<JsonObject> offers = new ArrayList<>();
        for (JsonElement element : state.list("itemUpgradeOffers")) {
            JsonObject offer = element.getAsJsonObject().deepCopy();
            int owned = owned(userId, offerItems(offer)).size();
            offer.addProperty("userOwnCount", owned);
            offer.addProperty("isRequirementMet", owned >= offer.get("requirementCount").getAsInt());
            offers.add(offer);
        }
        return page(request, offers);
    }

    private JsonElement create(Router.Request request, String type, String targetField) {
        long userId = State.id(request.user());
        JsonObject body = request.json();
        long targetId = body.get(targetField).getAsLong();
        List<Long> burnable;
        int count;
        if ("UPGRADE".equals(type)) {
            JsonObject offer = offer(targetId);
            burnable = offerItems(offer);
            count = offer.get("requirementCount").getAsInt();
        } else {
            JsonObject requirement = requirement(targetId);
            burnable = requirementItems(requirement);
            count = requirement.get("requirementCount").getAsInt();
        }
        JsonArray nfts = body.has("nfts") ? body.getAsJsonArray("nfts") : new JsonArray();
        if (nfts.size() < count) {
            throw new Router.HttpError(400, count + " items needed, " + nfts.size() + " given");
        }
        for (JsonElement nftId : nfts) {
            JsonObject nft = state.find("nfts", "id", nftId.getAsLong());
            if (nft == null || nft.get("tfcUserId").getAsLong() != userId
                    || !burnable.contains(nft.get("itemId").getAsLong())) {
                throw new Router.HttpError(400, "item " + nftId + " can't be burned here");
            }
        }
        JsonObject burn = new JsonObject();
        burn.addProperty("id", type.toLowerCase() + "-burn-" + (state.list("burnRequests").size() + 1));
        burn.addProperty("type", type);
        burn.addProperty("status", "PENDING");
        burn.addProperty("targetId", targetId);
        burn.addProperty("tfcUserId", userId);
        burn.add("nfts", nfts);
        state.list("burnRequests").add(burn);
        return view(burn);
    }

    private JsonElement status(Router.Request request, String type) {
        return view(burn(request, type));
    }

    private JsonElement cancel(Router.Request request, String type) {
        JsonObject burn = burn(request, type);
        if (!"PENDING".equals(burn.get("status").getAsString())) {
            throw new Router.HttpError(409, "burn " + burn.get("id").getAsString() + " is " + burn.get("status").getAsString());
        }
        burn.addProperty("status", "CANCELLED");
        return JsonNull.INSTANCE;
    }

    /** Burns the request's items and, for an upgrade, gives the user the offer's reward item. */
    static void complete(State state, JsonObject burn) {
        long userId = burn.get("tfcUserId").getAsLong();
        for (JsonElement nftId : burn.getAsJsonArray("nfts")) {
            JsonObject nft = state.find("nfts", "id", nftId.getAsLong());
            if (nft == null || nft.get("tfcUserId").getAsLong() != userId) {
                burn.addProperty("status", "FAILED");
                return;
            }
        }
        for (JsonElement nftId : burn.getAsJsonArray("nfts")) {
            state.remove("nfts", state.find("nfts", "id", nftId.getAsLong()));
        }
        if ("UPGRADE".equals(burn.get("type").getAsString())) {
            JsonObject offer = state.find("itemUpgradeOffers", "id", burn.get("targetId").getAsLong());
            long rewardItemId = offer.get("rewardItemId").getAsLong();
            JsonObject item = state.find("shopItems", "id", rewardItemId);
            JsonObject reward = new JsonObject();
            long id = state.nextId("nfts");
            reward.addProperty("id", id);
            reward.addProperty("flowId", 9000 + id);
            reward.add("title", item.get("name"));
            reward.add("url", item.get("imageUrl"));
            reward.add("creator", item.get("creator"));
            reward.addProperty("itemId", rewardItemId);
            reward.addProperty("tfcUserId", userId);
            reward.addProperty("serialNumber", state.where("nfts", "itemId", rewardItemId).size() + 1);
            state.list("nfts").add(reward);
            burn.add("nft", nftDto(reward));
        }
        burn.addProperty("status", "COMPLETED");
    }

    private JsonObject burn(Router.Request request, String type) {
        JsonObject burn = state.find("burnRequests", "id", request.param("id"));
        if (burn == null || !type.equals(burn.get("type").getAsString())
                || burn.get("tfcUserId").getAsLong() != State.id(request.user())) {
            throw new Router.HttpError(404, "no burn " + request.param("id"));
        }
        return burn;
    }

    private JsonObject offer(long id) {
        JsonObject offer = state.find("itemUpgradeOffers", "id", id);
        if (offer == null) {
            throw new Router.HttpError(404, "no upgrade offer " + id);
        }
        return offer;
    }

    private JsonObject requirement(long id) {
        for (JsonElement details : state.list("challengeDetails")) {
            JsonElement requirements = details.getAsJsonObject().get("requirements");
            if (requirements == null || !requirements.isJsonArray()) {
                continue;
            }
            for (JsonElement requirement : requirements.getAsJsonArray()) {
                if (requirement.getAsJsonObject().get("id").getAsLong() == id) {
                    return requirement.getAsJsonObject();
                }
            }
        }
        throw new Router.HttpError(404, "no challenge requirement " + id);
    }

    private static List<Long> offerItems(JsonObject offer) {
        List<Long> items = new ArrayList<>();
        items.add(offer.get("itemId").getAsLong());
        return items;
    }

    private static List<Long> requirementItems(JsonObject requirement) {
        List<Long> items = new ArrayList<>();
        JsonElement required = requirement.get("requiredItems");
        if (required != null && required.isJsonArray()) {
            for (JsonElement item : required.getAsJsonArray()) {
                items.add(item.getAsJsonObject().get("id").getAsLong());
            }
        }
        return items;
    }

    private List<JsonObject> owned(long userId, List<Long> itemIds) {
        List<JsonObject> owned = new ArrayList<>();
        for (JsonObject nft : state.where("nfts", "tfcUserId", userId)) {
            if (itemIds.contains(nft.get("itemId").getAsLong())) {
                owned.add(nft);
            }
        }
        return owned;
    }

    /** The user's items of these shop items as app.burn.ItemToBurn (none is on sale). */
    private List<JsonObject> itemsToBurn(long userId, List<Long> itemIds) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject nft : owned(userId, itemIds)) {
            JsonObject shopItem = state.find("shopItems", "id", nft.get("itemId").getAsLong());
            JsonObject item = new JsonObject();
            item.add("id", nft.get("id"));
            item.add("name", nft.get("title"));
            item.add("brandName", nft.get("creator"));
            item.add("imageUrl", nft.get("url"));
            if (shopItem != null) {
                item.add("seriesName", shopItem.get("seriesName"));
                item.add("seriesEditions", shopItem.get("seriesEditions"));
            }
            item.add("nft", nftDto(nft));
            item.addProperty("onSale", false);
            items.add(item);
        }
        return items;
    }

    /** An owned item as app.model.item.NftDto, the copy the burn names (id and nftId) with its token. */
    private static JsonObject nftDto(JsonObject nft) {
        JsonObject dto = new JsonObject();
        dto.add("id", nft.get("id"));
        dto.add("flowId", nft.get("flowId"));
        dto.add("nftId", nft.get("id"));
        dto.add("serialNumber", nft.get("serialNumber"));
        dto.add("name", nft.get("title"));
        dto.add("imageUrl", nft.get("url"));
        dto.add("creator", nft.get("creator"));
        dto.addProperty("isBurnable", true);
        return dto;
    }

    private static JsonObject view(JsonObject burn) {
        JsonObject status = new JsonObject();
        status.add("id", burn.get("id"));
        status.add("status", burn.get("status"));
        if (burn.has("nft")) {
            status.add("nft", burn.get("nft"));
        }
        return status;
    }

    private static JsonArray page(Router.Request request, List<JsonObject> all) {
        int page = number(request.query("page"), 0);
        int size = number(request.query("size"), 50);
        JsonArray items = new JsonArray();
        for (int i = page * size; i < all.size() && items.size() < size; i++) {
            items.add(all.get(i));
        }
        return items;
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
