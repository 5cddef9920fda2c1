/*
 * Opens a MelvaLioFragment sheet under a fixed tag after dismissing any earlier sheet it opened
 * that still exists.
 */
package melvalio

import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

internal class FormationNavigator : FormationSheetOpener {
    /**
     * Held weakly so a destroyed sheet can be collected; get() then yields null and no dismiss
     * happens.
     */
    private var fragmentRef: WeakReference<MelvaLioFragment>? = null

    override fun show(fm: FragmentManager) {
        fragmentRef?.get()?.dismiss()
        val fragment = MelvaLioFragment().apply {
            show(
                fm,
                FORMATION_NAVIGATOR_TAG
            )
        }
        fragmentRef = WeakReference(fragment)
    }

    private companion object {
        private const val FORMATION_NAVIGATOR_TAG =
            "com.rensafen.tfc.components.home.challenges.lineup.melvalio.FormationNavigator" +
                ".FORMATION_NAVIGATOR_TAG"
    }

}
