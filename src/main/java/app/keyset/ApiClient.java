/*
 * Wraps an AuthBackend; the static submit passes an account update, its token and both callbacks
 * to the backend's updateAccount unchanged.
 */
package app.keyset;

/** Sends account requests to the backend. */
public final class ApiClient {
    public final AuthBackend service;

    public ApiClient(AuthBackend service) {
        this.service = service;
    }

    /** Sends an account update made with the token; errors go to the given reporter. */
    public static void submit(ApiClient client, StatusCallback callback, BlockCipher errors, IdentifiedRequest token, AuthRequest request) {
        client.service.updateAccount(request, token, callback, errors);
    }
}
