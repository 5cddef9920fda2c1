/*
 * Pairs a listener event with a component factory that passes creation to
 * FirebaseInstallationsRegistrar. It also has two static helpers, one for hashing and one for
 * naming a status code.
 */
package app.components;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import container.CellEmptyStateBinding;

public final class InstallationsRegistrar implements events.ListenerList.Event, container.Factory {
    /**
     * Adds the float's hash to the running hash before multiplying. For example, value 0f (hash
     * 0), hash 5 and multiplier 31 give (0 + 5) * 31 = 155.
     */
    public static int combineHash(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    @Override
    public void invoke(Object listener) {
        // Only the listener's type is checked here.
        EventListener l = (EventListener) listener;
    }

    public InstallationsRegistrar() {}

    public InstallationsRegistrar(EventListener.EventInfo sink, int value, long first, long second) {}

    /**
     * Status 1 maps to OK and 2 to BAD_CONFIG; any other code returns the four-letter text null,
     * not a null reference.
     */
    public static String getState(int status) {
        return status == 1 ? "OK"
                : status == 2 ? "BAD_CONFIG"
                : "null";
    }

    @Override
    public Object create(CellEmptyStateBinding c) {
        return FirebaseInstallationsRegistrar.a(c);
    }
}
