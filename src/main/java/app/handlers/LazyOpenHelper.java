/*
 * Open helper that puts off database preparation until the first writable-database request. The
 * initialized flag, checked under the instance lock, makes that preparation run once per helper.
 */
package app.handlers;

import app.sqlite.SqlDatabase;
import app.sqlite.SqlOpenHelper;

import java.io.File;

public final class LazyOpenHelper implements SqlOpenHelper, OpenHelperWrapper {

    /**
     * Set only after prepareDatabase returns, so a call that throws leaves it false and the next
     * getWritableDatabase call prepares again.
     */
    public boolean initialized;
    public DatabaseConfiguration configuration;

    public final void prepareDatabase(boolean writable) {
        this.getDatabaseName();
        throw null;
    }

    /**
     * The file argument is ignored; the method throws IllegalStateException whenever it is called.
     */
    public final void throwNoCopySource(File file) {
        throw new IllegalStateException("copyFromAssetPath, copyFromFile and copyFromInputStream are all null!");
    }

    @Override
    public final synchronized SqlDatabase getWritableDatabase() {
        if (!this.initialized) {
            this.prepareDatabase(true);
            this.initialized = true;
        }

        throw null;
    }

    @Override
    public final synchronized void close() {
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

    @Override
    public final SqlOpenHelper getOpenHelper() {
        return null;
    }
}
