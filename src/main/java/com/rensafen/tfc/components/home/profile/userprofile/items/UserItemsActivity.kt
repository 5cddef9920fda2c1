/*
 * Hilt entry point that gives its base class a lazily injected UserItemsFragment through
 * createFragment.
 */
package com.rensafen.tfc.components.home.profile.userprofile.items

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import app.useritems.UserItemsBaseActivity
import app.useritems.UserItemsFragment
import javax.inject.Inject

@AndroidEntryPoint
class UserItemsActivity : UserItemsBaseActivity<Fragment>() {
    /**
     * Lazy builds the fragment on the first get and returns that same instance afterwards.
     */
    @Inject
    lateinit var lazyFragment : Lazy<UserItemsFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
