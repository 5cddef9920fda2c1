package app.handlers;

import app.sqlite.SqlStatement;

/**
 * Adds INSERT on top of the shared statement. Subclasses supply the column values through bind.
 */
public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    /**
     * Creates an INSERT statement that can be shared (and cached).
     *
     * @param database The database to use.
     */
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Inserts the entity into the database.
     *
     * @param entity The entity to insert.
     */
    public final void insert(T entity) {
        final SqlStatement stmt = acquire();
        // Release sits in finally, so a failing bind or insert still frees the cached statement
        // for the next caller.
        try {
            bind(stmt, entity);
            stmt.executeInsert();
        } finally {
            release(stmt);
        }
    }

    /**
     * Binds the entity into the SQLite statement.
     *
     * @param statement The SQLite Statement that should bind the fields of the object.
     * @param entity    The entity that holds the information to bind into the statement.
     */
    public abstract void bind(SqlStatement statement, T entity);
}
