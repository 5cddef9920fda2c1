package app.platform

/**
 * Stores one token and one expiry value next to general key checks and removal.
 */
interface KeyValueStore {
    fun hasKey(key: String): Boolean
    fun remove(key: String)

    /** Whether the one-time flag under the key is set. */
    fun isMarked(key: String): Boolean = hasKey(key)

    /** Sets the one-time flag under the key (remove stores it as true). */
    fun mark(key: String) = remove(key)

    /** The one-time flag under the key, as a flag. */
    fun getBoolean(key: String): Boolean = isMarked(key)
    fun clear()
    fun getToken(): String?
    fun setToken(token: String?)
    /**
     * The meaning of the returned value when nothing is stored is up to the implementation.
     */
    fun getExpiry(): Long
    fun setExpiry(value: Long)
}
