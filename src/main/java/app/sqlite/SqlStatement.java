/*
 * Compiled statement that runs, once its values are bound, either as an insert or as an update or
 * delete.
 */
package app.sqlite;

public interface SqlStatement extends SqlBindable {
    long executeInsert();

    int executeUpdateDelete();
}
