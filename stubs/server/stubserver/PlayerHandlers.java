package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * The players of the line-up screens (app.player3, app.playerprofile3, playerprofile): the
 * "players" entries, filtered by position, name, team, starting eleven, the signed-in user's
 * follows ("playerFollows", each a "tfcUserId" and a "playerId") or the owned superpowers' players;
 * a player's profile and followers; following and unfollowing a player.
 */
final class PlayerHandlers {
    private final State state;

    PlayerHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.get("players/challenge/{challengeId}", request -> players(request, null));
        router.get("players/challenge/{challengeId}/team/{teamId}", request -> players(request, "team"));
        router.get("players/challenge/{challengeId}/starting11", request -> players(request, "starting11"));
        router.get("players/challenge/{challengeId}/following", request -> players(request, "following"));
        router.get("players/challenge/{challengeId}/with-superpowers", request -> players(request, "superpowers"));
        router.get("players/{playerId}/profile", this::profile);
        router.get("players/{playerId}/followers", this::followers);
        router.post("player-followers/follow/{playerId}", this::follow);
        router.delete("player-followers/unfollow/{playerId}", this::unfollow);
        router.get("players/{playerId}/profile/performance-history", this::performanceHistory);
    }

    private JsonElement players(Router.Request request, String filter) {
        long userId = State.id(request.user());
        String position = request.query("position");
        String name = request.query("name");
        int page = number(request.query("page"), 0);
        int size = number(request.query("size"), 50);
        JsonArray answer = new JsonArray();
        int index = 0;
        for (JsonElement element : state.list("players")) {
            JsonObject player = element.getAsJsonObject();
            if (position != null && !position.isEmpty() && !position.equals(player.get("position").getAsString())) {
                continue;
            }
            if (name != null && !name.isEmpty() && !player.get("nick").getAsString().toLowerCase().contains(name.toLowerCase())) {
                continue;
            }
            if ("team".equals(filter) && player.get("teamId").getAsLong() != request.longParam("teamId")) {
                continue;
            }
            if ("starting11".equals(filter) && !player.get("starting11").getAsBoolean()) {
                continue;
            }
            if ("following".equals(filter) && !follows(userId, State.id(player))) {
                continue;
            }
            if ("superpowers".equals(filter) && !boosted(userId, State.id(player))) {
                continue;
            }
            if (index++ >= page * size && answer.size() < size) {
                answer.add(player);
            }
        }
        return answer;
    }

    /** The player with its follower count, whether the signed-in user follows it, its competitions, and its followers. */
    private JsonElement profile(Router.Request request) {
        long userId = State.id(request.user());
        JsonObject player = player(request).deepCopy();
        long playerId = State.id(player);
        player.addProperty("followers", state.count("playerFollows", "playerId", playerId));
        player.addProperty("follow", follows(userId, playerId));
        // The competitions and seasons the player has played ("playerCompetitions" entries).
        JsonArray competitions = new JsonArray();
        for (JsonObject competition : state.where("playerCompetitions", "playerId", playerId)) {
            competitions.add(competition);
        }
        player.add("competitions", competitions);
        JsonObject profile = new JsonObject();
        profile.add("player", player);
        profile.add("followers", followers(request));
        profile.add("performanceHistory", JsonNull.INSTANCE);
        profile.add("playerStats", JsonNull.INSTANCE);
        profile.add("nextMatch", JsonNull.INSTANCE);
        // The player's season stats, next match and latest season's performance, where the data has them.
        JsonObject stats = state.find("playerStats", "playerId", playerId);
        if (stats != null) {
            profile.add("playerStats", stats);
        }
        JsonObject nextMatch = state.find("nextMatches", "playerId", playerId);
        if (nextMatch != null) {
            profile.add("nextMatch", nextMatch);
        }
        JsonObject performance = state.find("performanceHistories", "playerId", playerId);
        if (performance != null) {
            profile.add("performanceHistory", performance);
        }
        return profile;
    }

    /** The users following the player, as challenges.UserMini. */
    private JsonArray followers(Router.Request request) {
        Long viewerId = request.viewerId();
        JsonArray answer = new JsonArray();
        for (JsonObject follow : state.where("playerFollows", "playerId", State.id(player(request)))) {
            JsonObject user = state.user(follow.get("tfcUserId").getAsLong());
            if (user == null) {
                continue;
            }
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
            answer.add(mini);
        }
        return answer;
    }

    private JsonElement follow(Router.Request request) {
        long userId = State.id(request.user());
        long playerId = State.id(player(request));
        if (!follows(userId, playerId)) {
            JsonObject follow = new JsonObject();
            follow.addProperty("tfcUserId", userId);
            follow.addProperty("playerId", playerId);
            state.list("playerFollows").add(follow);
        }
        return new JsonObject();
    }

    private JsonElement unfollow(Router.Request request) {
        long userId = State.id(request.user());
        long playerId = State.id(player(request));
        for (JsonObject follow : state.where("playerFollows", "playerId", playerId)) {
            if (follow.get("tfcUserId").getAsLong() == userId) {
                state.remove("playerFollows", follow);
            }
        }
        return null;
    }

    private JsonObject player(Router.Request request) {
        long playerId = request.longParam("playerId");
        JsonObject player = state.find("players", "id", playerId);
        if (player == null) {
            throw new Router.HttpError(404, "no player " + playerId);
        }
        return player;
    }

    private boolean follows(long userId, long playerId) {
        for (JsonObject follow : state.where("playerFollows", "playerId", playerId)) {
            if (follow.get("tfcUserId").getAsLong() == userId) {
                return true;
            }
        }
        return false;
    }

    /** Whether one of the user's superpowers names the player. */
    private boolean boosted(long userId, long playerId) {
        for (JsonObject item : state.where("superpowers", "tfcUserId", userId)) {
            for (JsonElement player : item.getAsJsonArray("players")) {
                if (State.id(player.getAsJsonObject()) == playerId) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The player's performance in the season asked for ("performanceHistories" entries); none played gives no matches. */
    private JsonElement performanceHistory(Router.Request request) {
        long playerId = State.id(player(request));
        String seasonId = request.query("seasonId");
        for (JsonObject history : state.where("performanceHistories", "playerId", playerId)) {
            if (history.get("seasonId").getAsString().equals(seasonId)) {
                return history;
            }
        }
        JsonObject none = new JsonObject();
        none.add("matches", new JsonArray());
        none.add("position", player(request).get("position"));
        none.addProperty("rankAll", 0);
        none.addProperty("rankPosition", 0);
        none.addProperty("scoreAvg", 0.0);
        none.addProperty("seasonId", number(seasonId, 0));
        none.addProperty("xpAvg", 0);
        return none;
    }
}
