package inject

/** A value made on its first get() and kept: Dagger's Lazy. */
typealias LazyProvider<T> = dagger.Lazy<T>
