package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * The player's account (app.user2.AppUserService.UserServiceApi and
 * app.user.UserRemoteDataSource.UserApi): the signed-in user, username, consent and push flags,
 * wallet address, items sent to the user ("transfers") and owned items ("nfts"), account deletion.
 * A user is answered with the default outfit as the user's "outfit", where the user has one.
 */
final class UserHandlers {
    /** Fields of app.user3.User that these endpoints change. */
    static final String USER_BODY_TYPE = "bodyType";
    static final String USER_EMAIL_CONSENT = "isEmailConsent";
    static final String USER_FLOW_ADDRESS = "flowPublicAddress";

    private final State state;
    private final WardrobeHandlers wardrobe;

    UserHandlers(State state) {
        this.state = state;
        this.wardrobe = new WardrobeHandlers(state);
    }

    void register(Router router) {
        router.get("tfc-users/me", request -> me(request.user()));
        router.patch("tfc-users/email-consent", this::emailConsent);
        router.get("tfc-users/availability", this::availability);
        router.patch("tfc-users/username", this::username);
        router.get("tfc-users/id", this::idByUsername);
        router.get("tfc-users/items/for-transfer", this::transfers);
        router.get("tfc-users/items/for-transfer/available",
                request -> new JsonPrimitive(!state.where("transfers", "tfcUserId", State.id(request.user())).isEmpty()));
        router.put("tfc-users/items/{nftId}/accept-transfer", this::acceptTransfer);
        router.get("tfc-users/{userId}/nfts/count",
                request -> new JsonPrimitive(state.count("nfts", "tfcUserId", request.longParam("userId"))));
        router.put("users/blockchain-account/connect", this::connectWallet);
        router.get("tfc-users/{userId}", this::userById);
        router.delete("tfc-users/delete", this::deleteMe);
    }

    private JsonElement me(JsonObject user) {
        return view(user, State.id(user));
    }

    private JsonObject view(JsonObject user, Long viewerId) {
        JsonObject view = state.userView(user, viewerId);
        JsonObject outfit = wardrobe.defaultOutfit(State.id(user));
        if (outfit != null) {
            view.add("outfit", outfit);
        }
        return view;
    }

    /** The body holds "emailConsent" (User.isEmailConsent) or "pushEnabled" (kept in the user's account). */
    private JsonElement emailConsent(Router.Request request) {
        JsonObject user = request.user();
        for (Map.Entry<String, JsonElement> entry : request.json().entrySet()) {
            if (entry.getKey().equals("emailConsent")) {
                user.add(USER_EMAIL_CONSENT, entry.getValue());
            } else {
                account(State.id(user)).add(entry.getKey(), entry.getValue());
            }
        }
        return me(user);
    }

    private JsonElement availability(Router.Request request) {
        String username = request.query("username");
        if (username == null) {
            throw new Router.HttpError(400, "missing username");
        }
        JsonObject owner = state.userByNick(username.trim());
        Long viewer = request.viewerId();
        return new JsonPrimitive(!username.isBlank() && (owner == null || (viewer != null && State.id(owner) == viewer)));
    }

    private JsonElement username(Router.Request request) {
        JsonObject user = request.user();
        JsonObject body = request.json();
        JsonElement username = body.get("username");
        if (username == null || username.isJsonNull() || username.getAsString().isBlank()) {
            throw new Router.HttpError(400, "missing username");
        }
        JsonObject owner = state.userByNick(username.getAsString().trim());
        if (owner != null && owner != user) {
            throw new Router.HttpError(409, "username taken");
        }
        user.addProperty(State.USER_NICK, username.getAsString().trim());
        if (body.has("bodyType")) {
            user.add(USER_BODY_TYPE, body.get("bodyType"));
        }
        return me(user);
    }

    private JsonElement idByUsername(Router.Request request) {
        String username = request.query("username");
        JsonObject user = username == null ? null : state.userByNick(username);
        if (user == null) {
            throw new Router.HttpError(404, "no user " + username);
        }
        return new JsonPrimitive(State.id(user));
    }

    private JsonElement userById(Router.Request request) {
        JsonObject user = state.user(request.longParam("userId"));
        if (user == null) {
            throw new Router.HttpError(404, "no user " + request.param("userId"));
        }
        return view(user, request.viewerId());
    }

    /** Items sent to the user: "transfers" entries (ShopNftSeries) whose tfcUserId is the user. */
    private JsonElement transfers(Router.Request request) {
        JsonArray items = new JsonArray();
        for (JsonObject item : state.where("transfers", "tfcUserId", State.id(request.user()))) {
            items.add(item);
        }
        return items;
    }

    /** Moves the sent item from "transfers" to the user's "nfts". */
    private JsonElement acceptTransfer(Router.Request request) {
        long userId = State.id(request.user());
        long nftId = request.longParam("nftId");
        for (JsonObject item : state.where("transfers", "tfcUserId", userId)) {
            if (State.id(item) == nftId) {
                state.remove("transfers", item);
                state.list("nfts").add(item);
                return item;
            }
        }
        throw new Router.HttpError(404, "no item " + nftId + " sent to user " + userId);
    }

    /** Body of AppUserService.UserWalletConnectRequest: {"blockchain": "FLOW", "address": ...}. */
    private JsonElement connectWallet(Router.Request request) {
        JsonObject user = request.user();
        JsonElement address = request.json().get("address");
        if (address == null || address.isJsonNull() || address.getAsString().isBlank()) {
            throw new Router.HttpError(400, "missing address");
        }
        user.add(USER_FLOW_ADDRESS, address);
        return null;
    }

    private JsonElement deleteMe(Router.Request request) {
        state.removeUser(request.user());
        return null;
    }

    /** Server-side settings of a user that are not User fields ("accounts" entries). */
    private JsonObject account(long userId) {
        JsonObject account = state.find("accounts", "tfcUserId", userId);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("tfcUserId", userId);
            state.list("accounts").add(account);
        }
        return account;
    }
}
