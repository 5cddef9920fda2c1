package app.challenges.discovery

import androidx.fragment.app.z_2

/**
 * Callback for handing over a z_2 once its fragment manager can be used.
 */
interface FragmentManagerListener {
    fun onFragmentManagerReady(activity: z_2)
}
