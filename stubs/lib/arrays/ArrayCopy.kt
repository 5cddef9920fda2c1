// Stand-in for the Kotlin standard library's array copy (copyInto), under the outlined name and
// argument orders that app.util.map.HashArrayMap calls.
package arrays

object ArrayCopy {
    /** Copies source[start until end] into destination at destinationOffset. */
    fun copyInts(destinationOffset: Int, source: IntArray, start: Int, destination: IntArray, end: Int) {
        System.arraycopy(source, start, destination, destinationOffset, end - start)
    }

    /** Copies source[start until end] into destination at destinationOffset. */
    fun copyObjects(destinationOffset: Int, start: Int, end: Int, source: Array<Any?>, destination: Array<Any?>) {
        System.arraycopy(source, start, destination, destinationOffset, end - start)
    }
}
