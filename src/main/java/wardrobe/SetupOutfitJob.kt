/*
 * Runs the outfit use case through the presenter and then handles the returned User. Invoking the
 * job passes a load action and a result handler to presenter.runRequest. The action calls
 * loadOutfitUseCase with the DTO. The handler takes a User, uploads the seven screenshot files for
 * its outfit, and refreshes the empty state.
 */
package wardrobe

import app.model.item.SetupOutfitDto
import app.user3.User
import java.io.File

class SetupOutfitJob(
    private val presenter: WardrobePresenter,
    private val outfit: SetupOutfitDto,
    private val photoFile: File,
    private val maskFile: File,
    private val thumbnailFile: File,
    private val cropFile: File,
    private val previewFile: File,
    private val tmpFile: File,
) {
    suspend operator fun invoke() {
        presenter.runRequest(
            LoadOutfitAction(presenter, outfit),
            SetupOutfitResultHandler(presenter, photoFile, maskFile, thumbnailFile, cropFile, previewFile, tmpFile)
        )
    }

    class LoadOutfitAction(
        private val presenter: WardrobePresenter,
        private val outfit: SetupOutfitDto
    ) {
        suspend operator fun invoke() = presenter.loadOutfitUseCase.execute(outfit)
    }

    class SetupOutfitResultHandler(
        private val presenter: WardrobePresenter,
        private val photoFile: File,
        private val maskFile: File,
        private val thumbnailFile: File,
        private val cropFile: File,
        private val previewFile: File,
        private val tmpFile: File,
    ) {
        /**
         * Screenshots are uploaded only when the user has an outfit, keyed by that outfit's id.
         * updateEmptyState runs whether or not an outfit came back.
         */
        suspend operator fun invoke(result: User) {
            result.outfit?.let {
                presenter.uploadScreenshots(it.id, photoFile, maskFile, thumbnailFile, cropFile, previewFile, tmpFile)
            }
            updateEmptyState(presenter, result)
        }
    }
}
