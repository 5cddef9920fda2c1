package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The challenge details screen (app.challenge.details.ChallengeDetailsPresenter): a challenge's
 * prize pools (its "prizePoolGroups" in the "challenges" entry, none when missing) and the signed-in
 * user's entry in it (a "userChallenges" entry with its "tfcUserId" and "challengeId"; a user who
 * has not joined gets an entry with "joined" null).
 */
final class ChallengeDetailsHandlers {
    private final State state;

    ChallengeDetailsHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.get("v2/challenges/{challengeId}/prize-pools", this::prizePools);
        router.get("user-challenges/challenge/{challengeId}", this::userChallenge);
    }

    private JsonElement prizePools(Router.Request request) {
        JsonObject challenge = challenge(request.longParam("challengeId"));
        JsonObject answer = new JsonObject();
        JsonElement groups = challenge.get("prizePoolGroups");
        answer.add("prizePoolGroups", groups == null ? new JsonArray() : groups.deepCopy());
        return answer;
    }

    private JsonElement userChallenge(Router.Request request) {
        long challengeId = State.id(challenge(request.longParam("challengeId")));
        long userId = State.id(request.user());
        for (JsonObject entry : state.where("userChallenges", "challengeId", challengeId)) {
            if (entry.has("tfcUserId") && entry.get("tfcUserId").getAsLong() == userId) {
                return entry;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", 0);
        answer.addProperty("challengeId", challengeId);
        answer.add("joined", null);
        answer.add("challengeLineups", new JsonArray());
        answer.add("superpowers", new JsonArray());
        return answer;
    }

    private JsonObject challenge(long challengeId) {
        JsonObject challenge = state.find("challenges", "id", challengeId);
        if (challenge == null) {
            throw new Router.HttpError(404, "no challenge " + challengeId);
        }
        return challenge;
    }
}
