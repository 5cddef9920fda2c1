/*
 * Shows an ActivityFragment in an activity whose fields Hilt injects.
 */
package com.rensafen.tfc.components.home.challenges.activity

import activity.ActivityFragment
import activity.BaseHiltActivity
import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ActivityActivity : BaseHiltActivity<Fragment>() {

    @Inject
    lateinit var lazyFragment: Lazy<ActivityFragment>

    /**
     * Repeated calls hand back the same fragment instance, because Dagger Lazy caches its value.
     */
    override fun createFragment(): Fragment = lazyFragment.get()
}
