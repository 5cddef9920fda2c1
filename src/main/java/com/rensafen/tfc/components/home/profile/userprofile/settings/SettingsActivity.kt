/*
 * Hilt entry point extending SettingsBaseFragment that supplies an injected SettingsFragment
 * whenever the base asks createFragment for content.
 */
package com.rensafen.tfc.components.home.profile.userprofile.settings

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import app.settings.SettingsBaseFragment
import app.settings.SettingsFragment
import javax.inject.Inject

@AndroidEntryPoint
class SettingsActivity : SettingsBaseFragment<Fragment>()  {

    /**
     * Nothing is built until createFragment first calls get.
     */
    @Inject
    lateinit var lazyFragment : Lazy<SettingsFragment>
    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
