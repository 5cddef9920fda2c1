package image.load;

import md.v_2;

/**
 * handles reports whether this decoder accepts the source with these options.
 */
public interface ResourceDecoder<T, Z> {
    v_2<Z> decode(T source, int width, int height, Options options);

    boolean handles(T source, Options options);
}
