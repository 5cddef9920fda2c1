package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's data, kept in memory. It starts as a copy of the seed file: a JSON object whose
 * named sections ("users", "nfts", "challenges", ...) are arrays of objects shaped like the app's
 * DTOs, so handlers answer them as they stand and change them in place. Sign-in tokens live
 * beside the sections. Handlers run one at a time (the router locks this object).
 */
final class State {

    /** Field names of app.user3.User as Gson maps them. */
    static final String USER_ID = "id";
    static final String USER_NICK = "nick";
    static final String USER_EMAIL = "email";
    static final String USER_FOLLOWERS = "followers";
    static final String USER_FOLLOWING = "following";
    static final String USER_IS_FOLLOW = "isFollow";

    private final JsonObject data;
    private final Map<String, Long> accessTokens = new HashMap<>();
    private final Map<String, Long> refreshTokens = new HashMap<>();
    private long tokenCounter;

    State(JsonObject seed) {
        this.data = seed.deepCopy();
    }

    /**
     * Reads the seed from the file named by the system property tfc.server.seed, else
     * stubs/server/seed.json under the working directory, else seed.json on the class path.
     */
    static State load() {
        String property = System.getProperty("tfc.server.seed");
        Path path = Path.of(property != null ? property : "stubs/server/seed.json");
        try {
            if (Files.isRegularFile(path)) {
                try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                    return new State(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
            for (String name : new String[] {"seed.json", "stubserver/seed.json"}) {
                InputStream in = State.class.getClassLoader().getResourceAsStream(name);
                if (in != null) {
                    try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                        return new State(JsonParser.parseReader(reader).getAsJsonObject());
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed " + path, e);
        }
        throw new IllegalStateException("no seed: " + path.toAbsolutePath() + " nor seed.json on the class path");
    }

    // ---- sections ----

    /** A section of the data; created empty when the seed has none. */
    synchronized JsonArray list(String section) {
        JsonElement element = data.get(section);
        if (element == null || !element.isJsonArray()) {
            element = new JsonArray();
            data.add(section, element);
        }
        return element.getAsJsonArray();
    }

    /** A plain value of the data (not a section), e.g. a template object; null when absent. */
    synchronized JsonElement value(String name) {
        return data.get(name);
    }

    /** The objects of a section whose field equals the value (compared as text). */
    synchronized List<JsonObject> where(String section, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : list(section)) {
            JsonObject object = element.getAsJsonObject();
            JsonElement got = object.get(field);
            if (got != null && !got.isJsonNull() && got.isJsonPrimitive()
                    && got.getAsString().equals(String.valueOf(value))) {
                found.add(object);
            }
        }
        return found;
    }

    /** The first object of a section whose field equals the value, or null. */
    synchronized JsonObject find(String section, String field, Object value) {
        List<JsonObject> found = where(section, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** One more than the largest "id" of the section. */
    synchronized long nextId(String section) {
        long max = 0;
        for (JsonElement element : list(section)) {
            max = Math.max(max, id(element.getAsJsonObject()));
        }
        return max + 1;
    }

    synchronized boolean remove(String section, JsonObject object) {
        return list(section).remove(object);
    }

    static long id(JsonObject object) {
        JsonElement id = object.get("id");
        return id == null || id.isJsonNull() ? 0 : id.getAsLong();
    }

    // ---- users and sign-in ----

    synchronized JsonObject user(long id) {
        return find("users", USER_ID, id);
    }

    synchronized JsonObject userByEmail(String email) {
        for (JsonObject user : users()) {
            JsonElement got = user.get(USER_EMAIL);
            if (got != null && !got.isJsonNull() && got.getAsString().equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    synchronized JsonObject userByNick(String nick) {
        for (JsonObject user : users()) {
            JsonElement got = user.get(USER_NICK);
            if (got != null && !got.isJsonNull() && got.getAsString().equalsIgnoreCase(nick)) {
                return user;
            }
        }
        return null;
    }

    synchronized List<JsonObject> users() {
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement element : list("users")) {
            users.add(element.getAsJsonObject());
        }
        return users;
    }

    /** Adds a user made from the seed's "newUser" template with a fresh id and the email. */
    synchronized JsonObject addUser(String email) {
        JsonElement template = data.get("newUser");
        JsonObject user = template != null && template.isJsonObject() ? template.getAsJsonObject().deepCopy() : new JsonObject();
        user.addProperty(USER_ID, nextId("users"));
        user.addProperty(USER_EMAIL, email);
        list("users").add(user);
        return user;
    }

    /** Removes the user, the user's tokens and the follows to and from the user. */
    synchronized void removeUser(JsonObject user) {
        long id = id(user);
        list("users").remove(user);
        accessTokens.values().removeIf(v -> v == id);
        refreshTokens.values().removeIf(v -> v == id);
        list("follows").asList().removeIf(e -> e.getAsJsonObject().get("followerId").getAsLong() == id
                || e.getAsJsonObject().get("userId").getAsLong() == id);
    }

    /** Gives the user a new access token and a new refresh token: {access, refresh}. */
    synchronized String[] issueTokens(long userId) {
        tokenCounter++;
        String access = "access-" + userId + "-" + tokenCounter;
        String refresh = "refresh-" + userId + "-" + tokenCounter;
        accessTokens.put(access, userId);
        refreshTokens.put(refresh, userId);
        return new String[] {access, refresh};
    }

    /** Trades a refresh token for new tokens; null when the token is unknown. */
    synchronized String[] refresh(String refreshToken) {
        Long userId = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (userId == null || user(userId) == null) {
            return null;
        }
        accessTokens.values().removeIf(v -> v.equals(userId));
        return issueTokens(userId);
    }

    synchronized JsonObject userByAccessToken(String token) {
        Long userId = token == null ? null : accessTokens.get(token);
        return userId == null ? null : user(userId);
    }

    /** The email a sign-in token of the provider ("google", "apple") stands for, or null. */
    synchronized String emailForSignIn(String provider, String idToken) {
        for (JsonElement element : list("signIns")) {
            JsonObject signIn = element.getAsJsonObject();
            if (signIn.get("provider").getAsString().equals(provider)
                    && signIn.get("idToken").getAsString().equals(idToken)) {
                return signIn.get("email").getAsString();
            }
        }
        return null;
    }

    // ---- follows: {"followerId": a, "userId": b} means a follows b ----

    synchronized boolean follows(long followerId, long userId) {
        for (JsonElement element : list("follows")) {
            JsonObject follow = element.getAsJsonObject();
            if (follow.get("followerId").getAsLong() == followerId && follow.get("userId").getAsLong() == userId) {
                return true;
            }
        }
        return false;
    }

    synchronized int count(String section, String field, long value) {
        return where(section, field, value).size();
    }

    /**
     * The user as the app is answered: a copy whose follower and following counts come from the
     * follows, and whose follow flag says whether the viewer follows this user.
     */
    synchronized JsonObject userView(JsonObject user, Long viewerId) {
        long id = id(user);
        JsonObject view = user.deepCopy();
        view.addProperty(USER_FOLLOWERS, count("follows", "userId", id));
        view.addProperty(USER_FOLLOWING, count("follows", "followerId", id));
        view.addProperty(USER_IS_FOLLOW, viewerId != null && follows(viewerId, id));
        return view;
    }
}
