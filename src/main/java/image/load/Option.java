/*
 * One named image-loading setting: a non-empty key, a default value and an updater that writes the
 * option into a disk cache digest. Equality and hash use the key string alone. Two options with
 * one key but different defaults are therefore equal and share one map entry. Options fills
 * keyBytes the first time it digests the option.
 */
package image.load;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {
    public interface CacheKeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    /**
     * No-op updater used by of(). Options built with it add nothing to the disk cache key, so
     * their values never split cache entries.
     */
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER;
    /**
     * Filled lazily by Options.updateDiskCacheKey. Volatile so other threads see the stored array;
     * a race only recomputes the same bytes.
     */
    public volatile byte[] keyBytes;
    public final String key;
    public final T value;
    public final CacheKeyUpdater<T> updater;

    static {
        EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
            @Override
            public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
            }
        };
    }

    public Option(String key, T value, CacheKeyUpdater<T> updater) {
        super();
        // TextUtils.isEmpty is true for null and for a zero-length key, so both throw.
        if (!TextUtils.isEmpty(key)) {
            this.key = key;
            this.value = value;
            this.updater = updater;
        } else {
            throw new IllegalArgumentException("Must not be null or empty");
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> Option<T> of(String key, T value) {
        // The unchecked cast holds at run time, because EMPTY_UPDATER never uses its value
        // argument.
        return new Option<>(key, value, (CacheKeyUpdater<T>) EMPTY_UPDATER);
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal = o instanceof Option ? this.key.equals(((Option<?>) o).key) : false;
        return equal;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return android.support.v4.media.d_2.d("Option{key='").append(this.key).append('\'').append('}').toString();
    }
}
