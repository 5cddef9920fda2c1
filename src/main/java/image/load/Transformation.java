package image.load;

import md.v_2;

/**
 * Also a Key: equals, hashCode and the digest must reflect the transform's parameters.
 */
public interface Transformation<T> extends Key {
    v_2 transform(com.bumptech.glide.f_2 context, v_2 resource, int outWidth, int outHeight);
}
