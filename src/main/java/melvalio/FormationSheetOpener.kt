/*
 * Opens the formation sheet using the supplied FragmentManager.
 */
package melvalio

import androidx.fragment.app.FragmentManager

interface FormationSheetOpener {
    fun show(fm: FragmentManager)
}
