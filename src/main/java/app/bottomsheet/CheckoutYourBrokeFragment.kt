/*
 * Bottom sheet that shows how far the user's balance falls short of an item's price. It hands
 * itself to the presenter, asks it to load the item id taken from its arguments, and renders
 * results through the view callbacks. A dialog delegate handles loading state and events, and its
 * finish callback arms the buy button so that clicks reach the presenter.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ui.binding.CheckoutBinding

import app.braralor.EldeLinFragmentListener
import app.error.DialogDelegate
import app.event.ChallengeEventBus2
import app.format.NumberFormatter.formatNumber

class CheckoutYourBrokeFragment : HiltBottomSheet(), CheckoutView, DialogDelegate.ViewStateCallback {

    override lateinit var presenter: CheckoutPresenter

    lateinit var eldeLinNavigator: EldeLinFragmentListener

    lateinit var delegate: DialogDelegate<CheckoutView, CheckoutPresenter>

    /**
     * Non-null only between onCreateView and onDestroyView; every view callback dereferences it,
     * so none of them may run outside that window.
     */
    private var binding: CheckoutBinding? = null
    override fun getContentView(): View =
        binding!!.progressBar

    override fun onEnterAnimationEnd() = presenter.onEnterAnimationEnd()
    override fun setLoading(isLoading: Boolean) = delegate.setLoading(isLoading)
    override fun setButtonEnabled(isAvailable: Boolean) {
        binding!!.buttonBuy.isEnabled = isAvailable
    }

    override fun showPriceDifference(userBalance: Double, itemPrice: Double, difference: Double) {
        binding!!.let {
            it.group.visibility = View.VISIBLE

            it.textViewItemPriceValue.text = formatNumber(itemPrice)
            it.textViewPriceDiffValue.text = formatNumber(difference)
            it.textViewYourBalanceValue.text = formatNumber(userBalance)
        }
    }

    /**
     * The click listener is installed here rather than at creation, so taps before the delegate
     * reports finish do nothing.
     */
    override fun onFinish() {
        binding!!.buttonBuy.isActivated = true
        binding!!.buttonBuy.setOnClickListener {
            presenter.onEldeLinClicked()
        }
    }

    override fun close() = dismissAllowingStateLoss()

    /**
     * Navigates and dismisses only while attached to an activity; otherwise the call is ignored.
     */
    override fun openEldeLin() {
        activity?.let {
            eldeLinNavigator.onResult(it, false)
            dismissAllowingStateLoss()
        }
    }

    override fun sendEvent(key: String?, payload: Any?) = delegate.sendEvent(key, payload)

    override fun showInAppNotification(inAppNotificationEvent: ChallengeEventBus2.ChallengeEvent) = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        CheckoutBinding.inflate(inflater).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view is handed to the presenter before loading starts; a missing id reads as 0 from
        // Bundle.getLong.
        presenter.attachContract(this)
        presenter.loadItem(requireArguments().getLong(EXTRA_KEY_ITEM_ID))

        DialogDelegate.init(delegate, requireActivity(), this, this)
        delegate.bindView(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        delegate.clear()
        presenter.onDetach()

        binding = null
    }

    companion object {
        const val EXTRA_KEY_ITEM_ID =
            "com.rensafen.tfc.components.home.shop.checkoutyourborke.CheckoutYourBrokeFragment.EXTRA_KEY_ITEM_ID"

        const val UNSET_VALUE = 0
    }
}
