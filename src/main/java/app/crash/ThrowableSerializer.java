/*
 * Caps stack trace length at a limit fixed at construction.
 */
package app.crash;

/**
 * Writes throwables for crash reports; stack traces are cut to at most maxFrames frames.
 */
public final class ThrowableSerializer {
  private final int maxFrames;

  public ThrowableSerializer(int maxFrames) {
    this.maxFrames = maxFrames;
  }

  public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
    // A short trace comes back as the same array, and a longer one as a copy of its first
    // maxFrames. With a limit of 3, frames 0 to 2 of 10 are kept.
    if (stackTrace.length <= this.maxFrames)
      return stackTrace;
    // A negative maxFrames always reaches this allocation and throws NegativeArraySizeException.
    StackTraceElement[] trimmed = new StackTraceElement[this.maxFrames];
    System.arraycopy(stackTrace, 0, trimmed, 0, this.maxFrames);
    return trimmed;
  }
}
