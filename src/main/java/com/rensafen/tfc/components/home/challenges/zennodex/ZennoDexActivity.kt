/*
 * Shows a ZennoDexFragment in an activity whose fields Hilt injects.
 */
package com.rensafen.tfc.components.home.challenges.zennodex

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zennodex.ZennoDexActivityBase
import app.zennodex.ZennoDexFragment

@AndroidEntryPoint
class ZennoDexActivity : ZennoDexActivityBase() {

    @Inject
    lateinit var lazyFragment: Lazy<ZennoDexFragment>

    /**
     * Each call returns the one fragment that Dagger Lazy built on its first get().
     */
    override fun createFragment(): Fragment = lazyFragment.get()
}
