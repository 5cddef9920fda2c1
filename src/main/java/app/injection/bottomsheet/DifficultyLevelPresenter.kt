/*
 * Presenter contract for the difficulty level sheet, adding a load by id.
 */
package app.injection.bottomsheet

import app.error.PresenterContract

interface DifficultyLevelPresenter : PresenterContract<DifficultyLevelPresenter, DifficultyLevelView> {

    fun loadLevel(levelId: Long)
}
