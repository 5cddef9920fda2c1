/*
 * Carries only the token that an account-info call is made with; AuthBackend.O1 takes it.
 */
package app.keyset;

/** Asks for the account the token belongs to. */
public final class AccountInfoRequest {
    public final String token;

    public AccountInfoRequest(String token) {
        this.token = token;
    }
}
