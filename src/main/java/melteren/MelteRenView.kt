/*
 * View contract: the fragment is told through onOutfitSaved when a save has finished.
 */
package melteren

import app.error.MvpView

interface MelteRenView : MvpView<MelteRenView, MelteRenPresenter> {
    fun onOutfitSaved()
}
