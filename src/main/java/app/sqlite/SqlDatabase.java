/*
 * Abstraction over an SQLite database handle. It compiles statements, runs raw SQL with bound
 * arguments, queries through an SqlQuery, controls transactions and attaches other database files
 * by path.
 */
package app.sqlite;

import android.database.Cursor;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

public interface SqlDatabase extends Closeable {
    SqlStatement compileStatement(String sql);

    void beginTransaction();

    void execSQL(String sql, Object[] bindArgs);

    void endTransaction();

    void setTransactionSuccessful();

    Cursor query(SqlQuery query);

    boolean isOpen();

    String getPath();

    boolean inTransaction();

    boolean isWriteAheadLoggingEnabled();

    void close2();

    List<Pair<String, String>> getAttachedDatabases();

    void attachDatabase(String path);
}
