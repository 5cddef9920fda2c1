/*
 * Identifies a cache entry by equals and hashCode, and writes that identity into a disk cache
 * digest. CHARSET fixes UTF-8 for text.
 */
package image.load;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    Charset CHARSET = Charset.forName("UTF-8");

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();

    void updateDiskCacheKey(MessageDigest messageDigest);
}
