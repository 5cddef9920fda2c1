// Stand-in for Netty's platform holder (not on the class path), under the name
// app.http2.ConnectionException reads: the logger it hands out.
package platform;

import logging.Logger;

public final class Platform {
    public static final Logger LOGGER = new Logger();

    private Platform() {
    }
}
