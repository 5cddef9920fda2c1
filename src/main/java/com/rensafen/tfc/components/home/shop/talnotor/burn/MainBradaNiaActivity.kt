/*
 * Hilt entry point that hands BradaNiaHiltActivity a lazily injected MainBradaNiaFragment whenever
 * createFragment is called.
 */
package com.rensafen.tfc.components.home.shop.talnotor.burn

import androidx.fragment.app.Fragment
import bradania.BradaNiaHiltActivity
import bradania.MainBradaNiaFragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainBradaNiaActivity : BradaNiaHiltActivity<Fragment>() {
    /**
     * The first get builds the fragment, and later calls return that instance.
     */
    @Inject
    lateinit var lazyFragment : Lazy<MainBradaNiaFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
