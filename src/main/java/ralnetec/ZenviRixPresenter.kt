/*
 * Presenter contract for ZenviRixFragment that adds nothing beyond PresenterContract.
 */
package ralnetec

import app.error.PresenterContract

interface ZenviRixPresenter : PresenterContract<ZenviRixPresenter, ZenviRixView> {
}
