package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The activity log (app.activity.AppActivityService.ActivityServiceApi): a user's XP, score and
 * coin logs (the "xpLogs", "scoreLogs" and "coinLogs" entries, as app.activity2.ActivityXp,
 * ActivityScore and ActivityCoins, each with its "tfcUserId"), newest first and paged, and the
 * user's level (app.activity2.Level) from the "levels" entries: the level whose XP range holds the
 * user's "xp".
 */
final class ActivityHandlers {
    private final State state;

    ActivityHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.get("tfc-user-xp-logs", request -> logs(request, "xpLogs"));
        router.get("tfc-user-score-logs", request -> logs(request, "scoreLogs"));
        router.get("tfc-user-coins", request -> logs(request, "coinLogs"));
        router.get("tfc-users/{userId}/level", this::level);
    }

    private JsonArray logs(Router.Request request, String section) {
        request.user();
        String userId = request.query("tfcUserId.equals");
        List<JsonObject> entries = new ArrayList<>(state.where(section, "tfcUserId", userId));
        entries.sort(Comparator.comparing((JsonObject entry) -> entry.get("createdDate").getAsString()).reversed());
        int page = number(request.query("page"), 0);
        int size = number(request.query("size"), 20);
        JsonArray answer = new JsonArray();
        for (int i = page * size; i < Math.min(entries.size(), (page + 1) * size); i++) {
            answer.add(entries.get(i));
        }
        return answer;
    }

    private JsonObject level(Router.Request request) {
        request.user();
        JsonObject user = state.user(request.longParam("userId"));
        if (user == null) {
            throw new Router.HttpError(404, "no such user");
        }
        long xp = user.get("xp").getAsLong();
        JsonArray levels = state.list("levels");
        for (int i = 0; i < levels.size(); i++) {
            JsonObject level = levels.get(i).getAsJsonObject();
            boolean last = i == levels.size() - 1;
            long next = last ? Long.MAX_VALUE : levels.get(i + 1).getAsJsonObject().get("xp").getAsLong();
            if (xp >= level.get("xp").getAsLong() && xp < next) {
                JsonObject answer = new JsonObject();
                answer.addProperty("userXp", xp);
                answer.add("lowerLevelXp", level.get("xp"));
                answer.addProperty("upperLevelXp", last ? level.get("xp").getAsLong() : next);
                answer.add("level", level.get("name"));
                answer.add("lowerLevel", level.get("name"));
                JsonElement upper = last ? level.get("name") : levels.get(i + 1).getAsJsonObject().get("name");
                answer.add("upperLevel", upper);
                return answer;
            }
        }
        throw new Router.HttpError(404, "no level for " + xp + " xp");
    }

    private static int number(String value, int fallback) {
        return value == null ? fallback : Integer.parseInt(value);
    }
}
