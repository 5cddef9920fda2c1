/*
 * Hilt entry-point activity that returns the LauncherFragment from an injected dagger.Lazy in
 * createFragment, and passes each activity result on to its fragments after its own handling.
 */
package com.rensafen.tfc.components.launcher

import android.content.Intent
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.Lazy
import javax.inject.Inject
import launcher.InjectableLauncherActivity
import launcher.LauncherFragment

@AndroidEntryPoint
class LauncherActivity : InjectableLauncherActivity() {

    companion object {
        const val NO_REQUEST_CODE = 0
    }

    @Inject
    lateinit var lazyFragment: Lazy<LauncherFragment>

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only fragments added directly to supportFragmentManager get the call; child fragments
        // nested inside them are not reached by this loop, and each one gets the unchanged
        // requestCode.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun createFragment(): Fragment =
        lazyFragment.get()
}
