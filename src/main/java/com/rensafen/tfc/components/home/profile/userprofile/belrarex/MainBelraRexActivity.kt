/*
 * Hands MainBelraRexFragment to MainBelraRexBaseActivity from createFragment. Hilt injects the
 * lazy provider, which builds the fragment once and reuses it on repeat calls.
 */
package com.rensafen.tfc.components.home.profile.userprofile.belrarex

import androidx.fragment.app.Fragment
import app.belrarex.MainBelraRexBaseActivity
import app.belrarex.MainBelraRexFragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.Lazy as a
import javax.inject.Inject

@AndroidEntryPoint
class MainBelraRexActivity : MainBelraRexBaseActivity<Fragment>() {

    @Inject
    lateinit var lazyFragment: a<MainBelraRexFragment>

    override fun createFragment(): Fragment = lazyFragment.get()
}
