/*
 * Receives a connected API client together with a source object.
 */
package app.client;

import gmsapi.ApiDefinition;

public interface ResultCallback<T, U> {
    void onConnected(ApiDefinition.PlayerBuilder client, Object source);
}
