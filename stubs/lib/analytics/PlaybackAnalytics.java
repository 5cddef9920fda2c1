// Stand-in for an ExoPlayer 2 analytics listener type under the name the recovered code imports.
package analytics;

public interface PlaybackAnalytics {
}
