// Stand-in for an ExoPlayer 2 internal media source type (not on the class path under this name)
// under the name the recovered code imports.
package mediasource;

/** A stream of media samples. */
public interface SampleStream {
    /** Told about the stream's progress; the app's implementations need no method of it. */
    interface Callback {
    }
}
