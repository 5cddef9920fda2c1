package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The discovery tab (app.challenge3.TFCChallengeService.ChallengeRetrofitApi): the competitions
 * the challenges can be filtered by ("competitions" entries: id, name, logo) and the v2 challenge
 * list ("challenges" entries, as app.prize.Challenge2 with a "competitionId"). The category
 * UPCOMING or LIVE matches a challenge's "status"; MY_CHALLENGES lists the challenges the user
 * joined (a "userChallenges" entry with its "tfcUserId" and "challengeId").
 */
final class DiscoveryHandlers {
    private final State state;

    DiscoveryHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.get("v2/challenges/filter/competitions", request -> state.list("competitions"));
        router.get("v2/challenges", this::challenges);
    }

    private JsonElement challenges(Router.Request request) {
        long userId = State.id(request.user());
        String category = request.query("category");
        String competitionId = request.query("competitionId");
        int page = number(request.query("page"), 0);
        int size = number(request.query("size"), 20);
        JsonArray matching = new JsonArray();
        for (JsonElement element : state.list("challenges")) {
            JsonObject challenge = element.getAsJsonObject();
            boolean joined = joined(userId, State.id(challenge));
            if (competitionId != null && !competitionId.equals(text(challenge, "competitionId"))) {
                continue;
            }
            if ("MY_CHALLENGES".equals(category) ? !joined
                    : "DIVISIONS".equals(category) ? !"DIVISION".equals(text(challenge, "type"))
                    : category != null && !category.equals(text(challenge, "status"))) {
                continue;
            }
            JsonObject answer = challenge.deepCopy();
            answer.addProperty("isUserInProject", joined);
            matching.add(answer);
        }
        JsonArray pageItems = new JsonArray();
        for (int i = page * size; i < Math.min(matching.size(), (page + 1) * size); i++) {
            pageItems.add(matching.get(i));
        }
        return pageItems;
    }

    private boolean joined(long userId, long challengeId) {
        for (JsonObject entry : state.where("userChallenges", "challengeId", challengeId)) {
            if (entry.has("tfcUserId") && entry.get("tfcUserId").getAsLong() == userId) {
                return true;
            }
        }
        return false;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int number(String value, int fallback) {
        return value == null ? fallback : Integer.parseInt(value);
    }
}
