/*
 * Transforms a resource to an output size and, being a Key, contributes to the cache identity.
 */
package image.load;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key {
    Resource transform(android.content.Context context, Resource resource, int outWidth, int outHeight);
}
