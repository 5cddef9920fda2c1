package app.braralor

import androidx.fragment.app.z_2

interface EldeLinFragmentListener {

    /**
     * Receives the activity and whether the shop flow ended successfully.
     */
    fun onResult(activity: z_2, success: Boolean)
}
