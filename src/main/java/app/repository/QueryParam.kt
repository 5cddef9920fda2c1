package app.repository

/**
 * Page and size are mutable so one query can be reused across pages.
 */
abstract class QueryParam(
    var page: Int,
    var size: Int
) {

    companion object {
        const val DEFAULT_PAGE = 0
        /**
         * Default page size, used when a query is built without an explicit size.
         */
        const val DEFAULT_MAX_PAGE_SIZE = 50
    }

    /** A query that carries nothing. */
    class Empty : QueryParam(DEFAULT_PAGE, DEFAULT_MAX_PAGE_SIZE)

    class PageQuery(
        page: Int = DEFAULT_PAGE,
        size: Int = DEFAULT_MAX_PAGE_SIZE
    ) : QueryParam(page, size)

    open class ValueQuery<out Value>(
        page: Int,
        size: Int,
        val value: @UnsafeVariance Value,
        private val key: String
    ) : QueryParam(page, size)

    class LongValueQuery(
        key: String,
        value: Long,
        page: Int = DEFAULT_PAGE,
        size: Int = DEFAULT_MAX_PAGE_SIZE
    ) : ValueQuery<Long>(page = page, size = size, value = value, key = key) {

        /** The page of the default size that the row at [offset] falls in. */
        constructor(key: String, value: Long, offset: Int) : this(key, value, page = offset / DEFAULT_MAX_PAGE_SIZE)

        /** The form the rank tab's presenter uses: the first page of [keyName] = [keyValue]. */
        constructor(keyName: String, keyValue: Long) : this(key = keyName, value = keyValue, page = DEFAULT_PAGE)
    }

    class SingleItemQuery<out T>(
        page: Int = DEFAULT_PAGE,
        size: Int = DEFAULT_MAX_PAGE_SIZE,
        item: T
    ) : ValueQuery<T>(page, size, item, "WithSingleItem") {

        val item: T = value

        /** The form the rank tab's presenter uses: [param] on page [nextPage]. */
        constructor(param: T, nextPage: Int = DEFAULT_PAGE) : this(page = nextPage, item = param)

        /** The form the team score tab's sync uses: the first [size] rows of [param]. */
        constructor(param: T, size: Int, nextPage: Int = DEFAULT_PAGE) : this(page = nextPage, size = size, item = param)
    }

    /** One page of a query value, in pages of the default size. */
    class Paged<out T>(
        value: T,
        page: Int
    ) : ValueQuery<T>(page, DEFAULT_MAX_PAGE_SIZE, value, "Paged")

    /**
     * Always page 0 with the default size, whatever the length of the item list.
     */
    class MultipleItemsQuery<out T>(
        private val items: List<T>,
    ) : ValueQuery<List<T>>(
        page = 0,
        size = DEFAULT_MAX_PAGE_SIZE,
        value = items,
        key = "WithMultipleItems"
    )
}
