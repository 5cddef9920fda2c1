/*
 * Lifecycle observer that writes into the started flag of the ViewTreeWatcher it was built with.
 * Other code can read that flag to know the observed lifecycle's state.
 */
package app.viewtree;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import rs.j_2;

// Tracks whether the observed lifecycle is between ON_START and ON_STOP
public final class StartStopObserver implements LifecycleEventObserver {
    public final ViewTreeWatcher owner;

    public StartStopObserver(ViewTreeWatcher viewTreeWatcher) {
        this.owner = viewTreeWatcher;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        j_2.f("this$0", this.owner);
        // Every other event, such as ON_RESUME or ON_PAUSE, leaves the flag unchanged.
        if (event == Lifecycle.Event.ON_START) {
            this.owner.started = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            this.owner.started = false;
        }
    }
}
