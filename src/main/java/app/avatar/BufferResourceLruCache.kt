package app.avatar

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import android.util.LruCache
import app.platform.Logger
import java.nio.ByteBuffer
import kotlin.math.min

/**
 * A thread-safe, memory-constrained cache for storing loaded [ByteBuffer] objects (such as models
 * and textures) in memory.
 *
 * **Cache Size and Constraints:**
 * The maximum size of the cache is dynamically calculated using [computeCacheSize], which
 * uses 1/7th of the application's memory class. When the cache exceeds its maximum size (in bytes),
 * the **least recently used (LRU)** entries are evicted.
 *
 * **Eviction and Behavior:**
 * The class uses [android.util.LruCache] and calculates the size of an entry by the capacity
 * of its [ByteBuffer]. [entryRemoved] and [sizeOf] report to the [evictionListener].
 *
 * @param context The application context used to retrieve system services (like [ActivityManager])
 * for memory management.
 * @param evictionListener The logger notified about removed and measured entries.
 */
class BufferResourceLruCache(
    context: Context,
    val evictionListener: Logger
) : LruCache<String, ByteBuffer>(computeCacheSize(context)) {

    companion object {
        /**
         * Computes the cache size based on the Android system's available memory.
         *
         * @param context The application context.
         * @return The maximum cache size in bytes (Int).
         */
        private fun computeCacheSize(context: Context): Int {

            // Memory class is given in megabytes; apps with the large heap flag use the larger
            // limit.
            val memoryClass =
                (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).let { activityManager ->
                    val largeHeap = context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP != 0
                    if (largeHeap) activityManager.largeMemoryClass else activityManager.memoryClass
                }

            // Computed as Long before dividing to avoid Int overflow, e.g. 256 MB gives 268435456
            // / 7 = 38347922 bytes.
            return (
                memoryClass
                        * 1024L
                        * 1024L
                        / 7
                ).toInt()
                .also {
                    Log.d(
                        "BufferResourceLruCache",
                        "MemoryClass: $memoryClass and Computed Cache Size: $it"
                    )
                }
        }

        /**
         * Truncates the given URL for logging to a maximum of 100 characters if it does not start with 'http'.
         *
         * @param url The URL to truncate.
         * @return The truncated URL, the original if it starts with 'http', or an empty string for `null`.
         */
        fun truncateUrlForLog(url: String?): CharSequence = url?.run {
            // Strings starting with "http" are returned whole; anything else, such as a long data
            // URI, is cut to its first 100 characters.
            if (startsWith("http")) this else subSequence(0, min(length, 100))
        } ?: ""
    }

    override fun entryRemoved(
        evicted: Boolean,
        key: String?,
        oldValue: ByteBuffer?,
        newValue: ByteBuffer?
    ) {
        // Called for evictions and also for explicit removal or replacement, so the listener runs
        // in every case.
        super.entryRemoved(evicted, key, oldValue, newValue)
        evictionListener.logFinish()
    }

    /**
     * Size is the buffer capacity in bytes, matching the byte-based maximum; a null value counts
     * as 0.
     */
    override fun sizeOf(key: String, value: ByteBuffer?): Int {
        evictionListener.logFinish()

        return value?.capacity() ?: 0
    }
}
