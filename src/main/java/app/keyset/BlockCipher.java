/*
 * ApiClient.submit passes this to updateAccount as the error reporter.
 */
package app.keyset;

/** Callback of an account request: a response, or an error message. */
public interface BlockCipher {
    void onError(String message);

    void onResponse(Request response);
}
