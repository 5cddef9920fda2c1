/*
 * Shows a SelectPlayerMainFragment in an activity whose fields Hilt injects, and the base class
 * gets it through createFragment.
 */
package com.rensafen.tfc.components.home.challenges.lineup.selectplayer

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.lineup.selectplayer.SelectPlayerBaseFragment
import app.lineup.selectplayer.SelectPlayerMainFragment

@AndroidEntryPoint
class SelectPlayerMainActivity : SelectPlayerBaseFragment<Fragment>() {

    /**
     * The fragment is built on the first get() and reused on later calls.
     */
    @Inject
    lateinit var lazyFragment: Lazy<SelectPlayerMainFragment>

    override fun createFragment(): Fragment = lazyFragment.get()
}
