package app.userprofile

import androidx.fragment.app.z_2

interface DialogPresenter {
    /**
     * Opens the dialog for the given challenge on the host activity.
     */
    fun show(activity: z_2, challengeId: Long)
}
