package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The stadium (app.stadium.StadiumPresenter and its wall): a challenge with its competitions and
 * matches (a "challenges" entry, as app.prize.Challenge, answered by ChallengeDetailsHandlers with
 * its queue), its status, its sponsors ("challengeSponsors" entries with a "challengeId"), its
 * matches and the live actions of those matches ("liveMatchActions" entries with a "matchId", as
 * app.match.MatchAction).
 *
 * The live feed is the websocket ws/generic: the app subscribes to a match with
 * {"type":"MATCH","referenceId":matchId,"subscribe":true}, and the server sends that match's live
 * actions, each as {"type":"MATCH_ACTION","payload":action,"time":seconds}. An action is answered
 * with its match's team ids ("homeTeamId", "awayTeamId"), by which the app tells the player's team.
 */
final class StadiumHandlers {
    private final State state;

    StadiumHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.get("challenges/{challengeId}/status", this::status);
        router.get("challenges/{challengeId}/sponsors",
                request -> array(state.where("challengeSponsors", "challengeId",
                        State.id(challenge(request.longParam("challengeId"))))));
        router.get("match-details/challenge/{challengeId}", request -> matches(challenge(request.longParam("challengeId"))));
        router.get("match-details/{matchId}", this::match);
        router.get("match-actions/challenge/{challengeId}", this::matchActions);
        router.webSocket("/ws/generic", this::onText);
    }

    private JsonObject challenge(long challengeId) {
        JsonObject challenge = state.find("challenges", "id", challengeId);
        if (challenge == null) {
            throw new Router.HttpError(404, "no challenge " + challengeId);
        }
        return challenge;
    }

    private static JsonArray matches(JsonObject challenge) {
        JsonArray matches = new JsonArray();
        JsonElement competitions = challenge.get("challengeCompetitions");
        if (competitions != null && competitions.isJsonArray()) {
            for (JsonElement competition : competitions.getAsJsonArray()) {
                JsonElement list = competition.getAsJsonObject().get("matches");
                if (list != null && list.isJsonArray()) {
                    matches.addAll(list.getAsJsonArray());
                }
            }
        }
        return matches;
    }

    private JsonElement status(Router.Request request) {
        JsonObject challenge = challenge(request.longParam("challengeId"));
        JsonObject answer = new JsonObject();
        answer.add("status", challenge.get("status"));
        JsonArray statuses = new JsonArray();
        for (JsonElement element : matches(challenge)) {
            JsonObject match = element.getAsJsonObject();
            JsonObject status = new JsonObject();
            status.add("matchId", match.get("id"));
            status.add("matchStatus", match.get("matchStatus"));
            status.add("goalsHome", match.get("homeContestantScore"));
            status.add("goalsAway", match.get("awayContestantScore"));
            statuses.add(status);
        }
        answer.add("matcheStatuses", statuses);
        return answer;
    }

    private JsonElement match(Router.Request request) {
        long matchId = request.longParam("matchId");
        JsonObject match = findMatch(matchId);
        if (match == null) {
            throw new Router.HttpError(404, "no match " + matchId);
        }
        return match;
    }

    private JsonObject findMatch(long matchId) {
        for (JsonElement element : state.list("challenges")) {
            for (JsonElement match : matches(element.getAsJsonObject())) {
                if (State.id(match.getAsJsonObject()) == matchId) {
                    return match.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A copy of the action with its match's team ids. */
    private static JsonObject withTeams(JsonObject action, JsonObject match) {
        JsonObject answer = action.deepCopy();
        if (match != null) {
            answer.addProperty("homeTeamId", text(match, "homeContestantId"));
            answer.addProperty("awayTeamId", text(match, "awayContestantId"));
        }
        return answer;
    }

    /** The recorded actions of the challenge's matches, newest first; one player's with playerId. */
    private JsonElement matchActions(Router.Request request) {
        JsonObject challenge = challenge(request.longParam("challengeId"));
        String playerId = request.query("playerId");
        String highlight = request.query("highlight");
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement match : matches(challenge)) {
            for (JsonObject action : state.where("liveMatchActions", "matchId", State.id(match.getAsJsonObject()))) {
                if (playerId != null && !playerId.equals(text(action, "playerId"))) {
                    continue;
                }
                if ("true".equals(highlight) && !"true".equals(text(action, "highlight"))) {
                    continue;
                }
                found.add(withTeams(action, match.getAsJsonObject()));
            }
        }
        found.sort((a, b) -> Long.compare(number(b, "seqId"), number(a, "seqId")));
        return page(found, request);
    }

    /** A subscription to a match: its recorded live actions are sent in order. */
    private void onText(WebSocketFront.Session session, String text) {
        JsonObject message;
        try {
            message = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        if (!"MATCH".equals(text(message, "type")) || !"true".equals(text(message, "subscribe"))) {
            return;
        }
        System.out.println("stub server: websocket subscribed to match " + number(message, "referenceId"));
        java.util.List<JsonObject> actions;
        JsonObject match;
        synchronized (state) {
            actions = state.where("liveMatchActions", "matchId", number(message, "referenceId"));
            match = findMatch(number(message, "referenceId"));
        }
        actions.sort((a, b) -> Long.compare(number(a, "seqId"), number(b, "seqId")));
        for (JsonObject action : actions) {
            JsonObject frame = new JsonObject();
            frame.addProperty("type", "MATCH_ACTION");
            frame.add("payload", withTeams(action, match));
            frame.addProperty("time", number(action, "matchTime"));
            session.sendText(frame.toString());
        }
    }

    private static JsonArray page(java.util.List<JsonObject> items, Router.Request request) {
        int page = parse(request.query("page"), 0);
        int size = parse(request.query("size"), 20);
        JsonArray answer = new JsonArray();
        for (int i = page * size; i < items.size() && i < (page + 1) * size; i++) {
            answer.add(items.get(i));
        }
        return answer;
    }

    private static JsonArray array(java.util.List<JsonObject> items) {
        JsonArray answer = new JsonArray();
        items.forEach(answer::add);
        return answer;
    }

    private static int parse(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static long number(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }
}
