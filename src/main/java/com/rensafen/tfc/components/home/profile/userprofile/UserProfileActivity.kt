package com.rensafen.tfc.components.home.profile.userprofile

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import iq.a
import javax.inject.Inject
import userprofile.UserProfileBaseActivity
import app.userprofile.UserProfileFragment

@AndroidEntryPoint
class UserProfileActivity : UserProfileBaseActivity() {

    @Inject
    lateinit var lazyFragment: a<UserProfileFragment>

    /**
     * Depends on the injected field; calling this before Hilt injection completes throws
     * UninitializedPropertyAccessException on lateinit.
     */
    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
