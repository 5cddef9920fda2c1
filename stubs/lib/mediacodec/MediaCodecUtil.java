// Stand-in for ExoPlayer 2's codec utility (its score provider and profile pattern are private in
// the ExoPlayer on the class path) under the name the recovered code imports.
package mediacodec;

import java.util.regex.Pattern;

public final class MediaCodecUtil {
    public static final Pattern PROFILE_PATTERN = Pattern.compile("^\\D?(\\d+)$");

    private MediaCodecUtil() {
    }

    public interface ScoreProvider {
        int getScore(Object candidate);
    }

    public static class DecoderQueryException extends Exception {
        public DecoderQueryException(Throwable cause) {
            super(cause);
        }
    }
}
