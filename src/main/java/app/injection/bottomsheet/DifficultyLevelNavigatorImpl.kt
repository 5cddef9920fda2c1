/*
 * Opens DifficultyLevelFragment as a bottom sheet, passing the level id in its arguments and
 * dismissing the sheet it opened before.
 */
package app.injection.bottomsheet

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

class DifficultyLevelNavigatorImpl : DifficultyLevelNavigator {

    /**
     * Weak, so a dismissed sheet can still be collected; get() then returns null and the dismiss
     * below is skipped.
     */
    private var fragmentRef: WeakReference<DifficultyLevelFragment>? = null

    override fun showDifficultyLevel(manager: FragmentManager, levelId: Long) {
        fragmentRef?.get()?.dismiss()
        val fragment = DifficultyLevelFragment().apply {
            arguments = Bundle().apply {
                // The key must match the one the fragment reads in onViewCreated.
                putLong("com.rensafen.tfc.components.home.shop.difficultylevelinfo.DifficultyLevelFragment.EXTRA_KEY_LEVEL_ID", levelId)
            }
        }
        fragment.show(manager, "com.rensafen.tfc.components.home.shop.difficultylevelinfo.DifficultyLevelNavigator.TAG_DIFFICULTY_LEVEL_FRAGMENT")
        fragmentRef = WeakReference(fragment)
    }
}
