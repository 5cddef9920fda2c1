/*
 * Bundles three roles: a listener event, a component factory that passes creation to
 * RemoteConfigRegistrar, and a parser factory. It also has static helpers for building a string
 * and naming a status.
 */
package app.components;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import media.Player;

import container.CellEmptyStateBinding;

public final class RemoteConfigRegistrar2 implements events.ListenerList.Event, container.Factory, parsing.ParserFactory {
    /**
     * Appends prefix, first, middle and second, in that order, into a builder presized to
     * capacity. For example, (16, "a", 1, "-", 2) gives a1-2.
     */
    public static String getRe(int capacity, String prefix, int first, String middle, int second) {
        return new StringBuilder(capacity)
                .append(prefix)
                .append(first)
                .append(middle)
                .append(second)
                .toString();
    }

    @Override
    public parsing.Parser[] createParsers() {
        // Each call returns a new one-element array holding a fresh BasicParser.
        return new parsing.Parser[]{new formats.BasicParser()};
    }

    @Override
    public void invoke(Object listener) {
        // Only the listener's type is checked here.
        EventListener l = (EventListener) listener;
    }

    public RemoteConfigRegistrar2() {}

    public RemoteConfigRegistrar2(int kind,
                                  Player.Position first,
                                  Player.Position second,
                                  EventListener.EventInfo sink) {}

    /**
     * 1 maps to OK, 2 to BAD_CONFIG and 3 to AUTH_ERROR; any other code yields the text null.
     */
    public static String getState(int status) {
        return status == 1 ? "OK"
                : status == 2 ? "BAD_CONFIG"
                : status == 3 ? "AUTH_ERROR"
                : "null";
    }

    @Override
    public Object create(CellEmptyStateBinding c) {
        return RemoteConfigRegistrar.a(c);
    }
}
