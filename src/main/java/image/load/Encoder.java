/*
 * Writes data of type T to a file under given Options and reports a boolean result.
 */
package image.load;

import java.io.File;

public interface Encoder<T> {
    boolean encode(T data, File file, Options options);
}
