// Stand-in for the ExoPlayer 2 media format a decoder is scored for, under the name the recovered
// code imports: mimeType is the format's sample type.
package media;

public class LocationResult {
    public String mimeType;
}
