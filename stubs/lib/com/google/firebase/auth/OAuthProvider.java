// Stand-in for Firebase Auth's com.google.firebase.auth.OAuthProvider (see FirebaseAuth): holds
// the provider id and the custom parameters.
package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;

public class OAuthProvider extends FederatedAuthProvider {
    private final String providerId;
    private final Map<String, String> customParameters;

    private OAuthProvider(String providerId, Map<String, String> customParameters) {
        this.providerId = providerId;
        this.customParameters = customParameters;
    }

    public String getProviderId() {
        return providerId;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    public static class Builder {
        private final String providerId;
        private final Map<String, String> customParameters = new HashMap<>();

        Builder(String providerId) {
            this.providerId = providerId;
        }

        public Builder addCustomParameter(String name, String value) {
            customParameters.put(name, value);
            return this;
        }

        public OAuthProvider build() {
            // The parameters are only copied and kept; nothing here sends them, where Firebase
            // passes them to the provider's sign-in page.
            return new OAuthProvider(providerId, new HashMap<>(customParameters));
        }
    }
}
