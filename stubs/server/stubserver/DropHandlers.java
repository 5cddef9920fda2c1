package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The marketplace's drops (app.drop2.DropRemoteDataSource.DropApi) and drop event rooms
 * (app.dropevent.AppDropEventService.DropEventApi). Drops are the "drops" entries (app.drop.Drop:
 * status 2 published, 3 active, 4 sold out); each drop's room is a "dropRooms" entry
 * (app.drop.DropEventRoom, keyed by "drop_id") whose "users" list holds the users who joined it
 * (app.drop.DropEventRoomUser); the room sent to a user carries that user as "currentUser". A
 * bought drop is paid in coins at its mobile coin price, adds a "dropOrders" entry {dropId,
 * tfcUserId, count} and counts the items as sold.
 *
 * The room's live socket ws/user/{userId}/drop-event-room/{roomId}
 * (app.websocket.LiveDropWebSocketEvent) sends app.drop.DropEventLive messages: once open, the
 * room's state (its status, processed users, the user's place and turn, the items left); after
 * each purchase, the items left to every socket open on the drop's room.
 */
final class DropHandlers {
    private static final int STATUS_PUBLISHED = 2;
    private static final int STATUS_ACTIVE = 3;
    private static final int STATUS_SOLD_OUT = 4;
    private static final int USER_WAITING = 1;
    private static final int USER_BUYING = 2;
    private static final int ROOM_QUEUING = 2;
    private static final int ROOM_OPEN = 3;
    private static final int ROOM_CLOSED = 4;
    private static final int PLATFORM_MOBILE = 1;
    private static final int PRICE_COINS = 1;

    private final State state;
    /** The open room sockets: {roomId, userId} of each. */
    private final Map<WebSocketFront.Session, long[]> roomSockets = new ConcurrentHashMap<>();

    DropHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.get("marketplace-api/drops", this::drops);
        router.get("marketplace-api/drops/{dropId}", this::drop);
        router.get("marketplace-api/drops/{dropId}/drop-event-room", this::room);
        router.post("marketplace-api/drops/{dropId}/drop-event-room/join", this::join);
        router.post("marketplace-api/drops/{dropId}/buy", this::buy);
        router.webSocket("/ws/user/{userId}/drop-event-room/{roomId}", new RoomSocket());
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

