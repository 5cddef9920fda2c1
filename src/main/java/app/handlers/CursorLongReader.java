/*
 * Adapts one object to several callback roles, with the kind chosen at construction deciding what
 * apply does. Kind 0 turns a database into its path, and any other kind reads one long from a
 * cursor. accept forwards to a signal listener, and onFailure ignores the error it is given.
 */
package app.handlers;

import android.database.Cursor;

import app.signals.Signal;
import app.sqlite.SqlDatabase;
import app.store.EventStore;
import app.tasks.FailureCallback;
import app.tasks.PayloadFormat;
import app.util.Mapper;
import app.work.ItemConsumer;

public final class CursorLongReader implements Mapper, FailureCallback, EventStore.CursorMapper, ItemConsumer {
   /**
    * Set once in the constructor; only apply reads it, so accept and onFailure behave the same for
    * every kind.
    */
   public final int kind;

   public CursorLongReader(int kind) {
      this.kind = kind;
   }

   @Override
   public final void onFailure(Exception error) {
   }

   // Kind 0 maps a database to its path; any other kind reads the first column of the next row as a long.
   @Override
   public final Object apply(Object input) {
      Object result;
      switch(this.kind) {
         case 0:
            result = ((SqlDatabase)input).getPath();
            break;
         default:
            Cursor cursor = (Cursor)input;
            PayloadFormat format = EventStore.DEFAULT_FORMAT;
            // A cursor with no further row yields null instead of throwing; otherwise column 0 of
            // that row is boxed, so a row holding 42 returns Long 42.
            if(!cursor.moveToNext()) {
               result = null;
            } else {
               result = Long.valueOf(cursor.getLong(0));
            }
      }

      return result;
   }

   @Override
   public final void accept(Object listener) {
      ((Signal.Listener)listener).onSignal();
   }
}
