package app.landing

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.g0_2

import app.ui.binding.FragmentSelectBodyTypeBinding

import com.rensafen.tfc.R
import com.rensafen.tfc.components.home.HomeActivity
import com.google.android.exoplayer2.ui.PlayerView

import d.c_2
import d.d_2

import app.redeem2.RedeemNavigator

import app.auth.SignInProvider
import app.auth.TokenFetcher

import javax.inject.Inject

import app.platform.VideoPlayer

import jv.u1_2

import ll.ActivityLauncher

import mg.v0_2

import onboarding.consent.EmailConsentNavigator

import app.repository.Result

class LandingPageFragment : InjectableLandingFragment<LandingView, LandingPresenter>(), LandingView {

    @Inject
    lateinit var videoPlayer: VideoPlayer

    private var binding: FragmentSelectBodyTypeBinding? = null

    override val progressView: View
        get() = binding!!.progressBar2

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
     * Google sign-in results with no data intent are ignored, so a cancelled flow never reaches
     * the helper.
     */
    private val googleSignInLauncher = w7(
        { result ->
            result?.data?.let { data ->
                googleSignInAccountHelper.handleSignInResult(data)
            }
        },
        d_2()
    )

    /**
     * The consent update is sent whether or not the permission was granted.
     */
    private val notificationPermissionLauncher =
        w7({ permissionGranted ->
            presenter.onConsentChanged(Result.success(""))
        }, c_2())

    /**
     * Holds the running Apple sign-in job so a second tap cannot start a parallel token fetch.
     */
    private var appleSignInJob: u1_2? = null


    override fun onFinish() {
        videoPlayer.setRepeat(false)

        binding!!.buttonLoginApple.setOnClickListener { presenter.onLoginClicked() }
        binding!!.buttonLoginGoogle.setOnClickListener { presenter.onLoginClicked() }
        binding!!.textTermsAndService.setOnClickListener {
            // The terms text is wired to the back handler, not to openTerms.
            presenter.onBackPressed()
        }
    }


    override fun finish() {
        M6()?.finishAfterTransition()
    }

    override fun i7(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            FragmentSelectBodyTypeBinding.inflate(inflater, null, false)
        this.binding = binding

        return binding.root
    }

    override fun k7() {
        // The player is released and the binding cleared here, so binding!! calls after this point
        // throw.
        super.k7()
        videoPlayer.release()
        binding = null
    }


    override fun signInWithGoogle(){
        googleSignInLauncher.launch(googleSignInAccountHelper.getSignInIntent())
    }

    override fun showPreloadingVideo() {
        binding!!.buttonLoginGoogle.isEnabled = false
        binding!!.buttonLoginApple.isEnabled = false

        binding!!.playerView2.visibility = View.VISIBLE
        // Moves the shared player from the teaser view onto the preloading view before switching
        // the track.
        PlayerView.h(videoPlayer.state!!, binding!!.playerView1, binding!!.playerView2)
        videoPlayer.seekTo(R.raw.tfc_22_23_preloading_screen)
        videoPlayer.skipPrevious()

        videoPlayer.setQueueListener(object : v0_2.d_2 {
            override fun e(playbackState: Int) {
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
        // The reverse handoff, moving the player from the preloading view back onto the teaser
        // view.
        PlayerView.h(videoPlayer.state!!, binding!!.playerView2, binding!!.playerView1)
        videoPlayer.seekTo(R.raw.login_teaser)
        videoPlayer.skipNext()

        // An empty listener replaces the preloading one, so the teaser ending does not call
        // onVideoEnded again.
        videoPlayer.setQueueListener(object : v0_2.d_2 {})
    }

    override fun openHome() {
        M6()?.let { context ->
            ActivityLauncher.openActivity(
                context,
                HomeActivity::class.java,
                false,
                null,
                null,
                62
            )
        }
    }

    override fun requestNotificationPermission() {
        notificationPermissionLauncher
            .launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun requestSignInWithApple() {
        // A new fetch starts only when no job exists or the previous one is no longer active.
        if(appleSignInJob == null || !appleSignInJob!!.h()) {
            appleSignInJob = g0_2.p(this).j {
                val accessToken = signWithAppleHelper.fetchToken()
                presenter.onAppleTokenReceived(accessToken)
            }
        }
    }

    override fun openTerms() {
        M6()?.let { context ->
            ActivityLauncher.openUrl(
                context,
                "https://legal.example/terms-conditions"
            )
        }
    }


    override fun p7() {
        super.p7()
        // Playback follows the fragment's visible lifecycle, starting here and pausing in o7.
        videoPlayer.start()
    }


    override fun o7() {
        super.o7()
        videoPlayer.pause()
    }

    override fun openRedeemCode(urlString: String) {
            M6()?.run {
                redeemCodeNavigator.startRedeem(this, urlString)
            }
    }

    override fun openEmailConsent(token: String) {
        M6()?.run {
            emailConsentNavigator.navigateToConsent(this, token)
        }
    }


    override fun onBackPressed() {
        presenter.onBackPressed()
    }
}
