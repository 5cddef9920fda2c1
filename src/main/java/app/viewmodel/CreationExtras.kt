package app.viewmodel

/**
 * Collection of extra data that is passed to a [ViewModelFactory] when it creates a view model.
 *
 * [CreationExtras] maps implementations of the [CreationExtras.Key2] interface to values of type
 * [Any].
 */
public abstract class CreationExtras {
    /**
     * Key for a value stored in an instance of [CreationExtras].
     *
     * [Key2]s know their value type [T].
     */
    public interface Key2<T>

    /**
     * Keys are matched by their own equals and hashCode, and values may be null.
     */
    internal val extras: MutableMap<Key2<*>, Any?> = mutableMapOf()

    /**
     * Implementation of [CreationExtras] that has no entries.
     */
    public object Empty : CreationExtras()

}
