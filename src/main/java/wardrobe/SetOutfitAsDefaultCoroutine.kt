/*
 * Wraps the presenter's runAction in a suspend call. It pairs a loader that fetches the given
 * outfit's Flow from outfitService by id with a completion handler. That handler reloads the
 * categories and turns off selection mode.
 */
package wardrobe

import app.model.item.Outfit
import app.repository.Result
import kotlinx.coroutines.flow.Flow

private class SetOutfitAsDefaultCoroutine(
    private val presenter: WardrobePresenter,
    private val outfit: Outfit
) {
    /**
     * Suspends for as long as the presenter's runAction takes with this loader and handler.
     */
    suspend fun run() {
        presenter.runAction(SetOutfitDelayAction(presenter, outfit), SetOutfitFinishAction(presenter))
    }

    private class SetOutfitDelayAction(private val presenter: WardrobePresenter, private val outfit: Outfit) :
        suspend () -> Flow<Result<Outfit>> {
        /**
         * Returns the Flow of Result<Outfit> for the outfit's id; nothing is collected here.
         */
        override suspend operator fun invoke() = presenter.outfitService.getOutfit(outfit.id)
    }

    private class SetOutfitFinishAction(private val presenter: WardrobePresenter) :
        suspend (Outfit) -> Unit {
        /**
         * The received outfit is not used; only the presenter is refreshed.
         */
        override suspend operator fun invoke(outfit: Outfit) {
            presenter.loadCategories()
            // The safe call skips leaving selection mode when no view is attached, but categories
            // still reload.
            presenter.view?.setSelectionMode(false)
        }
    }
}
