/*
 * Hosts the landing screen. It inflates the layout, plays videos through an injected playback
 * controller, and sends taps, sign-in results and player events to the presenter. The presenter
 * calls back through the view methods to switch between the preloading video and the login teaser,
 * start Google or Apple sign-in, ask for notification permission, or leave the screen. Playback
 * runs between onResume and onPause, and the controller is released when the view is destroyed.
 */
package app.landing

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import app.ui.binding.FragmentSelectBodyTypeBinding

import com.rensafen.tfc.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView

import app.redeem2.RedeemNavigator

import app.auth.SignInProvider
import app.auth.TokenFetcher

import javax.inject.Inject

import app.platform.PlaybackController

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.util.ActivityLauncher
import com.rensafen.tfc.components.home.HomeActivity

import onboarding.consent.EmailConsentNavigator

import app.repository.Result

class LandingPageFragment : InjectableLandingFragment<LandingView, LandingPresenter>(), LandingView {

    @Inject
    lateinit var videoPlayer: PlaybackController

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! below throws
     * NullPointerException if it runs outside that window.
     */
    private var binding: FragmentSelectBodyTypeBinding? = null

    /**
     * The progress bar is returned as the content view, so this needs the binding to exist.
     */
    override fun getContentView(): View =
        binding!!.progressBar2

    @Inject
    override lateinit var presenter: LandingPresenter

    @Inject
    lateinit var googleSignInAccountHelper: SignInProvider
    @Inject
    lateinit var signWithAppleHelper: TokenFetcher

    @Inject
    lateinit var emailConsentNavigator: EmailConsentNavigator
    @Inject
    lateinit var redeemCodeNavigator: RedeemNavigator

    /**
     * Registered as a field initializer so it exists before the fragment starts, as the Activity
     * Result API requires; a result without a data intent never reaches the presenter.
     */
    private val googleSignInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { result ->
            result?.data?.let { data ->
                presenter.onConsentChanged(googleSignInAccountHelper.getSignInResult(data))
            }
        }
    )

    /**
     * The pending sign-in goes on whether or not the permission was granted.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), { permissionGranted ->
            presenter.onStart()
        })

    /**
     * Tracks the running Apple token fetch so that repeated requests do not start a second one.
     */
    private var appleSignInJob: Job? = null


    /**
     * The wiring follows the calls made, not the names: the Apple button calls
     * presenter.onLoginClicked, the Google button presenter.onResume, and the terms text
     * presenter.onPause.
     */
    override fun onFinish() {
        videoPlayer.setRepeat(false)

        binding!!.buttonLoginApple.setOnClickListener { presenter.onLoginClicked() }
        binding!!.buttonLoginGoogle.setOnClickListener { presenter.onResume() }
        binding!!.textTermsAndService.setOnClickListener {
            presenter.onPause()
        }
    }


    override fun finish() {
        // finishAfterTransition lets an exit transition run before the activity closes; nothing
        // happens when the fragment is detached.
        activity?.finishAfterTransition()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            FragmentSelectBodyTypeBinding.inflate(inflater, null, false)
        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released while the binding and its player views still exist.
        videoPlayer.release()
        binding = null
    }


    override fun signInWithGoogle(){
        googleSignInLauncher.launch(googleSignInAccountHelper.getSignInIntent())
    }

    override fun showPreloadingVideo() {
        // Both sign-in buttons stay disabled while the preloading video plays; showLoginTeaser
        // enables them again.
        binding!!.buttonLoginGoogle.isEnabled = false
        binding!!.buttonLoginApple.isEnabled = false

        binding!!.playerView2.visibility = View.VISIBLE
        // Moves the player's output from playerView1 to playerView2 so only one view renders.
        // showLoginTeaser does the reverse. state!! throws if the controller has no player.
        PlayerView.switchTargetView(videoPlayer.state!!, binding!!.playerView1, binding!!.playerView2)
        videoPlayer.seekTo(R.raw.tfc_22_23_preloading_screen)
        videoPlayer.skipPrevious()

        // When playback ends, the preloading view is hidden and presenter.onVideoEnded is called;
        // the presenter decides what the screen does next.
        videoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // 4 is the player's "ended" state
                if (playbackState == 4) {
                    binding!!.playerView2.visibility = View.GONE
                    presenter.onVideoEnded()
                }
            }
        })
    }

    override fun showLoginTeaser() {
        binding!!.buttonLoginGoogle.isEnabled = true
        binding!!.buttonLoginApple.isEnabled = true

        binding!!.playerView1.visibility = View.VISIBLE
        PlayerView.switchTargetView(videoPlayer.state!!, binding!!.playerView2, binding!!.playerView1)
        videoPlayer.seekTo(R.raw.login_teaser)
        videoPlayer.skipNext()

        // This listener overrides nothing, so it reacts to no player events.
        videoPlayer.addListener(object : Player.Listener {})
    }

    override fun openHome() {
        // Skipped when the fragment is detached and activity is null.
        activity?.let { context ->
            ActivityLauncher.openActivity(
                context,
                HomeActivity::class.java,
                false,
                null,
                null
            )
        }
    }

    override fun requestNotificationPermission() {
        // The result arrives in notificationPermissionLauncher.
        notificationPermissionLauncher
            .launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun requestSignInWithApple() {
        // A fetch starts only when none exists or the previous one has completed or been
        // cancelled; a tap during an active fetch is ignored.
        if(appleSignInJob == null || !appleSignInJob!!.isActive) {
            // Runs in the fragment's lifecycleScope, so the fetch is cancelled when the fragment
            // is destroyed.
            appleSignInJob = lifecycleScope.launch {
                val accessToken = signWithAppleHelper.fetchToken()
                // A null token is passed on unchanged; handling it is left to the presenter.
                presenter.onAppleTokenReceived(accessToken)
            }
        }
    }

    override fun openTerms() {
        // Opens the fixed terms URL; nothing happens when the fragment is detached.
        activity?.let { context ->
            ActivityLauncher.openUrl(
                context,
                "https://legal.example/terms-conditions"
            )
        }
    }


    override fun onResume() {
        super.onResume()
        // Playback follows the fragment's visible lifecycle, starting here and pausing in onPause.
        videoPlayer.start()
    }


    override fun onPause() {
        super.onPause()
        videoPlayer.pause()
    }

    override fun openRedeemCode(urlString: String) {
            // run makes the activity the receiver, so this refers to the activity here, not the
            // fragment.
            activity?.run {
                redeemCodeNavigator.startRedeem(this, urlString)
            }
    }

    override fun openEmailConsent(token: String?) {
        activity?.run {
            emailConsentNavigator.navigateToConsent(this, token)
        }
    }


    /**
     * Once the layout is done and the player built (onFinish), the presenter picks the intro or
     * the teaser video.
     */
    override fun onEnterAnimationEnd() {
        super.onEnterAnimationEnd()
        // presenter.onBackPressed is the call this view uses to report that the enter animation
        // has finished.
        presenter.onBackPressed()
    }
}
