/*
 * Hosts the ranking screen as Compose content inside a fragment, giving it a fragment-scoped view
 * model and the profile navigator.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.theme.ThemePreview.ThemedContent
import app.userprofile.DialogPresenter
import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel

class RankingFragment : HiltFragment() {

    /**
     * Must be assigned before a profile opens, since OpenUserProfileAction reads it; reading it
     * unset throws.
     */
    lateinit var userProfileNavigator: DialogPresenter
    val viewModel: RankingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContent { RankingScreenContent(this@RankingFragment) }
            }
        }
    }

}
