/*
 * Shows the team-score infographic inside a drag-to-dismiss layout, with the presenter injected by
 * Hilt. onCreateView keeps the inflated root. The dismiss layout is that root cast to its class,
 * and the resize target is its gap view. The reference is cleared in onDestroyView.
 */
package app.infographics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shows how a team's score is made up, inside a drag-to-dismiss layout.
 */
@AndroidEntryPoint
class InfographicsFragment : InfographicsHiltFragmentBase<InfographicsView, InfographicsPresenter>(), InfographicsView {

    override lateinit var presenter: InfographicsPresenter
        @Inject set

    private var rootView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_infographics, container, false).also { rootView = it }

    /**
     * Throws when there is no view, because null cannot be cast to the layout class.
     */
    override fun getDismissLayout(): ElasticDragDismissFrameLayout = rootView as ElasticDragDismissFrameLayout

    override fun getResizeTargetView(): View? = rootView?.findViewById(R.id.view_gap)

    override fun onDestroyView() {
        super.onDestroyView()
        rootView = null
    }
}
