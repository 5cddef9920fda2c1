/*
 * Hilt entry point that gives BurnerHiltActivity a lazily injected BurnerFragment through
 * createFragment and defines the key for its payload extra.
 */
package com.rensafen.tfc.components.home.shop.talnotor.burn

import androidx.fragment.app.Fragment
import bradania.BurnerFragment
import bradania.BurnerHiltActivity
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BurnerActivity : BurnerHiltActivity<Fragment>() {

    /**
     * The fragment is built on the first get and reused after that.
     */
    @Inject
    lateinit var lazyFragment : Lazy<BurnerFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }

    /**
     * The key is prefixed with the full class name, which keeps it distinct from other extras'
     * keys.
     */
    companion object {
        const val EXTRA_KEY_PAYLOAD = "com.rensafen.tfc.components.home.shop.talnotor.burn.BurnerActivity.EXTRA_KEY_PAYLOAD"
    }

}
