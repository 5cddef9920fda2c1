package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Sign-in (app.auth2.AppAuthService): a Google or Apple id token named in the seed's "signIns"
 * signs in the user with that email (made from the "newUser" template on first sign-in); the
 * answer is the app's AuthService.AuthToken, whose idToken the app then sends as its bearer token.
 */
final class AuthHandlers {
    private final State state;

    AuthHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.post("auth/google", request -> signIn("google", request));
        router.post("auth/apple", request -> signIn("apple", request));
        router.post("auth/refresh", this::refresh);
    }

    private JsonElement signIn(String provider, Router.Request request) {
        JsonElement idToken = request.json().get("idToken");
        String email = idToken == null || idToken.isJsonNull() ? null : state.emailForSignIn(provider, idToken.getAsString());
        if (email == null) {
            throw new Router.HttpError(401, "unknown " + provider + " id token");
        }
        JsonObject user = state.userByEmail(email);
        if (user == null) {
            user = state.addUser(email);
        }
        return authToken(user, state.issueTokens(State.id(user)));
    }

    private JsonElement refresh(Router.Request request) {
        JsonElement refreshToken = request.json().get("refreshToken");
        String[] tokens = state.refresh(refreshToken == null || refreshToken.isJsonNull() ? null : refreshToken.getAsString());
        if (tokens == null) {
            throw new Router.HttpError(401, "unknown refresh token");
        }
        return authToken(state.userByAccessToken(tokens[0]), tokens);
    }

    /** Fields of app.auth2.AuthService.AuthToken. */
    private static JsonObject authToken(JsonObject user, String[] tokens) {
        JsonObject token = new JsonObject();
        token.addProperty("idToken", tokens[0]);
        token.addProperty("refreshToken", tokens[1]);
        token.add("email", user.get(State.USER_EMAIL));
        token.addProperty("emailVerified", true);
        token.addProperty("expiresIn", "3600");
        token.addProperty("localId", String.valueOf(State.id(user)));
        token.addProperty("tokenType", "Bearer");
        return token;
    }
}
