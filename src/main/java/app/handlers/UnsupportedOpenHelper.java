/*
 * Placeholder implementations of the open-helper, database and compiled-statement interfaces; none
 * of them holds any state.
 */
package app.handlers;

import app.sqlite.CompiledStatement;
import app.sqlite.SqlDatabase;
import app.sqlite.SqlOpenHelper;

// Stub helper: every operation fails with a NullPointerException.
public final class UnsupportedOpenHelper implements SqlOpenHelper, OpenHelperWrapper {
   @Override
   public final SqlOpenHelper getOpenHelper() {
      // The only helper method that returns instead of throwing, and it returns null.
      return null;
   }

   @Override
   public final SqlDatabase getWritableDatabase() {
      throw null;
   }

   @Override
   public final void close() {
      throw null;
   }

   @Override
   public final String getDatabaseName() {
      throw null;
   }

   @Override
   public final void setWriteAheadLoggingEnabled(boolean enabled) {
      throw null;
   }

   /**
    * Its close throws as well; the UnsupportedQuery class below declares no members.
    */
   public static final class UnsupportedDatabase implements SqlDatabase {
      @Override
      public final void close() {
         throw null;
      }
   }

   public static final class UnsupportedQuery implements CompiledStatement {
   }
}
