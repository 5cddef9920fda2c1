package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A challenge's user ranks (app.ranking2.RankingRemoteDataSource.RankingApi), answered as
 * challenge.ChallengeUserRank: the challenge's entries in "userChallenges", best score first,
 * ranked from 1. friendsOnly keeps the users the viewer follows and the viewer.
 */
final class RankingHandlers {
    private final State state;

    RankingHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.get("user-challenges/challenge/{challengeId}/user-ranks", this::userRanks);
        router.get("user-challenges/{userChallengeId}/trivia", this::trivia);
    }

    private JsonArray userRanks(Router.Request request) {
        long viewerId = State.id(request.user());
        long challengeId = request.longParam("challengeId");
        boolean friendsOnly = "true".equals(request.query("friendsOnly"));
        List<JsonObject> entries = ranked(state, challengeId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject entry : entries) {
            long userId = entry.get("tfcUserId").getAsLong();
            JsonObject user = state.user(userId);
            JsonObject row = new JsonObject();
            row.addProperty("rank", rows.size() + 1);
            row.addProperty("userId", userId);
            row.add("nick", user == null ? null : user.get(State.USER_NICK));
            row.addProperty("score", number(entry, "score"));
            row.addProperty("coins", (int) number(entry, "coins"));
            row.addProperty("xp", (int) number(entry, "xp"));
            row.addProperty("challengeId", challengeId);
            row.addProperty("superpower", entry.has("superpower") && entry.get("superpower").getAsBoolean());
            row.addProperty("userChallengeId", State.id(entry));
            row.add("outfit", user == null ? null : user.get("outfit"));
            row.add("verified", user == null ? null : user.get("isVerified"));
            row.add("hexCode", user == null ? null : user.get("hexCode"));
            rows.add(row);
        }
        JsonArray answer = new JsonArray();
        int page = request.query("page") == null ? 0 : Integer.parseInt(request.query("page"));
        int size = request.query("size") == null ? 50 : Integer.parseInt(request.query("size"));
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject row : rows) {
            long userId = row.get("userId").getAsLong();
            if (!friendsOnly || userId == viewerId || state.follows(viewerId, userId)) {
                matching.add(row);
            }
        }
        for (int i = page * size; i < Math.min(matching.size(), (page + 1) * size); i++) {
            answer.add(matching.get(i));
        }
        return answer;
    }

    /** The challenge's entries, best score first (then by id): the user ranks' order. */
    static List<JsonObject> ranked(State state, long challengeId) {
        List<JsonObject> entries = state.where("userChallenges", "challengeId", challengeId);
        entries.sort(Comparator.comparingDouble((JsonObject entry) -> -number(entry, "score")).thenComparingLong(State::id));
        return entries;
    }

    /**
     * An entry as answered (app.challenge2.UserChallenge): a copy whose rank in the challenge
     * ("challengeRank", as the user ranks count it) and trivia score ("triviaScore", the right
     * answers of its user's answered questions of the challenge, in percent) are filled in where
     * the entry has none.
     */
    static JsonObject entryView(State state, JsonObject entry) {
        JsonObject view = entry.deepCopy();
        long challengeId = entry.get("challengeId").getAsLong();
        if (!view.has("challengeRank") || view.get("challengeRank").isJsonNull()) {
            view.addProperty("challengeRank", ranked(state, challengeId).indexOf(entry) + 1);
        }
        if (!view.has("triviaScore") || view.get("triviaScore").isJsonNull()) {
            int right = 0;
            int answered = 0;
            for (JsonObject answer : state.where("userQuestions", "userId", entry.get("tfcUserId").getAsLong())) {
                JsonObject question = state.find("challengeQuestions", "id", answer.get("questionId").getAsLong());
                if (question != null && question.get("challengeId").getAsLong() == challengeId) {
                    answered++;
                    right += "CORRECT".equals(answer.get("status").getAsString()) ? 1 : 0;
                }
            }
            view.addProperty("triviaScore", answered == 0 ? 0.0 : 100.0 * right / answered);
        }
        return view;
    }

    /** The user's rank in a challenge's summary ("userSummary"), as the user ranks count it; kept when the user has no entry. */
    static void summaryRank(State state, JsonObject challenge, long userId) {
        JsonElement summary = challenge.get("userSummary");
        List<JsonObject> entries = ranked(state, State.id(challenge));
        for (int i = 0; summary != null && summary.isJsonObject() && i < entries.size(); i++) {
            if (entries.get(i).get("tfcUserId").getAsLong() == userId) {
                summary.getAsJsonObject().addProperty("userRank", i + 1);
            }
        }
    }

    /**
     * The trivia of an entry, as app.trivia4.TriviaActivity: the xp and coins its user won on the
     * challenge's questions and how many answers were right or wrong; the answered questions
     * themselves are not listed.
     */
    private JsonObject trivia(Router.Request request) {
        request.user();
        JsonObject entry = state.find("userChallenges", "id", request.longParam("userChallengeId"));
        if (entry == null) {
            throw new Router.HttpError(404, "no user challenge " + request.param("userChallengeId"));
        }
        long userId = entry.get("tfcUserId").getAsLong();
        long challengeId = entry.get("challengeId").getAsLong();
        int xp = 0;
        int coins = 0;
        int correct = 0;
        int incorrect = 0;
        for (JsonObject answer : state.where("userQuestions", "userId", userId)) {
            JsonObject question = state.find("challengeQuestions", "id", answer.get("questionId").getAsLong());
            if (question == null || question.get("challengeId").getAsLong() != challengeId) {
                continue;
            }
            if ("CORRECT".equals(answer.get("status").getAsString())) {
                correct++;
                xp += (int) number(answer, "winXp");
                coins += (int) number(answer, "winCoins");
            } else {
                incorrect++;
            }
        }
        JsonObject activity = new JsonObject();
        activity.addProperty("xp", xp);
        activity.addProperty("coins", coins);
        activity.addProperty("correct", correct);
        activity.addProperty("incorrect", incorrect);
        activity.addProperty("quote", correct + incorrect == 0 ? 0.0 : (double) correct / (correct + incorrect));
        activity.add("questions", new JsonArray());
        return activity;
    }

    private static double number(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }
}
