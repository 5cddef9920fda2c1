/*
 * Shows a StadiumFragment in an activity whose fields Hilt injects, and keeps the display awake
 * while the activity's window is visible.
 */
package com.rensafen.tfc.components.home.challenges.stadium

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.stadium.StadiumActivityBase
import app.stadium.StadiumFragment

@AndroidEntryPoint
class StadiumActivity : StadiumActivityBase<Fragment>() {

    @Inject
    lateinit var lazyFragment: Lazy<StadiumFragment>

    /**
     * The keep-screen-on flag is added after the base onCreate has run, and it lasts only for the
     * life of this window.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keep screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun createFragment(): Fragment = lazyFragment.get()
}
