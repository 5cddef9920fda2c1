package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The leaderboards (datasource.LeaderboardRemoteDataSource.LeaderboardApi and
 * app.leaderboard.AppLeaderboardService.LeaderboardApi): the users ranked by their "coins", "xp"
 * or "score", answered as leaderboard.LeaderboardUser; the period dates the ranking can be filtered
 * by (the "leaderboardPeriods" object: week, month and year start dates); and the user search.
 * A ranking with a start date ranks what the users' score, xp and coin logs add up to in that
 * week, month or year; without one, their totals.
 */
final class LeaderboardHandlers {
    private final State state;

    LeaderboardHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.get("leaderboard/ranking/category", request -> state.value("leaderboardPeriods"));
        router.get("tfc-users/search", this::search);
        router.get("leaderboard/coins", request -> page(request, ranked("coins", request), false));
        router.get("leaderboard/coins/me", request -> me(request, "coins"));
        router.get("leaderboard/xp", request -> page(request, ranked("xp", request), false));
        router.get("leaderboard/xp/me", request -> me(request, "xp"));
        router.get("leaderboard/skill-score", request -> page(request, ranked("score", request), false));
        router.get("leaderboard/skill-score/me", request -> me(request, "score"));
        router.get("leaderboard/ranking", request -> page(request, ranked(field(request), request), true));
        router.get("leaderboard/ranking/me", request -> me(request, field(request)));
    }

    /** The ranking endpoints' type: SCORE ranks by score, XP by xp. */
    private static String field(Router.Request request) {
        String type = request.query("type");
        if ("SCORE".equals(type)) {
            return "score";
        }
        if ("XP".equals(type)) {
            return "xp";
        }
        throw new Router.HttpError(400, "unknown ranking type " + type);
    }

    /** Every user as a leaderboard row, best first, ranked from 1. */
    private List<JsonObject> ranked(String field, Router.Request request) {
        long viewerId = State.id(request.user());
        List<JsonObject> users = inPeriod(state.users(), request);
        users.sort(Comparator.comparingDouble((JsonObject user) -> -number(user, field)).thenComparingLong(State::id));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : users) {
            JsonObject row = new JsonObject();
            row.addProperty("rank", rows.size() + 1);
            row.addProperty("id", State.id(user));
            row.add("username", user.get(State.USER_NICK));
            row.add("outfit", user.get("outfit"));
            row.add("verified", user.get("isVerified"));
            row.add("hexCode", user.get("hexCode"));
            row.addProperty("follow", state.follows(viewerId, State.id(user)));
            row.addProperty("xp", (long) number(user, "xp"));
            row.addProperty("score", number(user, "score"));
            row.add("levelName", user.get("levelName"));
            row.add("levelCategory", user.get("levelCategory"));
            row.addProperty("value", (int) number(user, field));
            rows.add(row);
        }
        return rows;
    }

    /** One page of the rows; the ranking endpoint also filters by following and username. */
    private JsonArray page(Router.Request request, List<JsonObject> rows, boolean filters) {
        boolean following = filters && "true".equals(request.query("following"));
        String username = filters ? request.query("username") : null;
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject row : rows) {
            if (following && !row.get("follow").getAsBoolean()) {
                continue;
            }
            if (username != null && !contains(row.get("username"), username)) {
                continue;
            }
            matching.add(row);
        }
        int page = number(request.query("page"), 0);
        int size = number(request.query("size"), 50);
        JsonArray answer = new JsonArray();
        for (int i = page * size; i < Math.min(matching.size(), (page + 1) * size); i++) {
            answer.add(matching.get(i));
        }
        return answer;
    }

    private JsonObject me(Router.Request request, String field) {
        long viewerId = State.id(request.user());
        for (JsonObject row : ranked(field, request)) {
            if (row.get("id").getAsLong() == viewerId) {
                return row;
            }
        }
        throw new Router.HttpError(404, "no such user");
    }

    /** Users whose nick holds the text, as leaderboard.UserSearchResult. */
    private JsonArray search(Router.Request request) {
        long viewerId = State.id(request.user());
        String text = request.query("username");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject user : state.users()) {
            if (text != null && contains(user.get(State.USER_NICK), text)) {
                JsonObject result = new JsonObject();
                result.addProperty("id", State.id(user));
                result.add("username", user.get(State.USER_NICK));
                result.add("outfit", user.get("outfit"));
                result.add("hexCode", user.get("hexCode"));
                result.addProperty("follow", state.follows(viewerId, State.id(user)));
                result.add("levelName", user.get("levelName"));
                result.add("levelCategory", user.get("levelCategory"));
                result.add("verified", user.get("isVerified"));
                matching.add(result);
            }
        }
        int page = number(request.query("page"), 0);
        int size = number(request.query("size"), 50);
        JsonArray answer = new JsonArray();
        for (int i = page * size; i < Math.min(matching.size(), (page + 1) * size); i++) {
            answer.add(matching.get(i));
        }
        return answer;
    }

    private static boolean contains(JsonElement nick, String text) {
        return nick != null && !nick.isJsonNull()
                && nick.getAsString().toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
    }

    private static double number(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    private static int number(String value, int fallback) {
        return value == null ? fallback : Integer.parseInt(value);
    }

    /** With a start date and a period, copies of the users holding their "score", "xp" and "coins" of that period. */
    private List<JsonObject> inPeriod(List<JsonObject> users, Router.Request request) {
        String start = request.query("startDate");
        String period = request.query("period");
        if (start == null || period == null || "ALL_TIME".equals(period)) {
            return users;
        }
        ZonedDateTime from = ZonedDateTime.parse(start);
        ZonedDateTime to = "WEEK".equals(period) ? from.plusWeeks(1)
                : "MONTH".equals(period) ? from.plusMonths(1) : from.plusYears(1);
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject user : users) {
            JsonObject copy = user.deepCopy();
            copy.addProperty("score", logged("scoreLogs", "score", State.id(user), from, to));
            copy.addProperty("xp", logged("xpLogs", "xp", State.id(user), from, to));
            copy.addProperty("coins", logged("coinLogs", "coins", State.id(user), from, to));
            copies.add(copy);
        }
        return copies;
    }

    /** What the user's entries of the log section add up to between the two dates. */
    private double logged(String section, String field, long userId, ZonedDateTime from, ZonedDateTime to) {
        double sum = 0;
        for (JsonObject log : state.where(section, "tfcUserId", userId)) {
            ZonedDateTime at = ZonedDateTime.parse(log.get("createdDate").getAsString());
            if (!at.isBefore(from) && at.isBefore(to)) {
                sum += number(log, field);
            }
        }
        return sum;
    }
}
