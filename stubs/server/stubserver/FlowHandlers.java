package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * The Flow access node the wallet sends the app's transactions to (the Flow REST API:
 * POST v1/transactions, GET v1/transaction_results/{id}), with the game's own reaction to them.
 * A transaction runs at once and is sealed ("flowTransactions"). The items' batchBurn transaction
 * (TFCItems.Collection.batchBurn(burnIDs, requestID)) burns the items of a pending request whose
 * id is its requestID: a bag opening ("bagOpenings", its bag's token) or a burn request
 * ("burnRequests", the tokens of its items); the server then completes the request. A burn of
 * other tokens, or for an unknown or finished request, fails with an error message and burns
 * nothing. Other transactions (the account set-up) change nothing here.
 */
final class FlowHandlers {
    private final State state;

    FlowHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.post("v1/transactions", this::send);
        router.get("v1/transaction_results/{transactionId}", request -> {
            JsonObject transaction = state.find("flowTransactions", "id", request.param("transactionId"));
            if (transaction == null) {
                throw new Router.HttpError(404, "no transaction " + request.param("transactionId"));
            }
            JsonObject result = new JsonObject();
            // Any stored transaction is reported Sealed at once and with no events, unlike a Flow
            // access node, whose results pass through Pending and later states and list the events
            // the transaction emitted.
            result.addProperty("status", "Sealed");
            result.add("status_code", transaction.get("status_code"));
            result.add("error_message", transaction.get("error_message"));
            result.add("events", new JsonArray());
            return result;
        });
    }

    private JsonElement send(Router.Request request) {
        JsonObject body = request.json();
        Base64.Decoder decoder = Base64.getDecoder();
        // Only the script and arguments are read; the proposal key, payer, authorizers and
        // signatures, which a Flow network checks, are ignored here.
        String script = new String(decoder.decode(body.get("script").getAsString()), StandardCharsets.UTF_8);
        List<JsonObject> arguments = new ArrayList<>();
        if (body.has("arguments")) {
            for (JsonElement argument : body.getAsJsonArray("arguments")) {
                arguments.add(JsonParser.parseString(
                        new String(decoder.decode(argument.getAsString()), StandardCharsets.UTF_8)).getAsJsonObject());
            }
        }
        String error = script.contains(".batchBurn(") ? burn(arguments) : "";
        JsonObject transaction = new JsonObject();
        // The id is a SHA-256 hash of the body and the count of transactions so far, whereas Flow
        // derives a transaction's id from the transaction itself.
        transaction.addProperty("id", transactionId(body.toString() + state.list("flowTransactions").size()));
        transaction.addProperty("status_code", error.isEmpty() ? 0 : 1);
        transaction.addProperty("error_message", error);
        state.list("flowTransactions").add(transaction);
        JsonObject answer = new JsonObject();
        answer.add("id", transaction.get("id"));
        return answer;
    }

    /** Runs batchBurn(itemIDs: [UInt64], requestID: String); the error message, or "" when done. */
    private String burn(List<JsonObject> arguments) {
        if (arguments.size() != 2) {
            return "batchBurn takes itemIDs and requestID";
        }
        List<Long> tokens = new ArrayList<>();
        for (JsonElement token : arguments.get(0).getAsJsonArray("value")) {
            tokens.add(Long.parseLong(token.getAsJsonObject().get("value").getAsString()));
        }
        String requestId = arguments.get(1).get("value").getAsString();
        JsonObject opening = state.find("bagOpenings", "id", requestId);
        if (opening != null) {
            JsonObject bag = state.find("bags", "id", opening.get("bagNftId").getAsLong());
            if (!"PENDING".equals(opening.get("status").getAsString()) || bag == null
                    || !tokens.equals(List.of(bag.get("flowId").getAsLong()))) {
                return "request " + requestId + " doesn't burn the tokens " + tokens;
            }
            BagHandlers.open(state, opening);
            return "";
        }
        JsonObject burn = state.find("burnRequests", "id", requestId);
        if (burn != null && "PENDING".equals(burn.get("status").getAsString())) {
            List<Long> expected = new ArrayList<>();
            for (JsonElement nftId : burn.getAsJsonArray("nfts")) {
                JsonObject nft = state.find("nfts", "id", nftId.getAsLong());
                expected.add(nft == null ? -1 : nft.get("flowId").getAsLong());
            }
            if (expected.size() == tokens.size() && expected.containsAll(tokens)) {
                BurnHandlers.complete(state, burn);
                return "";
            }
        }
        return "request " + requestId + " doesn't burn the tokens " + tokens;
    }

    private static String transactionId(String seed) {
        try {
            StringBuilder id = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8))) {
                id.append(String.format("%02x", b));
            }
            return id.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
