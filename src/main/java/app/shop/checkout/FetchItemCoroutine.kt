/*
 * Loads the item for the checkout sheet and shows it, keeping the confirm button disabled until a
 * result arrives. It reads the series flag, the repositories and the view from the presenter it is
 * given. When a series edition was chosen, it also loads that series.
 */
package app.shop.checkout

import app.model.item.NftDto
import app.model.item.ShopNftSeries
import app.repository.QueryParam

class FetchItemCoroutine(private val presenter: CheckoutPresenter2, private val shopItemId: Long) {
    suspend fun run() {
        // The button is re-enabled only inside the result callbacks below.
        presenter.view?.setConfirmButtonEnabled(false)
        // Without a chosen series edition only the item is loaded.
        if (!presenter.isNftSeries) {
            presenter.collectFor({ presenter.shopItemService.get(QueryParam.LongValueQuery("id", shopItemId)) }, { nft ->
                presenter.view?.showItem(nft)
                presenter.view?.setConfirmButtonEnabled(true)
            })
            return
        }
        presenter.biCollectFor(
            { presenter.shopItemService.get(QueryParam.LongValueQuery("id", shopItemId)) },
            { presenter.shopItemNftSeriesRepository.get(QueryParam.LongValueQuery("id", presenter.seriesId)) },
            { pair -> val (nft, series) = pair as Pair<NftDto, ShopNftSeries>
                presenter.view?.showItem(nft.copy(
                    seriesEditions = nft.seriesEditions,
                    serialNumber = series.serialNumber,
                ))
                presenter.view?.setConfirmButtonEnabled(true)
            }
        )
    }
}
