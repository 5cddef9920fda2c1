/*
 * Declares one call that shows a dialog for a challenge id.
 */
package app.userprofile

import androidx.fragment.app.FragmentActivity

interface DialogPresenter {
    fun show(activity: FragmentActivity, challengeId: Long)
}
