/*
 * Shows the item just bought and lets the user wear it or keep shopping. The presenter loads the
 * item and calls showNft, openWardrobe, tryToStartAppReview or closeScreen, and onFinish wires the
 * two buttons back to onWearItemNow and onClose. binding lives from onCreateView to onDestroyView,
 * and the !! accesses assume every call falls within that span.
 */
package app.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import app.checkout.CheckoutDoneBinding as MatchBinding
import app.error.PresenterContract
import app.model.item.NftDto
import app.platform.ImageLoader
import app.platform.SuspendFragmentFactory

import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout

import javax.inject.Inject

import wardrobe.WardrobeDialogListener
import wardrobe.WardrobePayload.CurrentUserWearItem as CurrentUserPayload

class CheckoutDoneFragment : HiltPresenterFragment<CheckoutDoneView, CheckoutDonePresenterContract>(), CheckoutDoneView {

    @Inject
    internal lateinit var networkImageLoader: ImageLoader

    @Inject
    internal lateinit var wardrobeNavigator: WardrobeDialogListener

    @Inject
    internal lateinit var appReviewHelper: SuspendFragmentFactory

    @Inject
    override lateinit var presenter: CheckoutDonePresenterContract

    private var binding: MatchBinding? = null


    /**
     * The drag-to-dismiss container is the layout root, and viewGap is the view handed out for
     * resizing.
     */
    override fun getDismissLayout(): ElasticDragDismissFrameLayout = binding!!.root

    override fun getResizeTargetView(): View = binding!!.viewGap

    override fun openWardrobe(payload: CurrentUserPayload) {
        // The payload goes to the wardrobe listener before this activity finishes; with no
        // attached activity nothing happens.
        activity?.let { activity ->
            wardrobeNavigator.onDialogResult(activity, payload)
            activity.finish()
        }
    }

    override fun showNft(NFTDto: NftDto) {
        binding!!.run {
            // An item without an image URL leaves the image view untouched.
            NFTDto.imageUrl?.let {
                networkImageLoader.loadImage(imageItem, it, null)
            }
        }
    }

    override fun closeScreen() {
        activity?.finish()
    }

    override fun tryToStartAppReview() {
        // launchWhenResumed holds the review request until the fragment is resumed, and the
        // request is cancelled along with the lifecycle.
        lifecycleScope.launchWhenResumed { appReviewHelper.requestReview(requireActivity()) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_shop_checkout_done, null, false)
        // Fails with the missing view's resource name when the layout lacks a required child
        fun <T : View> requireChild(id: Int): T = view.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        binding = MatchBinding(
            view as ElasticDragDismissFrameLayout,
            requireChild(R.id.button_wear_it_now),
            requireChild(R.id.image_item),
            requireChild(R.id.img_led),
            requireChild(R.id.text_continue_shopping),
            requireChild(R.id.view_gap)
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // lives on.
        binding = null
    }

    override fun onFinish() {
        binding!!.run {
            buttonWearItNow.setOnClickListener { presenter.onWearItemNow() }
            textContinueShopping.setOnClickListener { presenter.onClose() }
        }
    }
}
