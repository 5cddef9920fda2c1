/*
 * Pairs SQL text with the code that binds that SQL's arguments onto a statement.
 */
package app.sqlite;

public interface SqlQuery {
    String getSql();

    void bindTo(SqlBindable statement);
}
