/*
 * Shows the purchase-successful screen: a drop's title, a pluralised pack count and either a video
 * or an image, with two buttons that forward to the presenter. onCreateView inflates the layout
 * and builds PurchaseSuccessfulBinding by hand, looking up each required view in turn and throwing
 * with the missing view's resource name if one is absent. Every other member reads binding, so
 * none may run before onCreateView has set it. showDrop fills the info cell and picks the injected
 * player or image loader from the drop's display type, and onDestroyView releases that player.
 * Navigation to a user's items goes through the injected UserItemsNavigator, using the hosting
 * activity.
 */
package purchasesuccessful

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.drop.DisplayType
import app.drop.Drop
import app.extensions.displayUrlsFor
import app.platform.ImageLoader
import app.platform.PlaybackController as PlayerControls
import app.ui.binding.PurchaseSuccessfulBinding
import app.ui.binding.UsersListCallback
import app.useritems.UserItemsNavigator
import app.useritems.UserItemsPayload
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

/**
 * Fragment implementing [PurchaseSuccessfulView]
 */
class PurchaseSuccessfulFragment : InjectedMvpPurchaseFragment<PurchaseSuccessfulView, PurchaseSuccessfulPresenterApi>(),
    PurchaseSuccessfulView {

    /**
     * Shared between showDrop, which attaches and loads it for video drops, and onDestroyView,
     * which releases it.
     */
    @Inject
    lateinit var videoPlayer: PlayerControls

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override lateinit var presenter: PurchaseSuccessfulPresenterApi

    @Inject
    lateinit var usersItemsNavigator: UserItemsNavigator

    @Inject
    lateinit var networkImageLoader: ImageLoader

    private var bindingL: app.ui.binding.PurchaseSuccessfulBinding? = null

    /**
     * Non-null accessor over bindingL; it throws if read before onCreateView has built the
     * binding.
     */
    private val binding get() = bindingL!!


    /**
     * Reads binding, so it must run only after onCreateView has returned the root view.
     */
    public override fun setupClickListeners() {
        binding.apply {
            // Continue is enabled at setup so its action reaches the presenter.
            buttonContinueToBagOpening.isEnabled = true
            buttonContinueToBagOpening.setOnClickListener {
                presenter.onContinueToBagOpening()
            }
            buttonGoToProfile.setOnClickListener {
                presenter.onGoToProfile()
            }
        }

    }

    /**
     * finishAfterTransition lets the activity's return transition play before it finishes; when
     * the fragment has no activity nothing happens.
     */
    override fun close() {
        activity?.finishAfterTransition()
    }

    /**
     * The layout root is the drag-dismiss frame; onCreateView casts it to that type when building
     * the binding.
     */
    override fun getDismissLayout(): ElasticDragDismissFrameLayout {
        return binding.root
    }

    override fun getGapView() = binding.viewGap

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent and attachToRoot false, so no container layout params are
        // applied and the root itself is returned.
        val rootView = inflater.inflate(R.layout.fragment_drops_purchase_successful, null, false)
        // Id of the next required view being looked up, and the view it is looked up in
        var missingViewId = R.id.button_continue_to_bag_opening
        var missingViewParent: View = rootView
        // Each lookup is preceded by recording its id, so a null result falls through to the throw
        // with that id. For example, if text_drop_name is absent, missingViewId is
        // R.id.text_drop_name and that name is reported.
        var buttonContinueToBagOpening = rootView.findViewById(R.id.button_continue_to_bag_opening) as MaterialButton?
        if (buttonContinueToBagOpening != null) {
            missingViewId = R.id.button_go_to_profile
            var buttonGoToProfile = rootView.findViewById(R.id.button_go_to_profile) as MaterialButton?
            if (buttonGoToProfile != null) {
                missingViewId = R.id.cell_info
                var cellInfo = rootView.findViewById(R.id.cell_info) as View?
                if (cellInfo != null) {
                    // The next four views are searched inside cellInfo, so missingViewParent
                    // follows it. It switches back to rootView from content onward.
                    missingViewParent = cellInfo
                    missingViewId = R.id.imageView
                    var source = cellInfo.findViewById(R.id.imageView) as ImageView?
                    if (source != null) {
                        missingViewId = R.id.player_view
                        var target = cellInfo.findViewById(R.id.player_view) as PlayerView?
                        if (target != null) {
                            missingViewId = R.id.text_bags_count
                            var callback = cellInfo.findViewById(R.id.text_bags_count) as TextView?
                            if (callback != null) {
                                missingViewId = R.id.text_drop_name
                                var drop = cellInfo.findViewById(R.id.text_drop_name) as TextView?
                                if (drop != null) {
                                    // cell_info is cast to ConstraintLayout here, so a cell of
                                    // another view type fails with a ClassCastException instead of
                                    // the missing-view message.
                                    var onPerfectItemClickListener = UsersListCallback(
                                        cellInfo as ConstraintLayout,
                                        source,
                                        target,
                                        callback,
                                        drop
                                    )
                                    missingViewParent = rootView
                                    missingViewId = R.id.content
                                    var content = rootView.findViewById(R.id.content) as ConstraintLayout?
                                    if (content != null) {
                                        missingViewId = R.id.text_msg
                                        var textMsg = rootView.findViewById(R.id.text_msg) as TextView?
                                        if (textMsg != null) {
                                            missingViewId = R.id.text_purchase_successful
                                            var textPurchaseSuccessful = rootView.findViewById(R.id.text_purchase_successful) as TextView?
                                            if (textPurchaseSuccessful != null) {
                                                missingViewId = R.id.view_gap
                                                var viewGap = rootView.findViewById(R.id.view_gap) as View?
                                                if (viewGap != null) {
                                                    // Reached only when every lookup succeeded; rootView
                                                    // must be an ElasticDragDismissFrameLayout for this
                                                    // cast to succeed.
                                                    this.bindingL =
                                                        PurchaseSuccessfulBinding(
                                                            rootView as ElasticDragDismissFrameLayout,
                                                            buttonContinueToBagOpening,
                                                            buttonGoToProfile,
                                                            onPerfectItemClickListener,
                                                            content,
                                                            textPurchaseSuccessful,viewGap

                                                        )
                                                    return this.binding.root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // package:type/entry name for the message.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                missingViewParent.getResources().getResourceName(
                    missingViewId
                )
            )
        )
    }

    /**
     * The count picks the plural form and is also the format argument. For example, count 1
     * selects the "one" form and count 3 the "other" form in English.
     */
    override fun showDrop(drop: Drop, count: Int) {
        with(binding) {
            cellInfo.useCase.text = drop.title
            cellInfo.callback.text = resources.getQuantityString(
                R.plurals.text_placeholder_pack_nft,
                count,
                count.toString()
            )

            // Show URL (video or image)
            val urlCmacBlocks = drop.displayUrlsFor() ?: return
            // When the drop has no display urls, the method returns after setting the texts; a
            // null value inside leaves both media views unchanged.
            val url = (urlCmacBlocks.value)
            url?.let {
                // At most one media view is made visible per call, chosen by the display type; any
                // other type leaves both views as they were.
                when (urlCmacBlocks.findDisplayType()) {
                    DisplayType.DISPLAY_TYPE_VIDEO -> {
                        videoPlayer.setRepeat(false)
                        cellInfo.target.player = videoPlayer.state
                        videoPlayer.setSource(it)
                        videoPlayer.skipNext()
                        cellInfo.target.visibility = View.VISIBLE
                    }
                    DisplayType.DISPLAY_TYPE_IMAGE -> {
                        networkImageLoader.loadImageWithOptions(cellInfo.source, url)
                        cellInfo.source.visibility = View.VISIBLE
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Does nothing while the fragment has no activity; otherwise opens the given user's items with
     * SecondPayload.
     */
    override fun openUserItems(userId: Long) {

        activity?.let {
            usersItemsNavigator.navigate(
                it,
                userId,
                UserItemsPayload.SecondPayload
            )
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs after the base teardown and releases the player that showDrop may have attached to
        // the cell's PlayerView.
        videoPlayer.release()
    }

}
