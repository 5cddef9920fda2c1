package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The marketplace's drops (app.drop2.DropRemoteDataSource.DropApi) and drop event rooms
 * (app.dropevent.AppDropEventService.DropEventApi). Drops are the "drops" entries (app.drop.Drop:
 * status 2 published, 3 active, 4 sold out); each drop's room is a "dropRooms" entry
 * (app.drop.DropEventRoom, keyed by "drop_id") whose "users" list holds the users who joined it
 * (app.drop.DropEventRoomUser); the room sent to a user carries that user as "currentUser". A
 * bought drop adds a "dropOrders" entry {dropId, tfcUserId, count} and counts the items as sold.
 */
final class DropHandlers {
    private static final int STATUS_PUBLISHED = 2;
    private static final int STATUS_ACTIVE = 3;
    private static final int STATUS_SOLD_OUT = 4;
    private static final int USER_WAITING = 1;
    private static final int USER_BUYING = 2;

    private final State state;

    DropHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.get("marketplace-api/drops", this::drops);
        router.get("marketplace-api/drops/{dropId}", this::drop);
        router.get("marketplace-api/drops/{dropId}/drop-event-room", this::room);
        router.post("marketplace-api/drops/{dropId}/drop-event-room/join", this::join);
        router.post("marketplace-api/drops/{dropId}/buy", this::buy);
    }

    /**
     * One page of drops (page_token from 0, page_size 50 when not given), filtered by status
     * ("PUBLISHED": published or active, "SOLD_OUT") or by a search in the title.
     */
    private JsonElement drops(Router.Request request) {
        int page = number(request.query("page_token"), 0);
        int size = number(request.query("page_size"), 50);
        String status = request.query("status");
        String search = request.query("search");
        JsonArray matching = new JsonArray();
        for (JsonElement element : state.list("drops")) {
            JsonObject drop = element.getAsJsonObject();
            int dropStatus = drop.get("status").getAsInt();
            if ("PUBLISHED".equals(status) && dropStatus != STATUS_PUBLISHED && dropStatus != STATUS_ACTIVE) {
                continue;
            }
            if ("SOLD_OUT".equals(status) && dropStatus != STATUS_SOLD_OUT) {
                continue;
            }
            if (search != null && !drop.get("title").getAsString().toLowerCase().contains(search.toLowerCase())) {
                continue;
            }
            matching.add(drop);
        }
        JsonArray pageDrops = new JsonArray();
        for (int i = page * size; i < Math.min(matching.size(), (page + 1) * size); i++) {
            pageDrops.add(matching.get(i));
        }
        JsonObject response = new JsonObject();
        response.add("drops", pageDrops);
        response.addProperty("next_page_token", (page + 1) * size < matching.size() ? page + 1 : 0);
        return response;
    }

    private JsonElement drop(Router.Request request) {
        return dropById(request.longParam("dropId"));
    }

    private JsonElement room(Router.Request request) {
        return roomView(roomOf(request.longParam("dropId")), State.id(request.user()));
    }

    /**
     * The user joins the queue with the next place in the order: the first
     * users_per_period_count places after the processed users buy at once, the others wait.
     */
    private JsonElement join(Router.Request request) {
        JsonObject room = roomOf(request.longParam("dropId"));
        long userId = State.id(request.user());
        if (roomUser(room, userId) == null) {
            JsonArray users = room.getAsJsonArray("users");
            JsonObject user = new JsonObject();
            user.addProperty("room_id", State.id(room));
            user.addProperty("user_id", userId);
            int order = users.size() + 1;
            boolean turn = order <= room.get("processed_users_count").getAsInt()
                    + room.get("users_per_period_count").getAsInt();
            user.addProperty("status", turn ? USER_BUYING : USER_WAITING);
            user.addProperty("assigned_order", order);
            user.addProperty("buying_started_at", turn ? System.currentTimeMillis() : room.get("opening_at").getAsLong());
            user.addProperty("is_whitelisted", false);
            users.add(user);
        }
        return roomView(room, userId);
    }

    /** Body {"count": n}: records the order and counts the items as sold; 409 when too few are left. */
    private JsonElement buy(Router.Request request) {
        JsonObject drop = dropById(request.longParam("dropId"));
        JsonElement countField = request.json().get("count");
        int count = countField == null ? 0 : countField.getAsInt();
        int left = drop.get("total").getAsInt() - drop.get("sold").getAsInt();
        if (count <= 0 || count > left) {
            throw new Router.HttpError(409, "cannot buy " + count + " of " + left + " items left");
        }
        drop.addProperty("sold", drop.get("sold").getAsInt() + count);
        if (count == left) {
            drop.addProperty("status", STATUS_SOLD_OUT);
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", state.nextId("dropOrders"));
        order.addProperty("dropId", State.id(drop));
        order.addProperty("tfcUserId", State.id(request.user()));
        order.addProperty("count", count);
        state.list("dropOrders").add(order);
        return null;
    }

    private JsonObject dropById(long dropId) {
        JsonObject drop = state.find("drops", "id", dropId);
        if (drop == null) {
            throw new Router.HttpError(404, "no drop " + dropId);
        }
        return drop;
    }

    private JsonObject roomOf(long dropId) {
        dropById(dropId);
        JsonObject room = state.find("dropRooms", "drop_id", dropId);
        if (room == null) {
            throw new Router.HttpError(404, "drop " + dropId + " has no event room");
        }
        return room;
    }

    private static JsonObject roomUser(JsonObject room, long userId) {
        for (JsonElement element : room.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("user_id").getAsLong() == userId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject roomView(JsonObject room, long userId) {
        JsonObject view = room.deepCopy();
        view.remove("users");
        JsonObject user = roomUser(room, userId);
        if (user != null) {
            view.add("currentUser", user.deepCopy());
        }
        return view;
    }

    private static int number(String value, int fallback) {
        if (value == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
