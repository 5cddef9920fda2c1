/*
 * Decodes a source into a Resource at a requested size; handles reports whether this decoder
 * accepts the source.
 */
package image.load;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder<T, Z> {
    Resource<Z> decode(T source, int width, int height, Options options);

    boolean handles(T source, Options options);
}
