/*
 * Shows a SelectSuperpowerFragment in an activity whose fields Hilt injects, and createFragment
 * supplies it to the base class.
 */
package com.rensafen.tfc.components.home.challenges.lineup.selectsuperpower

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.superpower2.SelectSuperpowerFragment
import app.superpower2.SuperpowerActivityBase

@AndroidEntryPoint
class SelectSuperpowerActivity : SuperpowerActivityBase<Fragment>() {

    @Inject
    lateinit var lazyFragment: Lazy<SelectSuperpowerFragment>

    /**
     * Later calls return the same cached fragment.
     */
    override fun createFragment(): Fragment = lazyFragment.get()
}
