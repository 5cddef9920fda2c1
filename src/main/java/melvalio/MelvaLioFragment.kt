/*
 * Hosts the formation picker sheet and renders what its presenter pushes through FormationView2:
 * list height, the formation list with a selected index, and single selection. Row taps go through
 * FormationItemClickListener back to the presenter. presenter, adapter and delegate are lateinit
 * and must be assigned before the view is created, or first use throws. The view binding exists
 * only between onCreateView and onDestroyView, and the grid is wired to the adapter in onFinish.
 */
package melvalio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.challenge2.UserChallengeFormation
import app.error.BaseRecyclerViewAdapter
import app.error.DialogDelegate
import app.error.GridSpacingDecoration
import com.rensafen.tfc.R
import app.event.ChallengeEventBus2 as InAppNotification
import screenbinding.SelectFormationBinding
import androidx.viewbinding.ViewBindings

internal class MelvaLioFragment : BaseSelectionFragment(), FormationView2,
        DialogDelegate.ViewStateCallback {

    override lateinit var presenter: FormationPresenter

    lateinit var adapter: BaseRecyclerViewAdapter<UserChallengeFormation, FormationAdapter.FormationViewHolder>

    private var _binding: SelectFormationBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    lateinit var delegate: DialogDelegate<FormationView2, FormationPresenter>

    override fun setItemHeight(formationSize: Int) {
        // Exactly 11 formations use the taller estimated height; any other count, 5 for example,
        // uses the smaller one.
        if (formationSize == 11) {
            binding.level.minimumHeight =
                binding.level.context
                    .resources.getDimensionPixelSize(R.dimen.app_formation_selection_estimated_height_11)
        } else {
            binding.level.minimumHeight =
                binding.level.context
                    .resources.getDimensionPixelSize(R.dimen.app_formation_selection_estimated_height_5)
        }
    }

    override fun showFormations(selected: Int, formations: List<UserChallengeFormation>) {
        // The selected index is handed to SelectFormationCallback with the list rather than
        // applied here directly.
        adapter.submitList(
            formations,
            SelectFormationCallback(this, selected)
        )
    }

    override fun toggleSelection(position: Int) {
        // An already selected row is left alone, so a repeated tap does not select it again.
        if (!adapter.isSelected(position)) {
            adapter.selectSingle(position)
        }
    }

    override fun onEnterAnimationEnd() {
        presenter.onEnterAnimationEnd()
    }

    override fun setLoading(isLoading: Boolean) {
        // isVisible false sets the view to GONE, so it takes no space when not loading.
        binding.help.isVisible = isLoading
    }

    override fun onFinish() {
        // Three-column grid with small spacing between cells; the adapter must already be
        // assigned.
        with(binding.level) {
            adapter = this@MelvaLioFragment.adapter
            layoutManager =
                GridLayoutManager(context, 3)
            addItemDecoration(
                GridSpacingDecoration(
                    3,
                    dimens.ViewDimens.getDimen(this, R.dimen.app_item_list_divider_small)
                )
            )
        }
        // Without this listener, row taps in FormationViewHolder do nothing.
        this.adapter.mediaSession = FormationItemClickListener(this)
        binding.level.adapter = this.adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no parent, the root's XML layout params are not applied at inflate time.
        val view = inflater.inflate(R.layout.fragment_select_formation, null, false)
        // missingId is updated before each lookup so the exception names the first absent child.
        var missingId = R.id.guideline7
        val guideline = ViewBindings.findChildViewById(view, R.id.guideline7) as Guideline?
        if (guideline != null) {
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar) as ProgressBar?
            if (progressBar != null) {
                missingId = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.textView
                    val textView = ViewBindings.findChildViewById(view, R.id.textView) as TextView?
                    if (textView != null) {
                        val root = view as ConstraintLayout
                        _binding = SelectFormationBinding(root, guideline, progressBar, recyclerView, textView, 1)
                        return root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter receives this view before the delegate is initialised and bound to the
        // root view.
        presenter.attachContract(this)
        DialogDelegate.init(delegate, requireActivity(), this, this)
        delegate.bindView(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        delegate.clear()
        presenter.onDetach()
        // Cleared last, after the delegate and presenter release the view.
        _binding = null
    }

    override fun onDelegateEvent(key: String?, value: Any?) {
        // Forwards the key and value unchanged to the delegate.
        delegate.sendEvent(key, value)
    }

    override fun provideAnchorView(): View? {
        return null
    }

    /**
     * Challenge events are ignored by this sheet.
     */
    override fun onInAppNotification(inAppNotificationEvent: InAppNotification.ChallengeEvent) {
    }


}
