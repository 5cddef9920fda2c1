package app.handlers;

import app.sqlite.SqlOpenHelper;

/**
 * Exposes the {@link SqlOpenHelper} used to manage database connections.
 */
public interface OpenHelperProvider {

    /**
     * Gets the associated {@link SqlOpenHelper} to manage access to an SQLite database.
     *
     * @return The associated {@link SqlOpenHelper}.
     */
    SqlOpenHelper getOpenHelper();
}