    /**
     * Body {"count": n}: takes the price of n from the user's coins, records the order and counts
     * the items as sold; 409 when too few are left, 400 when the coins don't reach.
     */
    private JsonElement buy(Router.Request request) {
        JsonObject user = request.user();
        JsonObject drop = dropById(request.longParam("dropId"));
        JsonElement countField = request.json().get("count");
        int count = countField == null ? 0 : countField.getAsInt();
        int left = drop.get("total").getAsInt() - drop.get("sold").getAsInt();
        if (count <= 0 || count > left) {
            throw new Router.HttpError(409, "cannot buy " + count + " of " + left + " items left");
        }
        double price = coinPrice(drop) * count;
        double coins = user.get("coins").getAsDouble();
        if (coins < price) {
            throw new Router.HttpError(400, "not enough coins");
        }
        user.addProperty("coins", coins - price);
        drop.addProperty("sold", drop.get("sold").getAsInt() + count);
        if (count == left) {
            drop.addProperty("status", STATUS_SOLD_OUT);
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", state.nextId("dropOrders"));
        order.addProperty("dropId", State.id(drop));
        order.addProperty("tfcUserId", State.id(user));
        order.addProperty("count", count);
        state.list("dropOrders").add(order);
        JsonObject room = state.find("dropRooms", "drop_id", State.id(drop));
        roomSockets.forEach((session, socket) -> {
            if (room != null && socket[0] == State.id(room)) {
                soldEvents(drop, socket[0]).forEach(event -> session.sendText(event.toString()));
            }
        });
        return null;
    }

    /** The drop's price of one item in coins on the mobile platform; 0 when it has none. */
    private static double coinPrice(JsonObject drop) {
        for (JsonElement platform : drop.getAsJsonArray("payment_platform")) {
            if (platform.getAsJsonObject().get("platform").getAsInt() == PLATFORM_MOBILE) {
                for (JsonElement price : platform.getAsJsonObject().getAsJsonArray("price")) {
                    if (price.getAsJsonObject().get("type").getAsInt() == PRICE_COINS) {
                        return price.getAsJsonObject().get("value").getAsDouble();
                    }
                }
            }
        }
        return 0;
    }

    /** A room socket: sends the room's state once open; the app sends nothing on it. */
    private final class RoomSocket implements Router.WebSocketRoute {
        @Override
        public void onOpen(WebSocketFront.Session session, Map<String, String> params) {
            long roomId = Long.parseLong(params.get("roomId"));
            long userId = Long.parseLong(params.get("userId"));
            synchronized (state) {
                JsonObject room = state.find("dropRooms", "id", roomId);
                if (room == null) {
                    return;
                }
                roomSockets.put(session, new long[] {roomId, userId});
                roomEvents(room, userId).forEach(event -> session.sendText(event.toString()));
            }
        }

        @Override
        public void onText(WebSocketFront.Session session, String text) {
        }

        @Override
        public void onClose(WebSocketFront.Session session) {
            roomSockets.remove(session);
        }
    }

    /** The room's state for the user, as the live events that set it. */
    private List<JsonObject> roomEvents(JsonObject room, long userId) {
        long roomId = State.id(room);
        List<JsonObject> events = new ArrayList<>();
        int status = room.get("status").getAsInt();
        if (status == ROOM_QUEUING) {
            events.add(event("ROOM_QUEUING_STARTED", roomId));
        } else if (status == ROOM_OPEN) {
            events.add(event("ROOM_OPENED", roomId));
            events.add(event("ROOM_PROCESSED_USERS_COUNT_UPDATED", roomId,
                    "processedUsersCount", room.get("processed_users_count").getAsString()));
        } else if (status == ROOM_CLOSED) {
            events.add(event("ROOM_CLOSED", roomId));
        }
        JsonObject user = roomUser(room, userId);
        if (user != null) {
            int userStatus = user.get("status").getAsInt();
            if (userStatus == USER_WAITING) {
                events.add(event("ROOM_USER_JOINED", roomId));
            }
            events.add(event("ROOM_ORDER_ASSIGNED", roomId, "order", user.get("assigned_order").getAsString(),
                    "buyingStartedAtUTC", user.get("buying_started_at").getAsString()));
            if (userStatus == USER_BUYING) {
                events.add(event("ROOM_USER_BUYING_STARTED", roomId));
            }
        }
        events.addAll(soldEvents(dropById(room.get("drop_id").getAsLong()), roomId));
        return events;
    }

    /** The items left, and the sell-out once none are. */
    private static List<JsonObject> soldEvents(JsonObject drop, long roomId) {
        List<JsonObject> events = new ArrayList<>();
        int left = drop.get("total").getAsInt() - drop.get("sold").getAsInt();
        events.add(event("DROP_ITEM_SOLD", roomId, "remainingItemsCount", String.valueOf(left)));
        if (drop.get("status").getAsInt() == STATUS_SOLD_OUT) {
            events.add(event("ROOM_SOLD_OUT", roomId));
        }
        return events;
    }

    /** An app.drop.DropEventLive: its type, its payload of texts (the room's id and the pairs given) and the time. */
    private static JsonObject event(String type, long roomId, String... pairs) {
        JsonObject payload = new JsonObject();
        payload.addProperty("roomId", String.valueOf(roomId));
        for (int i = 0; i < pairs.length; i += 2) {
            payload.addProperty(pairs[i], pairs[i + 1]);
        }
        JsonObject event = new JsonObject();
        event.addProperty("type", type);
        event.add("payload", payload);
        event.addProperty("time", System.currentTimeMillis());
        return event;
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
