package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * The challenge summary (the summary endpoints of
 * src.main.kotlin.app.userchallenge.UserChallengeFacade.UserChallengeService): a finished
 * challenge's results per user (the "challengeResults" entries: "challengeId", "tfcUserId",
 * "userChallengeId", rank, score, XP and coins earned), answered as app.scoring.UserStats,
 * app.scoring.Rewards (with the user's level band from "levels"), app.scoring.Leaderboard and
 * app.scoring.TeamStats (the line-up of the user's "userChallenges" entry). The paths without a
 * user answer for the signed-in user.
 */
final class ChallengeSummaryHandlers {
    private final State state;

    ChallengeSummaryHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.get("user-challenges/challenges/{challengeId}/user-stats",
                request -> userStats(request.longParam("challengeId"), State.id(request.user())));
        router.get("user-challenges/tfc-users/{userId}/challenges/{challengeId}/user-stats",
                request -> userStats(request.longParam("challengeId"), request.longParam("userId")));
        router.get("user-challenges/challenges/{challengeId}/rewards",
                request -> rewards(request.longParam("challengeId"), State.id(request.user())));
        router.get("user-challenges/tfc-users/{userId}/challenges/{challengeId}/rewards",
                request -> rewards(request.longParam("challengeId"), request.longParam("userId")));
        router.get("user-challenges/challenges/{challengeId}/leaderboard",
                request -> leaderboard(request.longParam("challengeId"), State.id(request.user())));
        router.get("user-challenges/tfc-users/{userId}/challenges/{challengeId}/leaderboard",
                request -> leaderboard(request.longParam("challengeId"), request.longParam("userId")));
        router.get("user-challenges/challenges/{challengeId}/team-stats",
                request -> teamStats(request.longParam("challengeId"), State.id(request.user())));
        router.get("user-challenges/tfc-users/{userId}/challenges/{challengeId}/team-stats",
                request -> teamStats(request.longParam("challengeId"), request.longParam("userId")));
    }

    private JsonObject result(long challengeId, long userId) {
        for (JsonObject result : state.where("challengeResults", "challengeId", challengeId)) {
            if (result.get("tfcUserId").getAsLong() == userId) {
                return result;
            }
        }
        throw new Router.HttpError(404, "no result of user " + userId + " in challenge " + challengeId);
    }

    private JsonObject challenge(long challengeId) {
        JsonObject challenge = state.find("challenges", "id", challengeId);
        if (challenge == null) {
            throw new Router.HttpError(404, "no challenge " + challengeId);
        }
        return challenge;
    }

    private JsonObject user(long userId) {
        JsonObject user = state.user(userId);
        if (user == null) {
            throw new Router.HttpError(404, "no user " + userId);
        }
        return user;
    }

    private JsonObject userStats(long challengeId, long userId) {
        JsonObject result = result(challengeId, userId);
        JsonObject challenge = challenge(challengeId);
        JsonObject stats = new JsonObject();
        stats.add("id", result.get("userChallengeId"));
        stats.addProperty("challengeId", challengeId);
        stats.addProperty("challengeLogo", text(challenge, "logo"));
        stats.add("challengeName", challenge.get("title"));
        stats.add("challengeRank", result.get("rank"));
        stats.add("coins", result.get("coins"));
        stats.add("rankCoins", result.get("rankCoins"));
        stats.add("score", result.get("score"));
        stats.add("triviaXp", result.get("triviaXp"));
        stats.add("user", user(userId));
        stats.addProperty("userCount", state.where("challengeResults", "challengeId", challengeId).size());
        stats.add("xp", result.get("xp"));
        stats.add("triviaScore", result.get("triviaScore"));
        stats.add("superpower", result.get("superpower"));
        stats.add("superpowers", new JsonArray());
        stats.add("superpowerXp", result.get("superpowerXp"));
        stats.add("superpowerCoins", result.get("superpowerCoins"));
        stats.addProperty("challengeVideoLogo", text(challenge, "videoLogo"));
        stats.addProperty("challengeVideoLogoType", "IMAGE");
        return stats;
    }

    private JsonObject rewards(long challengeId, long userId) {
        JsonObject result = result(challengeId, userId);
        JsonObject user = user(userId);
        long xp = user.get("xp").getAsLong();
        JsonObject lower = null;
        JsonObject upper = null;
        for (JsonElement element : state.list("levels")) {
            JsonObject level = element.getAsJsonObject();
            if (level.get("xp").getAsLong() <= xp) {
                lower = level;
            } else if (upper == null) {
                upper = level;
            }
        }
        if (upper == null) {
            upper = lower;
        }
        JsonObject rewards = new JsonObject();
        rewards.add("triviaXp", result.get("triviaXp"));
        rewards.addProperty("teamXp", result.get("xp").getAsInt() - result.get("triviaXp").getAsInt());
        rewards.add("triviaCoins", result.get("triviaCoins"));
        rewards.add("rankCoins", result.get("rankCoins"));
        rewards.add("rank", result.get("rank"));
        rewards.add("correct", result.get("correct"));
        rewards.add("questionsTotal", result.get("questionsTotal"));
        rewards.add("level", user.get("levelName"));
        rewards.add("lowerLevel", lower.get("name"));
        rewards.add("lowerLevelXp", lower.get("xp"));
        rewards.add("upperLevel", upper.get("name"));
        rewards.add("upperLevelXp", upper.get("xp"));
        rewards.addProperty("userXp", xp);
        rewards.add("skillDiff", result.get("skillDiff"));
        rewards.add("allTimeScore", user.get("score"));
        rewards.add("allTimeRank", user.get("rank"));
        rewards.addProperty("userCoins", user.get("coins").getAsInt());
        rewards.add("userNetworth", user.get("networth"));
        rewards.add("superpowerCoins", result.get("superpowerCoins"));
        rewards.add("superpowerXp", result.get("superpowerXp"));
        return rewards;
    }

    private JsonObject leaderboard(long challengeId, long userId) {
        List<JsonObject> results = state.where("challengeResults", "challengeId", challengeId);
        results.sort(Comparator.comparingInt(result -> result.get("rank").getAsInt()));
        JsonArray ranks = new JsonArray();
        for (JsonObject result : results) {
            JsonObject user = user(result.get("tfcUserId").getAsLong());
            JsonObject rank = new JsonObject();
            rank.add("rank", result.get("rank"));
            rank.add("userId", result.get("tfcUserId"));
            rank.add("nick", user.get(State.USER_NICK));
            rank.add("score", result.get("score"));
            rank.add("coins", result.get("coins"));
            rank.add("xp", result.get("xp"));
            rank.addProperty("challengeId", challengeId);
            rank.add("superpower", result.get("superpower"));
            rank.add("userChallengeId", result.get("userChallengeId"));
            rank.add("outfit", user.get("outfit"));
            rank.add("verified", user.get("isVerified"));
            rank.add("hexCode", user.get("hexCode"));
            ranks.add(rank);
        }
        JsonObject leaderboard = new JsonObject();
        leaderboard.add("challengeName", challenge(challengeId).get("title"));
        leaderboard.add("ranks", ranks);
        leaderboard.add("userChallengeId", result(challengeId, userId).get("userChallengeId"));
        return leaderboard;
    }

    private JsonObject teamStats(long challengeId, long userId) {
        JsonObject result = result(challengeId, userId);
        JsonObject entry = state.find("userChallenges", "id", result.get("userChallengeId").getAsLong());
        if (entry == null) {
            throw new Router.HttpError(404, "no line-up of user " + userId + " in challenge " + challengeId);
        }
        JsonObject stats = new JsonObject();
        stats.add("id", entry.get("id"));
        stats.addProperty("challengeId", challengeId);
        stats.add("challengeLineups", entry.get("challengeLineups"));
        stats.add("challengeName", challenge(challengeId).get("title"));
        stats.add("formation", entry.get("formation"));
        stats.add("score", result.get("score"));
        stats.add("user", user(userId));
        return stats;
    }

    /** The field's text, or "" where the challenge has none (the summary's texts are never null). */
    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
