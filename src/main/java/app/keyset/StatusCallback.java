/*
 * A caller reports success through onUser, with the request and the user it resolved to, and
 * failure through onFailure, with a Play services Status.
 */
package app.keyset;

import com.google.android.gms.common.api.Status;

import keyset.UserEntry;

/** Receives the user an account request resolved to, together with the request, or its failure. */
public interface StatusCallback {
    void onUser(IdentifiedRequest request, UserEntry user);

    void onFailure(Status status);
}
