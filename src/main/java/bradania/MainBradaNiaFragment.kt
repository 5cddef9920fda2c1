/*
 * A fragment that plays the selector view role, which the presenter drives. showItems fills a
 * ViewPager2 with one page per requirement, listens for page changes and links the pager to the
 * tab row. The presenter then calls updateItem to fill the counts and scarcity for the current
 * requirement. showFilter hands a BurnerPayload to burnerNavigator, and the presenter then closes
 * the activity. Views are only valid between onCreateView and onDestroyView.
 */
package bradania

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.burn.ItemBurnRequirement
import app.challenges.discovery.CallbackHub
import app.challenges.discovery.ClickHandler
import app.ui.binding.MainBradaNiaBinding
import app.ui.setTextColorRes
import app.ui.showSnackbar
import com.rensafen.tfc.R
import com.google.android.material.tabs.TabLayoutMediator

class MainBradaNiaFragment : MainBradaNiaHiltFragment<BradaNiaSelectorViewPresenter, BradaNiaSelectorView>(), BradaNiaSelectorViewPresenter {

    override lateinit var presenter: BradaNiaSelectorView
    lateinit var burnerNavigator: BurnerNavigator
    /**
     * This is non-null only between onCreateView and onDestroyView; every use dereferences it with
     * !!.
     */
    private var binding: MainBradaNiaBinding? = null

    override fun setRefreshing(isRefreshing: Boolean) {
        // The single flag does three things: it shows the tab row, switches the heading text, and
        // hides the scarcity text while keeping its layout space.
        binding!!.tabLayout.isVisible = isRefreshing
        binding!!.textView.text = getString(if (isRefreshing) R.string.text_burning_room_1 else R.string.text_burning_room_8)
        binding!!.textScarcity.isInvisible = isRefreshing
    }

    override fun showItems(itemBurnRequirement: List<ItemBurnRequirement>, payload: Payload) {
        // The adapter, the page-change callback and the tab mediator all receive the same
        // requirement list.
        binding!!.viewpager.adapter = BradaNiaPagerAdapter(itemBurnRequirement, payload, this)
        binding!!.viewpager.registerOnPageChangeCallback(BurnPageChangeListener(this, itemBurnRequirement))
        // attach() fills the tabs from the pager's adapter, so it has to run after the adapter is
        // set above.
        TabLayoutMediator(
                binding!!.tabLayout,
                binding!!.viewpager,
                CallbackHub(3, itemBurnRequirement)
        ).attach()
    }

    override fun scrollToPosition(position: Int) {
        // Only the button text changes here, with position formatted into text_burning_room_4; the
        // pager is not moved.
        binding!!.button.text = getString(R.string.text_burning_room_4, position)
    }

    override fun showEmptyState() {
        showSnackbar(
                view = binding!!.root,
                text = getString(R.string.text_burning_room_2),
                color = R.color.sg_warning
        )
    }

    override fun onFinish() {
        // Within this class, the button gets a click listener only here.
        binding!!.button.setOnClickListener(ClickHandler(12, this))
    }

    override fun setSelectionEnabled(isEnabled: Boolean) {
        binding!!.button.text = getString(if (isEnabled) R.string.text_burning_room_5 else R.string.text_burning_room_7)
    }

    override fun close() {
        activity?.finishAfterTransition()
    }

    override fun onRetry() {
        // A retry reruns the presenter's full load, which rebuilds the pager and starts its
        // coroutines again.
        presenter.showLoading()
    }

    override fun showFilter(payload: BurnerPayload) {
        // If the fragment is detached, nothing opens.
        activity?.also { activity ->
            burnerNavigator.navigate(activity, payload)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return MainBradaNiaBinding.inflate(inflater)
                .also { binding = it }
                .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun updateItem(position: Int, item: ItemBurnRequirement) {
        binding!!.textCount1.text = getString(
                R.string.text_items_count,
                item.userOwnCount
        )
        // The position is shown against the requirement, for example 2/3.
        binding!!.textCount2.text = "$position/${item.requirementCount}"
        // The colour compares position with requirementCount. With a count of 3, position 0 is
        // negative, 1 or 2 is a warning, and 3 or more is positive.
        binding!!.textCount2.setTextColorRes(
                when {
                    position <= 0 -> R.color.sg_negative
                    position >= item.requirementCount -> R.color.sg_positive
                    else -> R.color.sg_warning
                }
        )
        // Scarcity is nullable, and a null value leaves the text empty.
        binding!!.textScarcity.text = item.scarcity?.name
    }

    override fun setLoadingVisible(isVisible: Boolean) {
        // Despite the parameter name, this sets the button's enabled state, not its visibility.
        binding!!.button.isEnabled = isVisible
    }

    companion object {
        const val REQUEST_CODE_NONE = 0
    }
}
