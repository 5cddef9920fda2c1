package app.drop2

import app.drop2.DropDataSource.DropStatus

/**
 * Defines QueryParams for Drop related API requests
 **/
sealed class DropQueryParam {

    /**
     * Free-text search; sent as the "search" query parameter with no status filter.
     */
    data class Query(val query: String) : DropQueryParam()

    /**
     * Get data by category such as Published or Sold Out.
     **/
    data class Get(val category: DropStatus = DropStatus.AllStatuses) : DropQueryParam()
}
