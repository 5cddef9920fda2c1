package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * KYC (app.kyc.AppKycService.KycServiceApi): the countries of the seed's "kycCountries", the
 * signed-in user's region (the user's "country"), and the posted region, which becomes the user's
 * country and marks the user's KYC as done ("kycDone").
 */
final class KycHandlers {
    private final State state;

    KycHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.get("v2/kyc/current-region", this::currentRegion);
        router.get("v2/kyc/countries", request -> {
            request.user();
            return state.list("kycCountries");
        });
        router.post("v2/kyc", this::verify);
    }

    private JsonElement currentRegion(Router.Request request) {
        JsonElement country = request.user().get("country");
        // A user without a country is placed where the request comes from: here the preselected
        // KYC country.
        for (JsonElement candidate : state.list("kycCountries")) {
            if ((country == null || country.isJsonNull()) && candidate.getAsJsonObject().get("preselected").getAsBoolean()) {
                country = candidate;
            }
        }
        if (country == null || country.isJsonNull()) {
            throw new Router.HttpError(404, "no region");
        }
        return country;
    }

    /** Body {"currentRegion": codeA3, "overEighteen": true}. */
    private JsonElement verify(Router.Request request) {
        JsonObject user = request.user();
        JsonObject body = request.json();
        String code = body.has("currentRegion") ? body.get("currentRegion").getAsString() : "";
        JsonObject country = null;
        for (JsonElement candidate : state.list("kycCountries")) {
            if (code.equals(candidate.getAsJsonObject().get("codeA3").getAsString())) {
                country = candidate.getAsJsonObject();
            }
        }
        if (country == null) {
            throw new Router.HttpError(400, "unknown region " + code);
        }
        user.add("country", country.deepCopy());
        user.addProperty("kycDone", true);
        return JsonNull.INSTANCE;
    }
}
