package app.platform

/**
 * Stores one token and one expiry value next to general key checks and removal.
 */
interface KeyValueStore {
    fun hasKey(key: String): Boolean
    fun remove(key: String)
    fun clear()
    fun getToken(): String?
    fun setToken(token: String?)
    /**
     * The meaning of the returned value when nothing is stored is up to the implementation.
     */
    fun getExpiry(): Long
    fun setExpiry(value: Long)
}
