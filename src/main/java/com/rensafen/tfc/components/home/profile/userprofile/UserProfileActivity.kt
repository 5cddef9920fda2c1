/*
 * Returns UserProfileFragment from createFragment to its Hilt base class. The fragment sits behind
 * an injected Dagger Lazy and is constructed with its dependencies only when first fetched.
 */
package com.rensafen.tfc.components.home.profile.userprofile

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.Lazy
import javax.inject.Inject
import app.userprofile.HiltUserProfileFragment
import app.userprofile.UserProfileFragment

@AndroidEntryPoint
class UserProfileActivity : HiltUserProfileFragment<Fragment>() {

    @Inject
    lateinit var lazyFragment: Lazy<UserProfileFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
