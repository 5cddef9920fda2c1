package app.keyset;

import keyset.UserEntry;

/** Receives the user an account request resolved to, together with the request. */
public interface StatusCallback {
    void onUser(IdentifiedRequest request, UserEntry user);
}
