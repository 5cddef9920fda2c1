/*
 * Compiles SQL into statements on the writable database of the subclass's open helper.
 * compileStatement checks the thread first, so a call on the main thread fails with
 * IllegalStateException before the database is opened.
 */
package app.handlers;

import android.os.Looper;

import app.sqlite.SqlOpenHelper;
import app.sqlite.SqlStatement;

/** The database that shared statements compile against: its writable database, off the main thread. */
public abstract class RoomDatabase {
    public abstract SqlOpenHelper getOpenHelper();

    public void assertNotMainThread() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public SqlStatement compileStatement(String sql) {
        assertNotMainThread();
        return getOpenHelper().getWritableDatabase().compileStatement(sql);
    }
}
