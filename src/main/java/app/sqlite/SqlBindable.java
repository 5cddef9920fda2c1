/*
 * Binds values to numbered statement placeholders; bindString and bindDouble take the value first
 * and the index second.
 */
package app.sqlite;

import java.io.Closeable;

public interface SqlBindable extends Closeable {
    void bindLong(int index, long value);

    void bindBlob(int index, byte[] value);

    void bindString(String value, int index);

    void bindDouble(double value, int index);

    void bindNull(int index);
}
