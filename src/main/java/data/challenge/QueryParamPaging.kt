/*
 * Thin accessors that read and change the given query's page and size in place.
 */
package data.challenge

import app.repository.QueryParam

/** The query's page and size as the paging source moves them on. */
internal fun QueryParam.setSize(size: Int) {
    this.size = size
}

internal fun QueryParam.setPage(page: Int) {
    this.page = page
}

internal fun QueryParam.getPage(): Int = page
