// Stand-in for Netty's internal logger type (not on the class path), under the name
// platform.Platform hands out.
package logging;

public class Logger {
}
