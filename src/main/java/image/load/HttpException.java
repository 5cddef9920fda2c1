/*
 * IOException whose message ends with the status code, e.g. "Not found, status code: 404".
 */
package image.load;

import java.io.IOException;

public final class HttpException extends IOException {
    public HttpException(int statusCode, String message, IOException cause) {
        super(message + ", status code: " + statusCode, cause);
    }
}
