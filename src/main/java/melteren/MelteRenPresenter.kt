/*
 * Presenter contract that receives the typed name and the save request from the fragment.
 */
package melteren

import app.error.PresenterContract

interface MelteRenPresenter : PresenterContract<MelteRenPresenter, MelteRenView> {
    fun setOutfitName(name: String?)
    fun saveOutfit()
}
