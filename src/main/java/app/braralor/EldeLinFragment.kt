/*
 * Runs a coin shop screen: it shows shop rows in a two-column grid, turns row and button clicks
 * into presenter calls, and carries out the presenter's requests through EldeLinView2. Shop data
 * and purchase results reach the list in two steps. First, onEldeLinData or showPurchaseSuccessful
 * starts a job that asks uiItemMapper to build items. Then onFinish collects the mapper's events
 * flow into the adapter. Billing results go the other way, from googlePlayBillingHelper's
 * purchaseUpdates to the presenter. onCreateView must run before onFinish, and the lateinit fields
 * must be assigned before onFinish uses them.
 */
package app.braralor

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.purchase.BillingFlowController
import app.error.BaseRecyclerViewAdapter
import app.extensions.dimenPx
import app.user3.User
import shop.synenia.SyneNia
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.binding.FragmentCoinShopBinding as DateDividerBinding
import app.braralor.InjectableEldeLinFragment as MvpBaseFragment
import app.braralor.CoinPurchasedViewHolder as EldeLinActionViewHolder

class EldeLinFragment :
    MvpBaseFragment<EldeLinView2, EldeLinView>(),
    EldeLinView2 {
    override lateinit var presenter: EldeLinView
    lateinit var adapter: BaseRecyclerViewAdapter<EldeLinItem, EldeLinViewHolder>
    lateinit var uiItemMapper: EldeLinItemsBuilder
    lateinit var googlePlayBillingHelper: BillingFlowController
    /**
     * Holds the latest item-build job. onEldeLinData and showPurchaseSuccessful both cancel it
     * before starting a new one, so a newer request replaces an older one that has not finished.
     */
    var dataJob: Job? = null


    /**
     * Set in onCreateView and cleared in onDestroyView and onDestroy; every accessor below uses
     * !!, so calling one while it is null throws NullPointerException.
     */
    var binding: DateDividerBinding? = null

    override fun startPurchase(sku: SkuDetails) {
        // Any exception from launching the billing flow is caught and reported through
        // presenter.onUnknownError instead of reaching the caller.
        try {
            googlePlayBillingHelper.launchBillingFlow(
                sku
            )
        } catch (e: Exception) {
            presenter.onUnknownError()
        }
    }

    override fun getContentView(): View {
        return binding!!.progressBar
    }

    override fun showRoundedBackground(b: Boolean) {
        // Passing false leaves whatever background the list already has.
        if (b) {
            binding!!.recyclerView.setBackground(
                requireContext().getDrawable(R.drawable.bg_top_rounded_corner_ggs_110_radius_16)
            )
        }
    }

    override fun getDismissLayout(): ElasticDragDismissFrameLayout {
        return binding!!.root
    }

    override fun getResizeTargetView(): View {
        return binding!!.viewGap
    }

    /**
     * Sets up the grid, spacing, adapter and click routing, then starts two collectors in the
     * fragment's lifecycleScope, which run until the fragment itself is destroyed, not just its
     * view.
     */
    override fun onFinish() {
        binding!!.recyclerView.apply {
            layoutManager =
                GridLayoutManager(context, 2).also {

                    // Of the two spans, package and top-up package rows take one each and sit side
                    // by side, while every other row takes the full width. For example, header,
                    // package, package, package puts the header alone, two packages on the next
                    // row and the third package below them.
                    it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Keeps NO_POSITION from ever being passed to getItem.
                            if (position == RecyclerView.NO_POSITION) return 1

                            val item = this@EldeLinFragment.adapter.getItem(position)

                            return if (item is EldeLinItem.EldeLinPackage || item is EldeLinItem.EldeLinTopUpPackage)
                                1
                            else
                                2
                        }
                    }
                }


            addItemDecoration(
                EldeLinItemSpacing(
                    dimenPx(R.dimen.app_item_list_divider_small)
                )
            )


            adapter = this@EldeLinFragment.adapter


            this@EldeLinFragment.adapter.mediaSession = (object :
                AdapterClickListener() {
                override fun onClick(
                    adapter: RecyclerView.Adapter<*>,
                    holder: RecyclerView.ViewHolder,
                    pos: Int
                ) {
                    // Assumes the adapter is a BaseRecyclerViewAdapter whose item at pos is an
                    // EldeLinItem; otherwise the cast throws ClassCastException.
                    val item = (adapter as BaseRecyclerViewAdapter<*, *>).getItem(pos) as EldeLinItem
                    // Each holder type pairs with one item variant and launches billing with that
                    // item's skuDetails only when both match. EldeLinActionViewHolder calls
                    // onPurchaseSucceeded without looking at the item, and any other holder is
                    // ignored.
                    when (holder) {
                        is SpecialCoinViewHolder -> if (item is EldeLinItem.EldeLinSpecial) {
                            presenter.launchGooglePlayBilling(item.skuDetails)
                        }

                        is SubscriptionViewHolder -> if (item is EldeLinItem.EldeLinSubscription) {
                            presenter.launchGooglePlayBilling(item.skuDetails)
                        }

                        is EldeLinPackageViewHolder -> if (item is EldeLinItem.EldeLinPackage) {
                            presenter.launchGooglePlayBilling(item.skuDetails)
                        }

                        is EldeLinActionViewHolder -> presenter.onPurchaseSucceeded()
                        is TopUpPackageViewHolder -> if (item is EldeLinItem.EldeLinTopUpPackage) {
                            presenter.launchGooglePlayBilling(item.skuDetails)
                        }

                        is SubscriptionPackViewHolder -> if (item is EldeLinItem.EldeLinTopUpSubscription) {
                            presenter.launchGooglePlayBilling(item.skuDetails)
                        }
                    }
                }

                override fun onChildClick(
                    adapter: RecyclerView.Adapter<*>,
                    holder: RecyclerView.ViewHolder,
                    v: View,
                    pos: Int
                ) {
                    // Child clicks are routed by view id; other ids and other holder types do
                    // nothing.
                    when (holder) {
                        is PurchasedCoinsViewHolder -> when (v.id) {
                            R.id.button_continue_with_payment -> presenter.onPurchaseFlowEnded()
                            R.id.text_cancel -> presenter.onCloseClicked()
                        }

                        is TopUpHeaderViewHolder -> if (v.id == R.id.image_view_close) {
                            presenter.onCloseClicked()
                        }
                    }
                }
            })
        }
        // Feeds the mapped shop items into the list
        lifecycleScope.launch {
            uiItemMapper.events.collect { adapter.submitList(it) }
        }
        // Passes billing results on to the presenter
        lifecycleScope.launch {
            googlePlayBillingHelper.purchaseUpdates().collect { presenter.onPurchasesUpdated(it) }
        }
    }


    override fun finishActivity() {
        val activity: Activity? = activity
        activity?.finish()
    }

    fun loadData() {
        presenter.loadData()
    }

    override fun showPurchaseSuccessful(
        syneNia: SyneNia,
        showAsSubscription: Boolean
    ) {
        // Shares dataJob with onEldeLinData, so this also cancels a shop build that is still
        // waiting to run.
        dataJob?.cancel()

        // launchWhenStarted holds the body until the view's lifecycle is at least STARTED, and the
        // job ends with the view. Reading viewLifecycleOwner when no view exists throws
        // IllegalStateException.
        dataJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val mapper = uiItemMapper
            mapper.onCoinsPurchased(syneNia, showAsSubscription)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root gets none of the container's layout params at
        // this point.
        val view = inflater.inflate(R.layout.fragment_coin_shop, null, false)
        // Each required view is looked up, and a missing one throws NullPointerException naming
        // its resource, so a broken layout fails here rather than on first use.
        val progressBar = view.findViewById<ProgressBar?>(R.id.progressBar)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.progressBar))
            )
        val recyclerView = view.findViewById<RecyclerView?>(R.id.recycler_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.recycler_view))
            )
        val viewGap = view.findViewById<View?>(R.id.view_gap)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.view_gap))
            )
        // The root must be an ElasticDragDismissFrameLayout, or this cast throws
        // ClassCastException.
        val layout = view as ElasticDragDismissFrameLayout
        binding = DateDividerBinding(layout, progressBar, recyclerView, viewGap)
        return layout
    }

    override fun onDestroy() {
        super.onDestroy()
        googlePlayBillingHelper.endConnection()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onEldeLinData(
        shopData: ArrayList<Pair<SyneNia, SkuDetails>>,
        user: User,
        showAsSubscription: Boolean
    ) {
        dataJob?.cancel()

        // Same cancel-and-wait pattern as showPurchaseSuccessful; ShopDataCoroutine reads
        // uiItemMapper only when the job runs, not when it is scheduled.
        dataJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            ShopDataCoroutine(
                this@EldeLinFragment,
                shopData,
                user,
                showAsSubscription
            ).invokeSuspend()
        }
    }

}
