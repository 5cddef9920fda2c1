/*
 * Maps Option objects to values and serves as a cache Key. Equality and hash come from the map,
 * and updateDiskCacheKey hands each entry to its option's updater with the option's UTF-8 key
 * bytes. get falls back to the option's own default when no entry is stored.
 */
package image.load;

import java.security.MessageDigest;

public final class Options implements Key {
    /**
     * Keys are Option objects compared by key string, so two Option instances sharing a key
     * address the same entry.
     */
    public final com.bumptech.glide.util.CachedHashCodeArrayMap values;

    public Options() {
        super();
        this.values = new com.bumptech.glide.util.CachedHashCodeArrayMap<>();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int index;
        // The loop stops once index reaches map.size().
        for(index = 0; true; ++index) {
            androidx.collection.SimpleArrayMap map = this.values;
            if(index >= map.size()) {
                break;
            }

            // Entries are digested in the map's index order, so the digest depends on that order
            // as well as on the contents.
            Option option = (Option) map.keyAt(index);
            Object value = this.values.valueAt(index);
            Option.CacheKeyUpdater updater = option.updater;
            // the key bytes are computed once and cached on the option
            if(option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(CHARSET);
            }

            // Each updater chooses the bytes to add; an option using Option.EMPTY_UPDATER adds
            // none.
            updater.update(option.keyBytes, value, messageDigest);
        }
    }

    @SuppressWarnings("unchecked")
    public final <T> T get(Option<T> option) {
        // containsKey is checked first, so an entry stored as null returns null rather than the
        // default. Example: with no entry, option.value is returned; with an entry mapped to null,
        // null is returned.
        return this.values.containsKey(option) ? (T) this.values.getOrDefault(option, null) : option.value;
    }

    @Override
    public final boolean equals(Object o) {
        // Only Options instances can match, and only when their maps are equal entry by entry.
        boolean equal = o instanceof Options ? this.values.equals(((Options) o).values) : false;
        return equal;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return android.support.v4.media.d_2.d("Options{values=").append(this.values).append('}').toString();
    }
}
