package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The challenge details screen (app.challenge.details.ChallengeDetailsPresenter) and joining: a
 * challenge (a "challenges" entry and its "challengeDetails" entry, as app.prize.Challenge; its
 * "currentUserCount" counts the joined entries), its prize pools (its "prizePoolGroups", none when missing), the queue of users
 * who joined it (newest first), and the signed-in user's entry in it (a "userChallenges" entry
 * with its "tfcUserId" and "challengeId"). Joining creates the entry with "joined" null and the
 * first formation of the challenge's line-up type; the confirmation after the line-up sets "joined"
 * to the time of confirming and answers the entry with its "user", as userChallengeById does.
 */
final class ChallengeDetailsHandlers {
    /** The formation type of each line-up type, by their squad sizes (app.formation.LineupSizes, app.limits.PositionLimits). */
    private static final Map<String, String> FORMATION_TYPES = Map.of("FIVE_PLAYERS", "P5", "ELEVEN_PLAYERS", "P11");

    private final State state;

    ChallengeDetailsHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.get("v2/challenges/{challengeId}/prize-pools", this::prizePools);
        router.get("challenges/{challengeId}", this::challengeById);
        router.get("challenges/{challengeId}/avatars", this::queue);
        router.get("user-challenges/challenge/{challengeId}", this::userChallenge);
        router.post("user-challenges/challenge/{challengeId}", this::join);
        router.put("user-challenges/challenge/{challengeId}", this::confirm);
        router.get("user-challenges/{userChallengeId}", this::userChallengeById);
    }

    private JsonElement prizePools(Router.Request request) {
        JsonObject challenge = challenge(request.longParam("challengeId"));
        JsonObject answer = new JsonObject();
        JsonElement groups = challenge.get("prizePoolGroups");
        answer.add("prizePoolGroups", groups == null ? new JsonArray() : groups.deepCopy());
        return answer;
    }

    private JsonElement challengeById(Router.Request request) {
        request.user();
        JsonObject challenge = challenge(request.longParam("challengeId"));
        JsonObject answer = challenge.deepCopy();
        answer.addProperty("currentUserCount", joinedEntries(State.id(challenge)).size());
        RankingHandlers.summaryRank(state, answer, State.id(request.user()));
        if (!answer.has("challengeCompetitions")) {
            answer.add("challengeCompetitions", new JsonArray());
        }
        if (!answer.has("requiredItems") && answer.has("requirements")) {
            answer.add("requiredItems", requiredItems(answer.getAsJsonArray("requirements")));
        }
        return answer;
    }

    /** The users who joined, newest first, one page of the "page" and "size" query. */
    private JsonElement queue(Router.Request request) {
        request.user();
        long challengeId = State.id(challenge(request.longParam("challengeId")));
        List<JsonObject> entries = joinedEntries(challengeId);
        Comparator<JsonObject> byJoined = Comparator.comparing(entry -> entry.get("joined").getAsString());
        entries.sort("joined,asc".equals(request.query("sort")) ? byJoined : byJoined.reversed());
        int page = number(request.query("page"), 0);
        int size = number(request.query("size"), 50);
        JsonArray answer = new JsonArray();
        for (int i = page * size; i < Math.min(entries.size(), (page + 1) * size); i++) {
            JsonObject entry = entries.get(i);
            JsonObject user = state.user(entry.get("tfcUserId").getAsLong());
            if (user == null) {
                continue;
            }
            JsonObject mini = new JsonObject();
            mini.addProperty("id", State.id(entry));
            mini.addProperty("userId", State.id(user));
            mini.add("userNick", user.get("nick"));
            mini.add("outfit", user.get("outfit"));
            mini.addProperty("userChallengeId", State.id(entry));
            mini.addProperty("verified", user.has("isVerified") && user.get("isVerified").getAsBoolean());
            mini.add("hexCode", user.get("hexCode"));
            answer.add(mini);
        }
        return answer;
    }

    /** The signed-in user's entry in the challenge; 404 when the user has not joined it. */
    private JsonElement userChallenge(Router.Request request) {
        long challengeId = State.id(challenge(request.longParam("challengeId")));
        JsonObject entry = entryOf(State.id(request.user()), challengeId);
        if (entry == null) {
            throw new Router.HttpError(404, "no user challenge for challenge " + challengeId);
        }
        return RankingHandlers.entryView(state, entry);
    }

    /** Joins: creates the user's entry (not yet confirmed), or answers the one there is. */
    private JsonElement join(Router.Request request) {
        JsonObject challenge = challenge(request.longParam("challengeId"));
        long challengeId = State.id(challenge);
        long userId = State.id(request.user());
        JsonObject entry = entryOf(userId, challengeId);
        if (entry != null) {
            return entry;
        }
        if ("LIVE".equalsIgnoreCase(text(challenge, "status"))) {
            throw new Router.HttpError(400, "challenge " + challengeId + " is live");
        }
        int limit = challenge.has("userLimit") ? challenge.get("userLimit").getAsInt() : 0;
        if (limit > 0 && joinedEntries(challengeId).size() >= limit) {
            throw new Router.HttpError(400, "challenge " + challengeId + " is full");
        }
        entry = new JsonObject();
        entry.addProperty("id", state.nextId("userChallenges"));
        entry.addProperty("challengeId", challengeId);
        entry.addProperty("tfcUserId", userId);
        entry.add("joined", null);
        entry.add("challengeLineups", new JsonArray());
        entry.add("formation", formationFor(challenge));
        entry.add("superpowers", new JsonArray());
        state.list("userChallenges").add(entry);
        return entry;
    }

    /** Confirms the user's entry after the line-up: it counts as joined from now on. */
    private JsonElement confirm(Router.Request request) {
        long challengeId = State.id(challenge(request.longParam("challengeId")));
        JsonObject entry = entryOf(State.id(request.user()), challengeId);
        if (entry == null) {
            throw new Router.HttpError(404, "no user challenge for challenge " + challengeId);
        }
        if (text(entry, "joined") == null) {
            entry.addProperty("joined", Instant.now().toString());
        }
        return withUser(entry);
    }

    private JsonElement userChallengeById(Router.Request request) {
        // Any signed-in user may read an entry: a ranking opens other users' line-ups.
        request.user();
        JsonObject entry = state.find("userChallenges", "id", request.longParam("userChallengeId"));
        if (entry == null) {
            throw new Router.HttpError(404, "no user challenge " + request.param("userChallengeId"));
        }
        return withUser(entry);
    }

    private JsonObject entryOf(long userId, long challengeId) {
        for (JsonObject entry : state.where("userChallenges", "challengeId", challengeId)) {
            if (entry.has("tfcUserId") && entry.get("tfcUserId").getAsLong() == userId) {
                return entry;
            }
        }
        return null;
    }

    /** A copy of the entry with its user, as the app reads an entry's "user". */
    private JsonObject withUser(JsonObject entry) {
        JsonObject answer = RankingHandlers.entryView(state, entry);
        answer.add("user", state.user(entry.get("tfcUserId").getAsLong()));
        return answer;
    }

    /** The first formation of the challenge's line-up type (a "FIVE_PLAYERS" line-up takes the "P5" ones), or null. */
    private JsonElement formationFor(JsonObject challenge) {
        JsonObject formation = state.find("formations", "type", FORMATION_TYPES.get(String.valueOf(text(challenge, "lineup"))));
        return formation == null ? null : formation.deepCopy();
    }

    private List<JsonObject> joinedEntries(long challengeId) {
        List<JsonObject> joined = new ArrayList<>();
        for (JsonObject entry : state.where("userChallenges", "challengeId", challengeId)) {
            if (text(entry, "joined") != null) {
                joined.add(entry);
            }
        }
        return joined;
    }

    /** The "challenges" entry with the fields of its "challengeDetails" entry (same "id") added. */
    private JsonObject challenge(long challengeId) {
        JsonObject challenge = state.find("challenges", "id", challengeId);
        if (challenge == null) {
            throw new Router.HttpError(404, "no challenge " + challengeId);
        }
        JsonObject details = state.find("challengeDetails", "id", challengeId);
        if (details == null) {
            return challenge;
        }
        JsonObject merged = challenge.deepCopy();
        for (String field : details.keySet()) {
            merged.add(field, details.get(field).deepCopy());
        }
        return merged;
    }

    /** The challenge's required items: the shop items its requirements name, each once. */
    private static JsonArray requiredItems(JsonArray requirements) {
        JsonArray items = new JsonArray();
        for (JsonElement requirement : requirements) {
            JsonElement named = requirement.getAsJsonObject().get("requiredItems");
            for (JsonElement item : named == null ? new JsonArray() : named.getAsJsonArray()) {
                if (!items.contains(item)) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int number(String value, int fallback) {
        return value == null ? fallback : Integer.parseInt(value);
    }
}
