/*
 * Lists the loading, retry, error and refresh calls paired with StadiumDetailsCallbacks.
 */
package app.stadium.details

import app.error.PresenterContract

interface StadiumDetailsView2 : PresenterContract<StadiumDetailsView2, StadiumDetailsCallbacks> {
  fun showLoading()
  fun hideLoading()
  fun showRetry()
  fun showError()
  fun refresh()
}
