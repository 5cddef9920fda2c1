/*
 * Declares the database handle: its name, a write-ahead logging switch, a writable connection and
 * closing.
 */
package app.sqlite;

/** Opens and names the database that the Room helpers of app.handlers work on. */
public interface SqlOpenHelper {
    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    SqlDatabase getWritableDatabase();

    void close();
}
