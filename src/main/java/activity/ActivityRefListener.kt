package activity

import androidx.fragment.app.FragmentActivity

/**
 * Receives the host passed as FragmentActivity together with which activity kind was chosen.
 */
interface ActivityRefListener {

    fun onClick(activity: FragmentActivity, ref: ActivityRef)
}
