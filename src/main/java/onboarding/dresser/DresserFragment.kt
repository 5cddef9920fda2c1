/*
 * Onboarding screen that builds its binding by hand and reveals a text one letter at a time. Once
 * that animation finishes or is cancelled, it slides the "lets go" button up into view. Button
 * clicks go through ViewClickDispatcher to the presenter, whose onLetsGoClicked calls back
 * openUsernameScreen here. binding is only valid between onCreateView and onDestroyView.
 */
package onboarding.dresser

import airdrop.ViewClickDispatcher
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import app.ui.binding.DresserBinding
import com.rensafen.tfc.R
import com.rensafen.tfc.components.onboarding.username.OnBoardingUsernameActivity
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.ActivityLauncher

class DresserFragment:DresserMvpFragment<DresserView, DresserPresenterContract>(),DresserView{
    companion object {
        const val defaultValue = 0
    }

    /**
     * This is called while the view exists; otherwise binding!! throws.
     */
    override fun onFinish() {
        val binding = binding!!
        binding.buttonLetsGo.setOnClickListener(ViewClickDispatcher(14,this))
        // Reveal the text letter by letter, then slide the button in
        viewLifecycleOwner.lifecycleScope.launch {
            binding.textViewDresser.text = ""
            val text = getString(R.string.text_dresser).trim()
            val spannable = SpannableString(text)
            val default = Color.TRANSPARENT
            // The whole text is first painted transparent, so it takes its full size at once and
            // letters only change colour as they appear.
            spannable.setSpan(ForegroundColorSpan(default),0,text.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.textViewDresser.text = spannable
            var currentIndex = 0
            // Splitting is on single spaces, and the extra increment after each word steps
            // currentIndex over the space.
            text.split(" ").forEach {
                it.forEachIndexed{index, char ->
                    val delay = 20L - (20L * index/it.length)
                    spannable.setSpan(ForegroundColorSpan(Color.WHITE),currentIndex,currentIndex+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.textViewDresser.text = spannable
                    delay(delay)
                    currentIndex +=1
                }
                delay(50L)
                currentIndex +=1
            }
        }.invokeOnCompletion {
            binding.buttonLetsGo.animate().cancel()
            // The button is pushed down by its height and then animated back up by the same amount
            // over 300 ms. It ends where it started, and cancel() first stops any running
            // animation.
            binding.buttonLetsGo.translationY = binding.buttonLetsGo.translationY + binding.buttonLetsGo.height
            binding.buttonLetsGo.visibility = View.VISIBLE
            binding.buttonLetsGo.animate().translationYBy(-binding.buttonLetsGo.height.toFloat()).setDuration(300).start()
        }
    }

    override lateinit var presenter:DresserPresenterContract
    private var binding: DresserBinding? = null

    override fun onCreateView(layoutInflater:LayoutInflater,container:ViewGroup?,savedInstanceState:Bundle?): View? {
        val rootView = layoutInflater .inflate(R.layout.fragment_dresser,null,false)
        val id = R.id.button_lets_go
        // Each required view is looked up, and a missing id throws with the resource name.
        val buttonLetsGo :MaterialButton =
            ( rootView.findViewById (id)?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName( R.id.button_lets_go)}"))
        val id1 = R.id.guideline8
        val guideline8 :Guideline =
            ( rootView.findViewById (id1)?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName( R.id.guideline8)}"))
        val id2 = R.id.text_view_dresser
        val textViewDresser :TextView =
            ( rootView.findViewById (id2)?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName( R.id.text_view_dresser)}"))
        // The layout root must be a ConstraintLayout; otherwise the cast throws.
        val root = rootView  as ConstraintLayout
        binding = DresserBinding( root,buttonLetsGo,textViewDresser)
        return  root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding is null, so onFinish would throw if called.
        binding = null
    }
    /**
     * If the fragment has no activity, nothing is launched and Unit is returned.
     */
    override fun openUsernameScreen() =activity?.let { ActivityLauncher.launchActivity(it,OnBoardingUsernameActivity::class.java) }?:Unit
}
