/*
 * Receives the ConnectionResult of a connection attempt that failed.
 */
package app.client;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult connectionOutcome);
}
