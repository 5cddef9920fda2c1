// Stand-in for androidx.collection's internal container helpers (internal to the library on the
// class path), under the name app.util.map.HashArrayMap imports: the empty arrays a map starts
// with and the binary search over its sorted hashes.
package containers

object ArrayMapSupport {
    val EMPTY_INTS = IntArray(0)
    val EMPTY_OBJECTS = arrayOfNulls<Any?>(0)

    /** The index of value among the first size sorted entries, or the inverse of its insertion point. */
    fun binarySearch(size: Int, value: Int, array: IntArray): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            if (midVal < value) lo = mid + 1 else if (midVal > value) hi = mid - 1 else return mid
        }
        return lo.inv()
    }
}
