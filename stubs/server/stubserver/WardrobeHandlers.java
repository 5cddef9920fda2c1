package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The wardrobe: outfits (app.outfit.AppOutfitService.OutfitApi, app.shop.remote.OutfitRemoteDataSource)
 * and the items it dresses the avatar with (NftDtoRemoteDataSource's owned and free items). The seed's
 * "outfits" are {id, tfcUserId, name, defaultOutfit, itemIds, screenshots}, answered as the app's
 * Outfit with its items as shop items; "freeItems" are the items a new user may pick at set-up. An
 * owned item is a shop item of which the user holds an nft.
 */
final class WardrobeHandlers {
    private static final Pattern PART = Pattern.compile(
            "name=\"([^\"]+)\"[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--", Pattern.DOTALL);

    private final State state;

    WardrobeHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.get("tfc-users/outfits", request -> page(request, outfits(State.id(request.user()))));
        router.get("tfc/outfits", request -> page(request, outfits(null)));
        router.get("tfc-users/items", this::ownedItems);
        router.get("items/free", request -> page(request, inSubcategory(state.list("freeItems"), request)));
        router.post("outfit", this::create);
        router.put("outfit", this::update);
        router.put("outfit/{outfitId}/default", this::setDefault);
        router.put("tfc-users/inital-setup", this::setup);
        router.post("file/outfit", this::upload);
    }

    private List<JsonObject> outfits(Long userId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.list("outfits")) {
            JsonObject outfit = element.getAsJsonObject();
            JsonElement owner = outfit.get("tfcUserId");
            boolean mine = owner != null && !owner.isJsonNull();
            if (userId == null ? !mine : mine && owner.getAsLong() == userId) {
                found.add(view(outfit));
            }
        }
        return found;
    }

    private JsonElement ownedItems(Router.Request request) {
        long userId = State.id(request.user());
        List<JsonObject> owned = new ArrayList<>();
        for (JsonObject nft : state.where("nfts", "tfcUserId", userId)) {
            JsonObject item = state.find("shopItems", "id", nft.get("itemId").getAsString());
            if (item != null && !owned.contains(item)) {
                owned.add(item);
            }
        }
        JsonArray all = new JsonArray();
        owned.forEach(all::add);
        return page(request, inSubcategory(all, request));
    }

    private static List<JsonObject> inSubcategory(JsonArray items, Router.Request request) {
        String subcategoryId = request.query("subcategoryId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (subcategoryId == null || subcategoryId.equals(item.get("subcategoryId").getAsString())) {
                found.add(item);
            }
        }
        return found;
    }

    /** POST outfit {name, items}: a new outfit of the user. */
    private JsonElement create(Router.Request request) {
        JsonObject body = request.json();
        return view(newOutfit(State.id(request.user()), body.get("name").getAsString(), body.getAsJsonArray("items")));
    }

    private JsonObject newOutfit(long userId, String name, JsonArray itemIds) {
        JsonObject outfit = new JsonObject();
        outfit.addProperty("id", state.nextId("outfits"));
        outfit.addProperty("tfcUserId", userId);
        outfit.addProperty("name", name);
        outfit.addProperty("defaultOutfit", state.where("outfits", "tfcUserId", userId).isEmpty());
        outfit.add("itemIds", itemIds == null ? new JsonArray() : itemIds.deepCopy());
        outfit.add("screenshots", new JsonArray());
        state.list("outfits").add(outfit);
        return outfit;
    }

    /** PUT outfit {id, items}: the user's outfit gets these items. */
    private JsonElement update(Router.Request request) {
        JsonObject body = request.json();
        JsonObject outfit = own(request, body.get("id").getAsLong());
        outfit.add("itemIds", body.getAsJsonArray("items").deepCopy());
        return view(outfit);
    }

    /** PUT outfit/{outfitId}/default: this outfit becomes the user's default, the others not. */
    private JsonElement setDefault(Router.Request request) {
        JsonObject outfit = own(request, request.longParam("outfitId"));
        for (JsonObject other : state.where("outfits", "tfcUserId", outfit.get("tfcUserId").getAsLong())) {
            other.addProperty("defaultOutfit", other == outfit);
        }
        return view(outfit);
    }

    /** PUT tfc-users/inital-setup {bodyType, outfit}: a new user's body type and first outfit; answers the user. */
    private JsonElement setup(Router.Request request) {
        JsonObject user = request.user();
        JsonObject body = request.json();
        JsonObject wanted = body.getAsJsonObject("outfit");
        JsonObject outfit = newOutfit(State.id(user), wanted.get("name").getAsString(), wanted.getAsJsonArray("items"));
        user.add("bodyType", body.get("bodyType"));
        user.add("outfit", view(outfit));
        return user;
    }

    /** POST file/outfit (multipart: file, angle, type, outfitId, fileType): a screenshot kept on the outfit. */
    private JsonElement upload(Router.Request request) {
        JsonObject parts = new JsonObject();
        Matcher matcher = PART.matcher(request.body);
        while (matcher.find()) {
            if (!matcher.group(1).equals("file")) {
                parts.addProperty(matcher.group(1), matcher.group(2));
            }
        }
        if (!parts.has("outfitId") || !parts.has("angle") || !parts.has("type")) {
            throw new Router.HttpError(400, "outfitId, angle and type are required");
        }
        JsonObject outfit = own(request, parts.get("outfitId").getAsLong());
        JsonArray screenshots = outfit.getAsJsonArray("screenshots");
        JsonObject screenshot = new JsonObject();
        screenshot.addProperty("id", screenshots.size() + 1);
        screenshot.addProperty("angle", parts.get("angle").getAsInt());
        screenshot.addProperty("type", parts.get("type").getAsString());
        screenshot.addProperty("url", "https://assets.example.com/outfits/" + State.id(outfit) + "/"
                + parts.get("type").getAsString().toLowerCase() + "-" + parts.get("angle").getAsString() + ".webp");
        screenshots.add(screenshot);
        return screenshot;
    }

    /** The user's default outfit as the app's Outfit, or null. */
    JsonObject defaultOutfit(long userId) {
        for (JsonObject outfit : state.where("outfits", "tfcUserId", userId)) {
            if (outfit.get("defaultOutfit").getAsBoolean()) {
                return view(outfit);
            }
        }
        return null;
    }

    private JsonObject own(Router.Request request, long outfitId) {
        JsonObject outfit = state.find("outfits", "id", outfitId);
        if (outfit == null || !outfit.has("tfcUserId")
                || outfit.get("tfcUserId").getAsLong() != State.id(request.user())) {
            throw new Router.HttpError(404, "no outfit " + outfitId);
        }
        return outfit;
    }

    /** The outfit as the app's Outfit: its items as shop items. */
    private JsonObject view(JsonObject outfit) {
        JsonObject view = outfit.deepCopy();
        view.remove("itemIds");
        view.remove("tfcUserId");
        JsonArray items = new JsonArray();
        for (JsonElement id : outfit.getAsJsonArray("itemIds")) {
            JsonObject item = state.find("shopItems", "id", id.getAsString());
            if (item == null) {
                item = state.find("freeItems", "id", id.getAsString());
            }
            if (item != null) {
                items.add(item.deepCopy());
            }
        }
        view.add("items", items);
        return view;
    }

    private static JsonElement page(Router.Request request, List<JsonObject> all) {
        int page = request.query("page") == null ? 0 : Integer.parseInt(request.query("page"));
        int size = request.query("size") == null ? 50 : Integer.parseInt(request.query("size"));
        JsonArray result = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            result.add(all.get(i));
        }
        return result;
    }
}
