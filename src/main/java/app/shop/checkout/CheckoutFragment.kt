/*
 * Bottom sheet that confirms a shop purchase. It reads the shop item id, the NFT id and a
 * series-edition flag from its arguments, asks the presenter to load the item, and renders the
 * item's brand, name, price, series line and image. The presenter is attached in onViewCreated and
 * detached in onDestroyView. The loading state and events go through a DialogDelegate set up in
 * that same callback. Navigation to KYC and to the finished-checkout screen happens only while the
 * sheet is attached to an activity.
 */
package app.shop.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.checkout.CheckoutDoneNavigator
import app.error.DialogDelegate
import app.event.ChallengeEventBus2
import app.injection.kyc.KycLauncher
import app.model.item.NftDto
import app.platform.ImageLoader
import app.shop.checkout.CheckoutConfirmBinding as LoadingBinding
import app.shop.checkout.CheckoutItemBinding as SuperpowerItemBinding
import app.format.NumberFormatter
import com.rensafen.tfc.R
import com.google.android.material.card.MaterialCardView

// Looks up a child view by id and fails with the resource name when it is missing
private fun <T : View> View.requireChildView(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

class CheckoutFragment : BaseMvpBottomSheet(), CheckoutView, DialogDelegate.ViewStateCallback {

    override lateinit var presenter: CheckoutPresenter
    // Must be assigned before onViewCreated, which calls init and bindView on it, and before any
    // setLoading or sendEvent call.
    lateinit var delegate: DialogDelegate<CheckoutView, CheckoutPresenter>

    // These collaborators are lateinit and must be assigned before the first call that reads them,
    // or that call throws UninitializedPropertyAccessException.
    lateinit var networkImageLoader: ImageLoader
    lateinit var checkoutDoneNavigator: CheckoutDoneNavigator
    lateinit var kycNavigator: KycLauncher
    // Non-null only between onCreateView and onDestroyView, and every binding!! below relies on
    // that window.
    private var binding: LoadingBinding? = null

    override fun getContentView(): View = binding!!.progressBar

    override fun onEnterAnimationEnd() {
        presenter.onEnterAnimationEnd()
    }

    override fun setLoading(loading: Boolean) = delegate.setLoading(loading)

    override fun showItem(item: NftDto) {
        val b = binding!!.superpowerItem

        // A null brand name shows as a dash.
        b.brandName.text = item.brandName ?: "-"
        b.name.text = item.name
        b.price.text = NumberFormatter.formatDecimal(item.price)
        // Combines the series name with the available count and the total editions, with both
        // counts formatted as whole numbers.
        b.series.text = b.series.context.getString(
            R.string.text_placeholder_item_details_series,
            item.seriesName,
            NumberFormatter.formatWhole(item.available),
            NumberFormatter.formatWhole(item.seriesEditions)
        )
        networkImageLoader.loadImage(b.image, item.imageUrl, null)
    }

    override fun onFinish() {
        // Replaces any earlier click listener on the button, so a tap now goes to
        // presenter.onDismiss.
        binding!!.button.isActivated = true
        binding!!.button.setOnClickListener { presenter.onDismiss() }
    }

    override fun dismiss() {
        // Satisfies CheckoutView.dismiss by delegating to the sheet's own dismiss.
        super.dismiss()
    }

    override fun navigateToKyc() {
        // Does nothing when the fragment has no activity, so a late presenter call after detach is
        // dropped.
        activity?.let { kycNavigator.launch(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedState: Bundle?): View {
        val layout = inflater.inflate(R.layout.fragment_shop_checkout_confirm, null, false)

        // The casts throw unless the card root is a MaterialCardView and the layout root is a
        // ConstraintLayout, and requireChildView throws on any missing id.
        binding = LoadingBinding(
            button = layout.requireChildView(R.id.button),
            superpowerItem = layout.requireChildView<View>(R.id.cell_shop_item_checkout_confirmatio).let { card ->
                SuperpowerItemBinding(
                    image = card.requireChildView(R.id.im_item),
                    logoListener = card.requireChildView(R.id.imageView9),
                    brandName = card.requireChildView(R.id.text_view_brand),
                    name = card.requireChildView(R.id.text_view_name),
                    price = card.requireChildView(R.id.text_view_price),
                    series = card.requireChildView(R.id.text_view_series),
                    root = card as MaterialCardView,
                )
            },
            progressBar = layout.requireChildView(R.id.progressBar),
            textTitle = layout.requireChildView(R.id.text_view_title),
            root = layout as ConstraintLayout
        )

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the delegate and detaches the presenter before the binding is dropped, undoing
        // attachContract and delegate.init from onViewCreated.
        delegate.clear()
        presenter.onDetach()
        binding = null
    }

    override fun setConfirmButtonEnabled(enabled: Boolean) {
        binding!!.button.isEnabled = enabled
    }

    override fun sendEvent(name: String?, value: Any?) {
        delegate.sendEvent(name, value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The contract is attached before loadItem starts, so the load has this view to report to.
        presenter.attachContract(this)

        // requireArguments throws if no arguments were set, and a missing key reads as 0 for the
        // longs or false for the boolean.
        val shopItemArg = requireArguments().getLong(EXTRA_KEY_SHOP_ITEM_ID)
        val nftIdArg = requireArguments().getLong(EXTRA_KEY_NFT_ID)
        val userSeries = requireArguments().getBoolean(EXTRA_KEY_IS_USER_SELECTED_SERIES_EDITION)

        presenter.loadItem(shopItemArg, nftIdArg, userSeries)

        delegate.init(requireActivity(), this, this)
        delegate.bindView(view)
    }

    override fun showCheckoutDone(itemId: Long) {
        // Also skipped when the fragment is not attached to an activity.
        activity?.let { checkoutDoneNavigator.openCheckoutDone(it, itemId) }
    }

    override fun showInAppNotification(inAppNotificationEvent: ChallengeEventBus2.ChallengeEvent) {
        // no-op
    }

    companion object {
        /**
         * Argument keys shared with CheckoutNavigatorImpl, which writes all three.
         */
        const val EXTRA_KEY_SHOP_ITEM_ID =
            "com.rensafen.tfc.components.home.shop.checkoutconfirm.CheckoutFragment.EXTRA_KEY_SHOP_ITEM_ID"
        const val EXTRA_KEY_NFT_ID =
            "com.rensafen.tfc.components.home.shop.checkoutconfirm.CheckoutFragment.EXTRA_KEY_NFT_ID"
        const val EXTRA_KEY_IS_USER_SELECTED_SERIES_EDITION =
            "com.rensafen.tfc.components.home.shop.checkoutconfirm.CheckoutFragment.EXTRA_KEY_IS_USER_SELECTED_SERIES_EDITION"
    }
}
