package app.viewmodel

/**
 * Mutable implementation of [CreationExtras].
 *
 * This map contains type-unsafe values, however, puts into the map are
 * type-safe, and the values retrieved from the map are assumed to have a correct type.
 */
class MutableCreationExtras : CreationExtras {

    /**
     * Creates a new empty [MutableCreationExtras]
     */
    constructor() : this(CreationExtras.Empty)

    /**
     * Creates a new [MutableCreationExtras] and initializes it with values from another [initialExtras].
     */
    constructor(initialExtras: CreationExtras) {
        // Copies the entries of the source, so later puts here do not add keys to it.
        extras.putAll(initialExtras.extras)
    }

    /**
     * Returns the value associated with the specified [key], or null if there is none.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: CreationExtras.Key2<T>): T? {
        // The cast is unchecked, so a wrongly typed value shows up as a ClassCastException where
        // the caller uses it, not here.
        return extras[key] as T?
    }

    /**
     * Associates the specified [key] with the given [value] within this [MutableCreationExtras].
     *
     * If this [MutableCreationExtras] previously contained a mapping for the [key], the
     * old [value] is replaced.
     */
    operator fun <T> set(key: CreationExtras.Key2<T>, value: T) {
        // A null value is stored as an entry, so get returns null both for it and for a missing
        // key.
        extras[key] = value
    }
}
