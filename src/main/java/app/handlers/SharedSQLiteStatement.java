package app.handlers;

import app.sqlite.SqlStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each instance keeps one cached statement and hands it to one caller at a time. Callers that lose
 * the race get a freshly compiled statement, which is never cached.
 */
public abstract class SharedSQLiteStatement {
    private final AtomicBoolean mLock = new AtomicBoolean(false);
    private final RoomDatabase mDatabase;
    private volatile SqlStatement mStmt;

    /**
     * Creates an SQLite statement that can be shared. Multiple threads can call acquire but only 1
     * can use it at a time, others will create their own statement.
     * <p>
     * When done with an acquired statement, {@link #release(SqlStatement)} should be called with
     * that statement.
     *
     * @param database The database to create the statement in.
     */
    public SharedSQLiteStatement(RoomDatabase database) {
        mDatabase = database;
    }

    /**
     * Creates the query for this statement.
     *
     * @return The SQL query to prepare.
     */
    public abstract String createQuery();

    /**
     * Gets a statement that can be used (at most once).
     * <p>
     * After finishing with the statement, it <b>must</b> be released via
     * {@link #release(SqlStatement)} and no statement methods
     * should be invoked.
     *
     * @return A SQLiteStatement that is ready to be executed.
     */
    public final SqlStatement acquire() {
        // Runs before the flag is taken, so if this check throws, the cached statement stays free.
        mDatabase.assertNotMainThread();
        final SqlStatement statement;
        // Only the thread that flips the flag from false to true owns the cached statement, until
        // release sets the flag back.
        if (mLock.compareAndSet(false, true)) {
            // Compiled on the first owned acquire, then reused by every later owner.
            if (mStmt == null) {
                final String query = createQuery();
                mStmt = mDatabase.compileStatement(query);
            }
            statement = mStmt;
        } else {
            // it is in use, create a one off statement
            final String query = createQuery();
            statement = mDatabase.compileStatement(query);
        }
        return statement;
    }

    /**
     * Must be called before the statement can be used again.
     *
     * @param statement The statement acquired from this helper.
     */
    public final void release(SqlStatement statement) {
        // Checks identity, so releasing a one-off statement never clears the flag held by the
        // current owner.
        if (statement == mStmt) {
            mLock.set(false);
        }
    }
}
