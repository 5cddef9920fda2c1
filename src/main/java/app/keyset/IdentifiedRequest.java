/*
 * Holds one issued token set as immutable fields. The Long fields are boxed, so they may be null.
 * ApiClient.submit passes it to updateAccount together with the account update.
 */
package app.keyset;

/**
 * The token an account request was made with: the refresh token, the access token sent with
 * account calls, its lifetime in seconds, its type and when it was issued. Passed back with the
 * user to the status callback.
 */
public final class IdentifiedRequest implements Request {
    public final String refreshToken;
    public final String token;
    public final Long expiresIn;
    public final String tokenType;
    public final Long issuedAt;

    public IdentifiedRequest(String refreshToken, String token, Long expiresIn, String tokenType, Long issuedAt) {
        this.refreshToken = refreshToken;
        this.token = token;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
        this.issuedAt = issuedAt;
    }
}
