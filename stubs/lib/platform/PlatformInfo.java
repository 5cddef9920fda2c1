// Stand-in for Netty's platform facts (not on the class path), under the name
// app.http2.ConnectionException reads: the running Java version.
package platform;

public final class PlatformInfo {
    public static final int javaVersion = Runtime.version().feature();

    private PlatformInfo() {
    }
}
