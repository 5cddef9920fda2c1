package app.shop.checkout

import app.repository.QueryParam

/**
 * Loads the shop item and its series, then shows the merged item.
 */
class FetchItemCoroutine(private val presenter: CheckoutPresenter2, private val shopItemId: Long) {
    suspend fun run() {
        // Confirm stays disabled until both loads succeed, so a purchase cannot start on partial
        // data.
        presenter.view?.setConfirmButtonEnabled(false)
        presenter.loadData(
            { presenter.shopItemService.get(QueryParam.LongValueQuery("id", shopItemId)) },
            { presenter.shopItemNftSeriesRepository.get(QueryParam.LongValueQuery("id", presenter.seriesId)) },
            { (nft, series) ->
                presenter.view?.showItem(nft.copy(
                    seriesEditions = presenter.seriesId,
                    serialNumber = series.serialNumber,
                ))
                // Only reached on success; on failure the button stays disabled.
                presenter.view?.setConfirmButtonEnabled(true)
            }
        )
    }
}
