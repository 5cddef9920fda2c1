package app.challenges.discovery

import androidx.fragment.app.FragmentActivity

/**
 * Callback for handing over a FragmentActivity once its fragment manager can be used.
 */
interface FragmentManagerListener {
    fun onFragmentManagerReady(activity: FragmentActivity)
}
