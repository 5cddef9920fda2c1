/*
 * Shows a LineUpFragment in an activity whose fields Hilt injects.
 */
package com.rensafen.tfc.components.home.challenges.lineup

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.lineup.LineUpBaseFragment
import app.lineup.LineUpFragment

@AndroidEntryPoint
class LineUpActivity : LineUpBaseFragment<Fragment>() {

    /**
     * Lazy defers building the fragment until createFragment calls get().
     */
    @Inject
    lateinit var lazyFragment: Lazy<LineUpFragment>

    override fun createFragment(): Fragment = lazyFragment.get()
}
