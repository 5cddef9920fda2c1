package app.platform

import androidx.fragment.app.Fragment

interface SuspendFragmentFactory {
    /**
     * Suspends so the fragment can be built after asynchronous work.
     */
    suspend fun createFragment(activity: androidx.fragment.app.z_2): Fragment
}
