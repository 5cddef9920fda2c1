/*
 * Shows the dresser onboarding screen by handing the generic dresser base activity a Hilt-injected
 * dresser fragment.
 */
package com.rensafen.tfc.components.onboarding.dresser

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import onboarding.dresser.DresserFragment
import onboarding.dresser.DresserHiltActivity

@AndroidEntryPoint
class DresserActivity : DresserHiltActivity<Fragment>() {

    @Inject
    internal lateinit var lazyFragment: Lazy<DresserFragment>

    /**
     * The Lazy creates the fragment only when this is first called, and later calls return the
     * same instance.
     */
    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
