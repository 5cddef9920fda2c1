/*
 * Contract for opening the difficulty level sheet for a level id.
 */
package app.injection.bottomsheet

import androidx.fragment.app.FragmentManager

interface DifficultyLevelNavigator {
    fun showDifficultyLevel(manager: FragmentManager, levelId: Long)
}
