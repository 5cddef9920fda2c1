/*
 * Adapts OnContextAvailableListener to a callback with no parameters.
 */
package contextaware;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/** A context-available listener that needs no context: the call is handed on without it. */
public interface ContextAvailableListener extends OnContextAvailableListener {
    void onContextAvailable();

    @Override
    default void onContextAvailable(Context context) {
        // The given context is dropped, so implementers never see it.
        onContextAvailable();
    }
}
