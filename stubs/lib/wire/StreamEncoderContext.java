// Stand-in for firebase-encoders-proto's protobuf encoder context as the shrinker named it (the
// library's class is package-private): only the constructor the app's merged encoder calls; it
// holds the stream and the encoders.
package wire;

import com.google.firebase.encoders.ObjectEncoder;

import java.io.OutputStream;
import java.util.Map;

public final class StreamEncoderContext {
    public final OutputStream stream;
    public final Map<?, ?> objectEncoders;
    public final Map<?, ?> valueEncoders;
    public final ObjectEncoder<?> fallbackEncoder;

    public StreamEncoderContext(OutputStream stream, Map<?, ?> objectEncoders, Map<?, ?> valueEncoders, ObjectEncoder<?> fallbackEncoder) {
        this.stream = stream;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
