package app.client;

import gmsbase.ConnectionOutcome;

/**
 * Receives the outcome when a connection attempt fails.
 */
public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionOutcome connectionOutcome);
}
