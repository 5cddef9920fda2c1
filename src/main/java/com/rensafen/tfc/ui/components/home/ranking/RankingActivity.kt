/*
 * Shows the ranking screen by placing a Compose RankingScreen inside a ComposeView as the activity
 * content. The screen gets the activity's view model and a profile-opening action bound to this
 * activity.
 */
package com.rensafen.tfc.ui.components.home.ranking

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import rankingui.NextMatch
import ranking.ui.RankingScreen
import app.userprofile.DialogPresenter

@AndroidEntryPoint
class RankingActivity: NextMatch() {

    /**
     * viewModels() creates the view model on first access and keeps it across configuration
     * changes.
     */
    private val viewModel: RankingViewModel by viewModels()

    @Inject
    lateinit var userProfileNavigator: DialogPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(ComposeView(this).apply {
            setContent {
                // this@RankingActivity is needed because a bare this here would mean the
                // ComposeView.
                RankingScreen(viewModel, OpenUserProfileAction(this@RankingActivity))
            }
        })
    }

}
