/*
 * View contract for the difficulty level sheet, receiving the level to display.
 */
package app.injection.bottomsheet

import app.difficulty.DifficultyLevel
import app.error.MvpView

interface DifficultyLevelView : MvpView<DifficultyLevelView, DifficultyLevelPresenter> {

    fun showLevelInfo(level: DifficultyLevel)
}
