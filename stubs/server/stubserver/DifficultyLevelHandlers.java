package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

/**
 * The difficulty levels (difficulty.AppDifficultyLevelService.DifficultyLevelApi): the
 * "difficultyLevels" entries, as app.difficulty.DifficultyLevel, in their order, one page of the
 * "page" and "size" query.
 */
final class DifficultyLevelHandlers {
    private final State state;

    DifficultyLevelHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.get("difficulty-levels", this::levels);
    }

    private JsonArray levels(Router.Request request) {
        request.user();
        JsonArray levels = state.list("difficultyLevels");
        int page = number(request.query("page"), 0);
        int size = number(request.query("size"), 50);
        JsonArray answer = new JsonArray();
        for (int i = page * size; i < Math.min(levels.size(), (page + 1) * size); i++) {
            JsonElement level = levels.get(i);
            answer.add(level);
        }
        return answer;
    }

    private static int number(String value, int fallback) {
        return value == null ? fallback : Integer.parseInt(value);
    }
}
