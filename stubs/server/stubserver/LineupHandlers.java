package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The line-up of a user challenge (app.lineup, app.lineup.selectplayer, melvalio, app.superpower*):
 * a "userChallenges" entry by id, its slots ("challengeLineups", each with the "players" entry of
 * the picked player), its formation (from "formations" of the entry's formation type) and its
 * activated superpowers (from "superpowers", the items a user owns by "tfcUserId").
 */
final class LineupHandlers {
    private final State state;

    LineupHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.post("user-challenges/{userChallengeId}/challenge-lineups", this::addPlayer);
        router.put("user-challenges/{userChallengeId}/challenge-lineups/{slot}", this::removePlayer);
        router.put("user-challenges", this::changeFormation);
        router.get("lineups", this::formations);
        router.get("user-challenges/{userChallengeId}/superpower", request -> own(request).get("superpowers"));
        router.put("user-challenges/{userChallengeId}/superpower/{superpowerId}", this::addSuperpower);
        router.delete("user-challenges/{userChallengeId}/superpower/{superpowerId}", this::removeSuperpower);
        router.get("tfc-users/{tfcUserId}/items/superpower", this::ownedSuperpowers);
        router.get("items/superpower", this::generalSuperpowers);
    }

    /** The signed-in user's entry with the path's id; 404 for another user's or a missing one. */
    private JsonObject own(Router.Request request) {
        return own(request, request.longParam("userChallengeId"));
    }

    private JsonObject own(Router.Request request, long userChallengeId) {
        JsonObject entry = state.find("userChallenges", "id", userChallengeId);
        if (entry == null || entry.get("tfcUserId").getAsLong() != State.id(request.user())) {
            throw new Router.HttpError(404, "no user challenge " + userChallengeId);
        }
        return entry;
    }

    /** Body {slot: playerId}: the player takes the free slot while its row has room. */
    private JsonElement addPlayer(Router.Request request) {
        JsonObject entry = editable(request);
        for (Map.Entry<String, JsonElement> pick : request.json().entrySet()) {
            String slot = pick.getKey();
            long playerId = Long.parseLong(pick.getValue().getAsString());
            JsonObject player = state.find("players", "id", playerId);
            if (player == null) {
                throw new Router.HttpError(404, "no player " + playerId);
            }
            JsonArray lineups = entry.getAsJsonArray("challengeLineups");
            int inRow = 0;
            for (JsonElement element : lineups) {
                JsonObject lineup = element.getAsJsonObject();
                if (lineup.get("slot").getAsString().equals(slot)) {
                    throw new Router.HttpError(400, "challenge.lineup.duplicate-slot");
                }
                if (lineup.getAsJsonObject("player").get("id").getAsLong() == playerId) {
                    throw new Router.HttpError(400, "challenge.lineup.duplicate-player");
                }
                if (lineup.get("slot").getAsString().charAt(0) == slot.charAt(0)) {
                    inRow++;
                }
            }
            if (inRow >= rowSize(entry, slot.charAt(0))) {
                throw new Router.HttpError(400, "challenge.lineup.invalid-slot-position");
            }
            JsonObject lineup = new JsonObject();
            lineup.addProperty("id", nextLineupId());
            lineup.add("player", player.deepCopy());
            lineup.addProperty("score", 0.0);
            lineup.addProperty("slot", slot);
            lineup.addProperty("userChallengeId", State.id(entry));
            lineup.addProperty("xp", 0);
            lineup.addProperty("live", false);
            lineups.add(lineup);
        }
        return entry;
    }

    /** Empties the slot of the path. */
    private JsonElement removePlayer(Router.Request request) {
        JsonObject entry = editable(request);
        String slot = request.param("slot");
        JsonArray lineups = entry.getAsJsonArray("challengeLineups");
        for (int i = 0; i < lineups.size(); i++) {
            if (lineups.get(i).getAsJsonObject().get("slot").getAsString().equals(slot)) {
                lineups.remove(i);
                return entry;
            }
        }
        throw new Router.HttpError(400, "challenge.lineup.player-not-in-lineup");
    }

    /** Body {"id": userChallengeId, "formationName": name}: a formation of the entry's type. */
    private JsonElement changeFormation(Router.Request request) {
        JsonObject body = request.json();
        JsonObject entry = editable(own(request, body.get("id").getAsLong()));
        String type = entry.getAsJsonObject("formation").get("type").getAsString();
        for (JsonObject formation : state.where("formations", "type", type)) {
            if (formation.get("name").getAsString().equals(body.get("formationName").getAsString())) {
                entry.add("formation", formation.deepCopy());
                // Players standing in rows the new formation no longer has room for leave the line-up.
                JsonArray kept = new JsonArray();
                for (JsonElement element : entry.getAsJsonArray("challengeLineups")) {
                    char row = element.getAsJsonObject().get("slot").getAsString().charAt(0);
                    int number = Integer.parseInt(element.getAsJsonObject().get("slot").getAsString().substring(1));
                    if (number <= rowSize(entry, row)) {
                        kept.add(element);
                    }
                }
                entry.add("challengeLineups", kept);
                return entry;
            }
        }
        throw new Router.HttpError(404, "no formation " + body.get("formationName"));
    }

    private JsonElement formations(Router.Request request) {
        JsonArray answer = new JsonArray();
        for (JsonObject formation : state.where("formations", "type", request.query("type"))) {
            answer.add(formation);
        }
        return answer;
    }

    /** Activates one of the user's own superpowers on the entry (once). */
    private JsonElement addSuperpower(Router.Request request) {
        JsonObject entry = editable(request);
        long superpowerId = request.longParam("superpowerId");
        JsonObject owned = null;
        for (JsonObject item : state.where("superpowers", "tfcUserId", State.id(request.user()))) {
            if (item.get("superpowerId").getAsLong() == superpowerId) {
                owned = item;
            }
        }
        if (owned == null) {
            throw new Router.HttpError(404, "no superpower " + superpowerId);
        }
        JsonArray active = entry.getAsJsonArray("superpowers");
        for (JsonElement element : active) {
            if (element.getAsJsonObject().get("superpowerId").getAsLong() == superpowerId) {
                return null;
            }
        }
        active.add(owned.deepCopy());
        entry.addProperty("superpower", true);
        return null;
    }

    private JsonElement removeSuperpower(Router.Request request) {
        JsonObject entry = editable(request);
        long superpowerId = request.longParam("superpowerId");
        JsonArray active = entry.getAsJsonArray("superpowers");
        for (int i = 0; i < active.size(); i++) {
            if (active.get(i).getAsJsonObject().get("superpowerId").getAsLong() == superpowerId) {
                active.remove(i);
                entry.addProperty("superpower", !active.isEmpty());
                return null;
            }
        }
        throw new Router.HttpError(404, "superpower " + superpowerId + " is not active");
    }

    private JsonElement ownedSuperpowers(Router.Request request) {
        JsonArray answer = new JsonArray();
        for (JsonObject item : state.where("superpowers", "tfcUserId", request.longParam("tfcUserId"))) {
            answer.add(item);
        }
        return answer;
    }

    /** The signed-in user's superpowers; with generalOnly=true those not tied to a team or player. */
    private JsonElement generalSuperpowers(Router.Request request) {
        boolean generalOnly = "true".equals(request.query("generalOnly"));
        JsonArray answer = new JsonArray();
        for (JsonObject item : state.where("superpowers", "tfcUserId", State.id(request.user()))) {
            if (!generalOnly || "GENERAL".equals(item.get("relation").getAsString())) {
                answer.add(item);
            }
        }
        return answer;
    }

    /** The entry of the path while its line-up can still change (its challenge neither live nor closed). */
    private JsonObject editable(Router.Request request) {
        return editable(own(request));
    }

    private JsonObject editable(JsonObject entry) {
        String status = state.find("challenges", "id", entry.get("challengeId").getAsLong()).get("status").getAsString();
        if (status.equalsIgnoreCase("LIVE") || status.equalsIgnoreCase("PROCESSED")) {
            throw new Router.HttpError(400, "user-challenge.lineup.challenge-status-invalid");
        }
        return entry;
    }

    /** How many players the entry's formation puts in a row ("A", "M", "D"; one goalkeeper). */
    private static int rowSize(JsonObject entry, char row) {
        JsonObject formation = entry.getAsJsonObject("formation");
        switch (row) {
            case 'A': return formation.get("attMax").getAsInt();
            case 'M': return formation.get("midMax").getAsInt();
            case 'D': return formation.get("defMax").getAsInt();
            case 'G': return 1;
            default: return 0;
        }
    }

    private long nextLineupId() {
        long max = 0;
        for (JsonElement entry : state.list("userChallenges")) {
            JsonElement lineups = entry.getAsJsonObject().get("challengeLineups");
            if (lineups != null && lineups.isJsonArray()) {
                for (JsonElement lineup : lineups.getAsJsonArray()) {
                    max = Math.max(max, State.id(lineup.getAsJsonObject()));
                }
            }
        }
        return max + 1;
    }
}
