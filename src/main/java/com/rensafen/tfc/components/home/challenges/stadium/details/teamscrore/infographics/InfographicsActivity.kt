/*
 * Shows an InfographicsFragment in an activity whose fields Hilt injects, and supplies it to the
 * base class through createFragment.
 */
package com.rensafen.tfc.components.home.challenges.stadium.details.teamscrore.infographics

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import app.infographics.InfographicsFragment
import app.infographics.InfographicsHiltBase
import javax.inject.Inject

@AndroidEntryPoint
class InfographicsActivity : InfographicsHiltBase() {

    /**
     * Lazy delays building the fragment until it is first needed.
     */
    @Inject
    lateinit var lazyFragment: Lazy<InfographicsFragment>

    override fun createFragment(): Fragment = lazyFragment.get()
}
