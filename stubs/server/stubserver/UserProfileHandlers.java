package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * A user's profile (userprofile.AppUserProfileService.UserProfileServiceApi): followers and
 * followed users from "follows" (as challenges.UserMini), following and unfollowing, the social
 * names, the owned items ("nfts" by tfcUserId, as app.model.item.NftDto) and the challenges
 * overview from the joined challenges ("userChallenges" entries of the user).
 */
final class UserProfileHandlers {
    private final State state;

    UserProfileHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.put("tfc-users/social", this::social);
        router.get("tfc-users/{userId}/following", request -> follows(request, "followerId", "userId"));
        router.get("tfc-users/{userId}/followers", request -> follows(request, "userId", "followerId"));
        router.get("tfc-users/{userId}/challenges-overview", this::challengesOverview);
        router.get("tfc-users/{userId}/completed-challenges", this::completed);
        router.get("tfc-users/{userId}/nfts", this::nfts);
        router.get("tfc-users/{userId}/nfts/counts", request -> new JsonPrimitive(items(request).size()));
        router.post("user-followers/follow/{userId}", this::follow);
        router.delete("user-followers/unfollow/{userId}", this::unfollow);
    }

    /** Body {"instagram": name} or {"twitter": name}; answers the changed user. */
    private JsonElement social(Router.Request request) {
        JsonObject user = request.user();
        JsonObject body = request.json();
        for (String network : new String[] {"instagram", "twitter"}) {
            if (body.has(network)) {
                user.add(network, body.get(network));
            }
        }
        return state.userView(user, State.id(user));
    }

    /** The users on the other side of the user's follows, page by page. */
    private JsonElement follows(Router.Request request, String ownSide, String otherSide) {
        long userId = request.longParam("userId");
        Long viewerId = request.viewerId();
        int page = number(request.query("page"), 0);
        int size = number(request.query("size"), 50);
        JsonArray minis = new JsonArray();
        int index = 0;
        for (JsonObject follow : state.where("follows", ownSide, userId)) {
            JsonObject other = state.user(follow.get(otherSide).getAsLong());
            if (other == null || index++ < page * size || minis.size() >= size) {
                continue;
            }
            minis.add(mini(other, viewerId));
        }
        return minis;
    }

    private JsonObject mini(JsonObject user, Long viewerId) {
        long id = State.id(user);
        JsonObject mini = new JsonObject();
        mini.addProperty("id", id);
        mini.addProperty("userId", id);
        mini.add("userNick", user.get(State.USER_NICK));
        mini.add("outfit", user.get("outfit"));
        mini.addProperty("userChallengeId", 0);
        if (viewerId == null || viewerId == id) {
            mini.add("follow", JsonNull.INSTANCE);
        } else {
            mini.addProperty("follow", state.follows(viewerId, id));
        }
        mini.add("verified", user.get("isVerified"));
        mini.add("hexCode", user.get("hexCode"));
        return mini;
    }

    private JsonElement challengesOverview(Router.Request request) {
        long userId = request.longParam("userId");
        JsonArray challenges = joined(userId, null);
        JsonObject overview = new JsonObject();
        overview.addProperty("userId", userId);
        overview.addProperty("totalChallenges", challenges.size());
        overview.addProperty("won", 0);
        overview.addProperty("top10", 0);
        overview.addProperty("top25", 0);
        overview.addProperty("highscore", 0.0);
        overview.add("challenges", challenges);
        return overview;
    }

    /** A page of the user's finished challenges (status PROCESSED, as the app's Challenge.isClosed reads it). */
    private JsonElement completed(Router.Request request) {
        int page = number(request.query("page"), 0);
        int size = number(request.query("size"), 50);
        JsonArray all = joined(request.longParam("userId"), "PROCESSED");
        JsonArray challenges = new JsonArray();
        for (int i = page * size; i < all.size() && challenges.size() < size; i++) {
            challenges.add(all.get(i));
        }
        return challenges;
    }

    /** The challenges the user joined, only those of the given status when it is not null. */
    private JsonArray joined(long userId, String status) {
        JsonArray challenges = new JsonArray();
        for (JsonObject entry : state.where("userChallenges", "tfcUserId", userId)) {
            JsonObject challenge = state.find("challenges", "id", entry.get("challengeId").getAsLong());
            if (challenge != null && (status == null || status.equals(text(challenge, "status")))) {
                JsonObject answer = challenge.deepCopy();
                if (!answer.has("challengeCompetitions")) {
                    answer.add("challengeCompetitions", new JsonArray());
                }
                challenges.add(answer);
            }
        }
        return challenges;
    }

    /** The user's items as NftDto; every item counts as REGULAR and every bag as BAG, the other types are empty. */
    private JsonElement nfts(Router.Request request) {
        int page = number(request.query("page"), 0);
        int size = number(request.query("size"), 50);
        JsonArray items = new JsonArray();
        JsonArray all = items(request);
        for (int i = page * size; i < all.size() && items.size() < size; i++) {
            JsonObject item = all.get(i).getAsJsonObject();
            if ("BAG".equals(request.query("type"))) {
                // A bag is kept as its NftDto.
                items.add(item);
                continue;
            }
            JsonObject dto = new JsonObject();
            // NftDto's id is the shop item's; the owned copy's own id is its nftId.
            dto.add("id", item.get("itemId"));
            dto.add("nftId", item.get("id"));
            dto.add("serialNumber", item.get("serialNumber"));
            dto.add("name", item.get("title"));
            dto.add("imageUrl", item.get("url"));
            dto.add("creator", item.get("creator"));
            dto.addProperty("itemQuantity", 1);
            dto.addProperty("available", 1);
            items.add(dto);
        }
        return items;
    }

    private JsonArray items(Router.Request request) {
        JsonArray items = new JsonArray();
        String type = request.query("type");
        if (type == null || "REGULAR".equals(type)) {
            for (JsonObject item : state.where("nfts", "tfcUserId", request.longParam("userId"))) {
                items.add(item);
            }
        }
        if ("BAG".equals(type)) {
            for (JsonObject bag : state.where("bags", "tfcUserId", request.longParam("userId"))) {
                items.add(bag);
            }
        }
        return items;
    }

    private JsonElement follow(Router.Request request) {
        long followerId = State.id(request.user());
        long userId = request.longParam("userId");
        JsonObject user = state.user(userId);
        if (user == null) {
            throw new Router.HttpError(404, "no user " + userId);
        }
        if (followerId != userId && !state.follows(followerId, userId)) {
            JsonObject follow = new JsonObject();
            follow.addProperty("followerId", followerId);
            follow.addProperty("userId", userId);
            state.list("follows").add(follow);
        }
        return state.userView(user, followerId);
    }

    private JsonElement unfollow(Router.Request request) {
        long followerId = State.id(request.user());
        long userId = request.longParam("userId");
        for (JsonObject follow : state.where("follows", "followerId", followerId)) {
            if (follow.get("userId").getAsLong() == userId) {
                state.remove("follows", follow);
            }
        }
        return JsonNull.INSTANCE;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
