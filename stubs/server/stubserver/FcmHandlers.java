package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Push topics (app.fcm.FcmTopicService.FcmTopicApi). A registered device token is kept in
 * "fcmRegistrations" as {token, tfcUserId, topics}; a plain register subscribes it to the seed's
 * "fcmTopics", the match calls add or remove the topics of the body. Answers are
 * TopicContract.TopicRequestResponse: {"successTopics": [...]}.
 */
final class FcmHandlers {
    private final State state;

    FcmHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.put("fcm/register", request -> subscribe(request, request.field("token"), defaultTopics()));
        router.put("fcm/unregister", request -> unsubscribe(request, request.field("token"), null));
        router.post("fcm/register/match", request -> subscribe(request, token(request), topics(request)));
        router.put("fcm/unregister/match", request -> unsubscribe(request, token(request), topics(request)));
    }

    private JsonElement subscribe(Router.Request request, String token, JsonArray topics) {
        long userId = State.id(request.user());
        if (token == null || token.isBlank()) {
            throw new Router.HttpError(400, "missing token");
        }
        JsonObject registration = state.find("fcmRegistrations", "token", token);
        if (registration == null) {
            registration = new JsonObject();
            registration.addProperty("token", token);
            registration.add("topics", new JsonArray());
            state.list("fcmRegistrations").add(registration);
        }
        registration.addProperty("tfcUserId", userId);
        JsonArray subscribed = registration.getAsJsonArray("topics");
        for (JsonElement topic : topics) {
            if (!subscribed.contains(topic)) {
                subscribed.add(topic);
            }
        }
        return response(topics);
    }

    /** Without topics the token is dropped with all its topics. */
    private JsonElement unsubscribe(Router.Request request, String token, JsonArray topics) {
        request.user();
        JsonObject registration = token == null ? null : state.find("fcmRegistrations", "token", token);
        if (registration == null) {
            return response(new JsonArray());
        }
        JsonArray subscribed = registration.getAsJsonArray("topics");
        if (topics == null) {
            state.remove("fcmRegistrations", registration);
            return response(subscribed);
        }
        JsonArray removed = new JsonArray();
        for (JsonElement topic : topics) {
            if (subscribed.remove(topic)) {
                removed.add(topic);
            }
        }
        return response(removed);
    }

    private JsonArray defaultTopics() {
        JsonElement topics = state.value("fcmTopics");
        return topics != null && topics.isJsonArray() ? topics.getAsJsonArray().deepCopy() : new JsonArray();
    }

    /** Body of TopicContract.TopicRequestDTO: {"token": ..., "topics": [...]}. */
    private static String token(Router.Request request) {
        JsonElement token = request.json().get("token");
        return token == null || token.isJsonNull() ? null : token.getAsString();
    }

    private static JsonArray topics(Router.Request request) {
        JsonElement topics = request.json().get("topics");
        return topics != null && topics.isJsonArray() ? topics.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject response(JsonArray topics) {
        JsonObject response = new JsonObject();
        response.add("successTopics", topics);
        return response;
    }
}
