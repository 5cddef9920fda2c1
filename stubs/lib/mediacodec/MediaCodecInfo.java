// Stand-in for ExoPlayer 2's codec description under the name the recovered code imports: a codec
// supports a format of its own mime type.
package mediacodec;

import media.LocationResult;

public class MediaCodecInfo {
    public String mimeType;

    /**
     * Mime only; ExoPlayer also checks codec profiles.
     */
    public boolean isFormatSupported(LocationResult format) throws MediaCodecUtil.DecoderQueryException {
        return mimeType != null && mimeType.equals(format.mimeType);
    }
}
