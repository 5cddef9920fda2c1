/*
 * Holds two arbitrary objects for use as a Mapper and a listener event; map reads the first as an
 * UnsupportedQuery and its input as a SqlDatabase, and invoke only casts its argument to
 * PlaybackListener, throwing NullPointerException on null.
 */
package app.handlers;

import app.arch.Mapper;
import app.components.PlaybackListener;
import app.sqlite.SqlDatabase;
import app.util.ListenerSet;

public final class PlayerProfileUiItemMapper implements Mapper, ListenerSet.Event {

    public final Object first;
    public final Object second;

    public PlayerProfileUiItemMapper(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object map(Object object) {
        final UnsupportedOpenHelper.UnsupportedQuery query_ = (UnsupportedOpenHelper.UnsupportedQuery) this.first;
        final SqlDatabase query = (SqlDatabase) object;
        query_.getClass();
        query.compileStatement(null);
        query_.getClass();
        throw null;
    }

    @Override
    public final void invoke(Object object) {
        ((PlaybackListener) object).getClass();
    }
}
