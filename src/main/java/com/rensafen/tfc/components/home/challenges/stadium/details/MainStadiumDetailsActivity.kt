/*
 * Shows a MainStadiumDetailsFragment in an activity whose fields Hilt injects, and keeps the
 * display from sleeping while its window is visible.
 */
package com.rensafen.tfc.components.home.challenges.stadium.details

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.stadium.details.MainStadiumDetailsFragment
import stadiumdetails.StadiumDetailsActivityBase

@AndroidEntryPoint
class MainStadiumDetailsActivity : StadiumDetailsActivityBase() {

    @Inject
    lateinit var lazyFragment: Lazy<MainStadiumDetailsFragment>

    /**
     * The base setup runs first, and then the flag applies to this window only, so the screen can
     * sleep again once the window is gone.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keep screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun createFragment(): Fragment = lazyFragment.get()
}
