package app.util.map

import arrays.ArrayCopy
import containers.ArrayMapSupport
import java.util.ConcurrentModificationException
import ui.font.FontCache

// The initial capacity is ignored; the arrays grow on demand in put.
class HashArrayMap<K, V> @JvmOverloads constructor(capacity: Int = 0) {
    /**
     * Sorted ascending by key hash; entry i keeps its key at array[2*i] and its value at
     * array[2*i+1].
     */
    var hashes: IntArray = ArrayMapSupport.EMPTY_INTS
    var array: Array<Any?> = ArrayMapSupport.EMPTY_OBJECTS
    var size: Int = 0

    fun get(key: K): V? {
        // A null key is stored under hash 0 and found by its own scan, since it has no hashCode.
        val index = if (key == null) indexOfNull() else indexOfKey(key.hashCode(), key)
        return if (index >= 0) array[(index shl 1) + 1] as V? else null
    }

    fun indexOfKey(hash: Int, key: Any): Int {
        /**
         * Returns the index of a key in the map.
         *
         * @param key The key to search for.
         * @param hash The hash of the key.
         * @return Returns a non-negative integer if the value has been found, or a negative integer
         * indicating the offset to insert at.
         */
        val N = size

        // Important fast case: if nothing is in here, nothing to look for.
        if (N == 0) {
            return -1
        }

        // Equal hashes sit side by side, so any match lands inside a run of colliding keys that is
        // then scanned both ways.
        val index: Int = ArrayMapSupport.binarySearch(N, hash, hashes)

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index
        }

        // If the key at the returned index matches, that's what we want.
        if (key == array[index shl 1]) {
            return index
        }

        // Search for a matching key after the index.
        var end: Int
        end = index + 1
        // Scanning forward first leaves end just past the run, which is where a new colliding key
        // is inserted.
        while (end < N && hashes[end] == hash) {
            if (key == array[end shl 1]) return end
            end++
        }

        // Search for a matching key before the index.
        var i: Int = index - 1
        while (i >= 0 && hashes[i] == hash) {
            if (key == array[i shl 1]) return i
            i--
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go: the end of the hash chain.
        return end.inv()
    }

    fun indexOfNull(): Int {
        val N: Int = size

        // Important fast case: if nothing is in here, nothing to look for.
        if (N == 0) {
            return -1
        }

        // Same search as indexOfKey, using hash 0 and identity with null instead of equals.
        val index: Int = ArrayMapSupport.binarySearch(N, 0, hashes)

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index
        }

        // If the key at the returned index matches, that's what we want.
        if (null == array[index shl 1]) {
            return index
        }

        // Search for a matching key after the index.
        var end: Int
        end = index + 1
        while (end < N && hashes[end] == 0) {
            if (null == array[end shl 1]) return end
            end++
        }

        // Search for a matching key before the index.
        var i: Int = index - 1
        while (i >= 0 && hashes[i] == 0) {
            if (null == array[i shl 1]) return i
            i--
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go: the end of the hash chain.
        return end.inv()
    }

    fun put(key: FontCache.Key?, value: FontCache.Entry?): Any? {
        var index: Int
        val hash: Int
        val n: Int = size
        if (key == null) {
            hash = 0
            index = indexOfNull()
        } else {
            hash = key.hashCode()
            index = indexOfKey(hash, key)
        }
        // Existing key: only the value slot is replaced and the old value returned; size and order
        // stay the same.
        if (index >= 0) {
            index = (index shl 1) + 1
            val old: Any? = array.get(index)
            array.set(index, value)
            return old
        }
        // Recovers the insertion slot from the negative search result.
        index = index.inv()
        if (n >= hashes.size) {
            // Growth steps are 4, then 8, then half again: 8 grows to 12, 12 grows to 18.
            val newSize: Int = when {
                n >= 8 -> {
                    n + (n shr 1)
                }

                n >= 4 -> {
                    8
                }

                else -> {
                    4
                }
            }

            hashes = hashes.copyOf(newSize)
            array = array.copyOf(newSize shl 1)
            // size changed while the arrays were copied, so the computed slot can no longer be
            // trusted.
            if (n != size) throw ConcurrentModificationException()
        }
        if (index < n) {
            // Shifts entries from index onward up by one slot to open a gap that keeps the hashes
            // sorted.
            ArrayCopy.copyInts(index + 1, hashes, index, hashes, n)
            ArrayCopy.copyObjects(
                index + 1 shl 1,
                index shl 1,
                size shl 1,
                array,
                array
            )
        }
        // Writes only if no other change ran during the shift and the slot is inside the arrays.
        if (n == size) {
            if (index < hashes.size) {
                hashes[index] = hash
                array[index shl 1] = key
                array[(index shl 1) + 1] = value
                size++
                return null
            }
        }
        throw ConcurrentModificationException()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return try {
            if (other is HashArrayMap<*, *>) {
                if (size != other.size) return false
                for (i: Int in 0 until size) {
                    // Entries are compared through lookups, so two maps with the same pairs in a
                    // different order are equal.
                    val key: K = array[i shl 1] as K
                    val mine: V? = array[(i shl 1) + 1] as V
                    val theirs: V? = (other as HashArrayMap<K, V>).get(key)
                    if (mine == null) {
                        // A null value counts as equal only if the other map really holds the key,
                        // not merely returns null for it.
                        if (theirs != null || (if (key == null) other.indexOfNull() else other.indexOfKey(
                                key.hashCode(),
                                key
                            )) < 0
                        ) {
                            return false
                        }
                    } else if (mine != theirs) {
                        return false
                    }
                }
                true
            } else if (other is Map<*, *>) {
                if (size != other.size) return false
                for (i: Int in 0 until size) {
                    val key: K = array[i shl 1] as K
                    val mine: V = array[(i shl 1) + 1] as V
                    val theirs: V? = other.get(key) as V?
                    if (mine == null) {
                        if (theirs != null || !other.containsKey(key)) {
                            return false
                        }
                    } else if (mine != theirs) {
                        return false
                    }
                }
                true
            } else {
                false
            }
        } catch (ignored: NullPointerException) {
            false
        } catch (ignored: ClassCastException) {
            false
        }
    }

    override fun hashCode(): Int {
        val hashes: IntArray = hashes
        val array: Array<Any?> = array
        var result = 0
        var i = 0
        var v = 1
        val s: Int = size
        while (i < s) {
            val value: Any? = array[v]
            val hash: Int = hashes[i]

            // Each entry adds its value hash XOR its key hash (0 for a null key), so the sum
            // ignores entry order.
            result += (value?.hashCode() ?: 0) xor hash

            i++
            v += 2
        }
        return result
    }

    override fun toString(): String {
        if (size <= 0) {
            return "{}"
        }
        val buffer = StringBuilder(size * 28)
        buffer.append('{')
        for (i: Int in 0 until size) {
            if (i > 0) {
                buffer.append(", ")
            }
            val key: Any? = array.get(i shl 1)
            // A map that holds itself prints a marker here instead of recursing without end.
            if (key !== this) {
                buffer.append(key)
            } else {
                buffer.append("(this Map)")
            }
            buffer.append('=')
            val value: Any? = array.get((i shl 1) + 1)
            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Map)")
            }
        }
        buffer.append('}')
        return buffer.toString()
    }
}
