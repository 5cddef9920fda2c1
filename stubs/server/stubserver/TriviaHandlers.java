package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Trivia (app.trivia3, app.trivia7): a challenge's questions ("challengeQuestions" entries with a
 * "challengeId", as app.trivia4.Question, whose options say which is correct) and the users'
 * answers to them ("userQuestions" entries with "userId" and "questionId").
 *
 * GET challenge-questions/challenge/{challengeId} answers the questions the signed-in user has not
 * answered yet, without telling which option is correct. POST tfc-user-questions/question/{id}
 * takes {"answer":[{optionId,userSelected,userValue,userOrder}]}, judges it, records it, adds the
 * coins of a right answer to the user, and answers the app.trivia4.TfcUserQuestion: its status
 * (CORRECT, WRONG, MISSED for an empty answer, WAITING for a question without a right answer) and
 * the question with its options, the user's choice and the share of users who chose each option.
 */
final class TriviaHandlers {
    private final State state;

    TriviaHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.get("challenge-questions/challenge/{challengeId}", this::openQuestions);
        router.post("tfc-user-questions/question/{questionId}", this::answer);
    }

    private JsonElement openQuestions(Router.Request request) {
        long userId = State.id(request.user());
        JsonArray answer = new JsonArray();
        synchronized (state) {
            for (JsonObject question : state.where("challengeQuestions", "challengeId", request.longParam("challengeId"))) {
                if (answerOf(userId, State.id(question)) != null) {
                    continue;
                }
                JsonObject open = question.deepCopy();
                for (JsonElement option : options(open)) {
                    option.getAsJsonObject().remove("isCorrect");
                    option.getAsJsonObject().remove("correctOrder");
                    option.getAsJsonObject().remove("correctValue");
                }
                open.remove("scaleCorrect");
                answer.add(open);
            }
        }
        return answer;
    }

    private JsonElement answer(Router.Request request) {
        JsonObject user = request.user();
        long userId = State.id(user);
        long questionId = request.longParam("questionId");
        JsonArray given = request.json().has("answer") && request.json().get("answer").isJsonArray()
                ? request.json().getAsJsonArray("answer") : new JsonArray();
        synchronized (state) {
            JsonObject question = state.find("challengeQuestions", "id", questionId);
            if (question == null) {
                throw new Router.HttpError(404, "no question " + questionId);
            }
            JsonObject recorded = answerOf(userId, questionId);
            if (recorded != null) {
                throw new Router.HttpError(409, "question " + questionId + " already answered");
            }
            String status = judge(question, given);
            int coins = "CORRECT".equals(status) ? number(question, "winCoins") : 0;
            int xp = "CORRECT".equals(status) ? number(question, "winXp") : 0;
            recorded = new JsonObject();
            recorded.addProperty("id", state.nextId("userQuestions"));
            recorded.addProperty("userId", userId);
            recorded.addProperty("questionId", questionId);
            recorded.addProperty("status", status);
            recorded.addProperty("winCoins", coins);
            recorded.addProperty("winXp", xp);
            recorded.add("answer", given.deepCopy());
            state.list("userQuestions").add(recorded);
            user.addProperty("coins", (has(user, "coins") ? user.get("coins").getAsDouble() : 0) + coins);
            user.addProperty("xp", number(user, "xp") + xp);
            return result(question, recorded);
        }
    }

    /** Right when the selected options (or values, or order) are exactly the correct ones. */
    private static String judge(JsonObject question, JsonArray given) {
        if (given.isEmpty()) {
            return "MISSED";
        }
        boolean judged = false;
        boolean right = true;
        for (JsonElement element : options(question)) {
            JsonObject option = element.getAsJsonObject();
            JsonObject choice = choiceFor(given, State.id(option));
            if (has(option, "isCorrect")) {
                judged = true;
                boolean selected = choice != null && has(choice, "userSelected") && choice.get("userSelected").getAsBoolean();
                right &= selected == option.get("isCorrect").getAsBoolean();
            }
            if (has(option, "correctOrder")) {
                judged = true;
                right &= choice != null && has(choice, "userOrder")
                        && choice.get("userOrder").getAsInt() == option.get("correctOrder").getAsInt();
            }
        }
        if (has(question, "scaleCorrect")) {
            judged = true;
            JsonObject choice = given.get(0).getAsJsonObject();
            right &= has(choice, "userValue") && choice.get("userValue").getAsInt() == question.get("scaleCorrect").getAsInt();
        }
        return !judged ? "WAITING" : right ? "CORRECT" : "WRONG";
    }

    /** The TfcUserQuestion of a recorded answer, with each option's share of all answers. */
    private JsonObject result(JsonObject question, JsonObject recorded) {
        List<JsonObject> all = state.where("userQuestions", "questionId", State.id(question));
        JsonObject shown = question.deepCopy();
        JsonArray given = recorded.getAsJsonArray("answer");
        for (JsonElement element : options(shown)) {
            JsonObject option = element.getAsJsonObject();
            long optionId = State.id(option);
            int chosen = 0;
            for (JsonObject other : all) {
                JsonObject choice = choiceFor(other.getAsJsonArray("answer"), optionId);
                if (choice != null && has(choice, "userSelected") && choice.get("userSelected").getAsBoolean()) {
                    chosen++;
                }
            }
            option.addProperty("answerPercentage", all.isEmpty() ? 0 : chosen * 100 / all.size());
            JsonObject mine = choiceFor(given, optionId);
            if (mine != null) {
                for (String field : new String[] {"userSelected", "userValue", "userOrder"}) {
                    if (has(mine, field)) {
                        option.add(field, mine.get(field));
                    }
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", State.id(recorded));
        answer.add("status", recorded.get("status"));
        answer.add("winCoins", recorded.get("winCoins"));
        answer.add("winXp", recorded.get("winXp"));
        answer.add("question", shown);
        answer.add("userId", recorded.get("userId"));
        return answer;
    }

    private JsonObject answerOf(long userId, long questionId) {
        for (JsonObject recorded : state.where("userQuestions", "questionId", questionId)) {
            if (recorded.get("userId").getAsLong() == userId) {
                return recorded;
            }
        }
        return null;
    }

    private static JsonObject choiceFor(JsonArray given, long optionId) {
        for (JsonElement element : given) {
            JsonObject choice = element.getAsJsonObject();
            if (has(choice, "optionId") && choice.get("optionId").getAsLong() == optionId) {
                return choice;
            }
        }
        return null;
    }

    private static JsonArray options(JsonObject question) {
        JsonElement options = question.get("options");
        return options != null && options.isJsonArray() ? options.getAsJsonArray() : new JsonArray();
    }

    private static boolean has(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value != null && !value.isJsonNull();
    }

    private static int number(JsonObject object, String field) {
        return has(object, field) ? object.get(field).getAsInt() : 0;
    }
}
