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

/** A copy of a single-item query (the kind the remote source serves), to move on in its place. */
internal fun QueryParam.copy(): QueryParam =
    if (this is QueryParam.SingleItemQuery<*>) QueryParam.SingleItemQuery(page, size, item) else this
