package activity

import androidx.fragment.app.z_2

/**
 * Receives the host passed as z_2 together with which activity kind was chosen.
 */
internal interface ActivityRefListener {

    fun onClick(activity: z_2, ref: ActivityRef)
}
