package image.load;

import md.v_2;

/**
 * Encodes a resource; the options choose the encode strategy.
 */
public interface ResourceEncoder<T> extends Encoder<v_2<T>> {
    EncodeStrategy getEncodeStrategy(Options options);
}
