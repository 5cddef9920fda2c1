/*
 * Android fragment that shows a redeemable code's state and forwards button taps and timer
 * completion to the presenter. Every display method writes through the inflated binding, so they
 * must run while the view exists. Each show method relabels the claim button as close and sets the
 * description, and the countdown variant also starts a timer that calls back once per tick. Known
 * error codes become on-screen messages, and destroying the view stops the timer and the video
 * player.
 */
package app.redeem2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rensafen.tfc.R
import databinding.FragmentCodeRedeemBinding
import app.marketplace.MarketplaceItem
import app.platform.PlaybackController
import app.platform.WeakCountDownTimer
import app.pelrotix.PelroTixLauncher
import app.format.NumberFormatter

class RedeemFragment : InjectableMvpFragment<RedeemView, RedeemPresenterContract>(), RedeemView {

    /**
     * Kept so onDestroyView can cancel it; stays null unless showCountdown has run.
     */
    private var countDownTimer: WeakCountDownTimer? = null
    override lateinit var presenter: RedeemPresenterContract
    lateinit var videoPlayer: PlaybackController
    lateinit var pelroTixNavigator: PelroTixLauncher
    /**
     * Set in onCreateView and dereferenced with !! by every display method, so those calls are
     * only valid after inflation.
     */
    private var binding: FragmentCodeRedeemBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCodeRedeemBinding.inflate(inflater)
        this.binding = binding
        return binding.root
    }

    /**
     * Until this runs, this class attaches no click listener to the claim button.
     */
    override fun onFinish() {
        binding!!.buttonClaimAirdrop.setOnClickListener {
            presenter.onClaimClicked()
        }
    }

    override fun closeScreen() {
        activity?.finishAfterTransition()
    }

    override fun showAlreadyUsed() {
        binding!!.apply {
            buttonClaimAirdrop.text = getString(R.string.action_close)
            textDescription.text = getString(R.string.text_code_redeem_already_used)
        }
    }

    override fun showExpired() {
        binding!!.apply {
            buttonClaimAirdrop.text = getString(R.string.action_close)
            textDescription.text = getString(R.string.text_code_redeem_expired)
        }
    }

    override fun showArrivalTime(date: String, time: String) {
        binding!!.apply {
            buttonClaimAirdrop.text = getString(R.string.action_close)
            textDescription.text = getString(R.string.text_code_redeem_item_arriving)
            textViewClaimIn.text = getString(R.string.text_code_redeem_claim_item_on)
            textViewClaimIn.visibility = View.VISIBLE
            textViewCountdown.text = getString(R.string.text_placeholder_code_redeem_claim_item_on, date, time)
            textViewCountdown.visibility = View.VISIBLE
        }
    }

    /**
     * Receives the start time in epoch milliseconds from FetchRedeemableCodeCollector, so the
     * timer is given a target time rather than a remaining duration.
     */
    override fun showCountdown(until: Long) {
        binding!!.apply {
            buttonClaimAirdrop.text = getString(R.string.action_close)
            textDescription.text = getString(R.string.text_code_redeem_item_arriving)
            textViewClaimIn.text = getString(R.string.text_code_redeem_claim_item_in)
            textViewClaimIn.visibility = View.VISIBLE
            textViewCountdown.visibility = View.VISIBLE
        }
        // Each tick writes the remaining milliseconds as a duration, and on finish the text is set
        // to zero and the presenter refetches the code.
        countDownTimer = WeakCountDownTimer(until, 1000, object : WeakCountDownTimer.TimerListener {
            override fun onTimerFinished() {
                binding!!.textViewCountdown.text = NumberFormatter.formatDuration(0)
                presenter.onCountdownFinished()
            }

            override fun onTimerTick(millisUntilFinished: Long) {
                binding!!.textViewCountdown.text = NumberFormatter.formatDuration(millisUntilFinished)
            }
        })
        countDownTimer?.start()
    }

    override fun showRedeemedItems(redeemedItems: List<MarketplaceItem>) {
        activity?.let { pelroTixNavigator.launch(it, redeemedItems) }
    }

    /**
     * The base handling runs first, and each known code then adds a specific message.
     */
    override fun onError(errorCode: String) {
        super.onError(errorCode)
        when (errorCode) {
            "error.club.redeemable-code.not-found" -> {
                viewStateDelegate.showErrorMessage(null, getString(R.string.error_msg_redeem_code_invalid))
            }
            "error.club.redeemable-code.scheduled" -> {
                viewStateDelegate.showErrorMessage(null, getString(R.string.error_msg_redeem_code_scheduled))
            }
            "error.club.redeemable-code.used-up" -> Unit
            "error.club.redeemable-code.expired" -> {
                viewStateDelegate.showErrorMessage(null, getString(R.string.error_msg_redeem_code_expired))
            }
            else -> Unit
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled so ticks stop writing to a view that is gone; clearing the field stops a
        // second cancel.
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
        // The player is stopped and released with the view, so it can't be reused afterwards.
        videoPlayer.stop()
        videoPlayer.release()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
