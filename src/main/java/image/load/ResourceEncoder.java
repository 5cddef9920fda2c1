/*
 * Encoder for a Resource that also reports which EncodeStrategy it uses under given Options.
 */
package image.load;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
    EncodeStrategy getEncodeStrategy(Options options);
}
