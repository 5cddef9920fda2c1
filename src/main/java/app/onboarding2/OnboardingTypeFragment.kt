/*
 * Shows the onboarding style step: a horizontal pager of avatar pages, a title strip and a
 * continue button. The pager's current page is kept as the adapter's single selection. onFinish
 * wires the button to the presenter, which calls back navigateToNextScreen. That method gathers
 * the tagged avatar view, the title list and the LED image, each paired with its transition name,
 * and hands them to the navigator. The binding exists only between onCreateView and onDestroyView,
 * so the non-null assertions need calls inside that window.
 */
package app.onboarding2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.OnboardingPageTransformer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.error.BaseRecyclerViewAdapter
import app.error.PresenterContract
import app.onboarding.hilt.UsernameNavigator
import androidx.core.util.Pair
import app.ui.binding.FragmentOnboardingTypeBinding
import app.ui.titlestrip.TitleCharAdapter
import com.rensafen.tfc.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OnboardingTypeFragment : InjectableOnboardingFragment(), OnboardingTypeView {


    @Inject
    override lateinit var presenter: OnboardingTypePresenter

    @Inject
    lateinit var viewPagerAdapter: BaseRecyclerViewAdapter<String, AvatarAdapter.AvatarViewHolder>

    @Inject
    lateinit var navigator: UsernameNavigator

    @Inject
    override lateinit var charAdapter: BaseRecyclerViewAdapter<Char, TitleCharAdapter.CharViewHolder>

    private var binding: FragmentOnboardingTypeBinding? = null

    /**
     * Throws if read after onDestroyView has cleared the binding.
     */
    override val recyclerView: RecyclerView get() = binding!!.recyclerView

    override val titleText: String get() = getString(R.string.text_what_is_style)

    override fun navigateToNextScreen() {
        activity?.let {
            val transitionNameAvatar = getString(R.string.transition_name_avatar)
            // findViewWithTag returns null if no bound page carries the tag, for example when the
            // selected page is not laid out yet. The pair then holds a null view.
            val avatarPair =
                Pair(binding!!.viewPager2.findViewWithTag<View>(transitionNameAvatar), transitionNameAvatar)

            val transitionNameTitle = getString(R.string.transition_name_title)
            val titlePair = Pair<View, String>(binding!!.recyclerView, transitionNameTitle)

            val transitionNameImgLed = getString(R.string.transition_name_led)
            val imgLedPair = Pair<View, String>(binding!!.imgLed, transitionNameImgLed)

            navigator.navigateWithShareData(it, avatarPair, titlePair, imgLedPair)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingTypeBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onFinish() {
        binding!!.buttonContinue.setOnClickListener {
            presenter.onContinueClicked()
        }

        // Selecting index 0 before the adapter is attached lets the first bind of page 0 already
        // receive the transition tag.
        viewPagerAdapter.selectSingle(INITIAL_INDEX)

        binding!!.viewPager2.apply {
            adapter = viewPagerAdapter.apply {
                // Ten placeholder strings give ten pages; only the count matters, because the
                // holder never reads the item.
                submitList(listOf("", "", "", "", "", "", "", "", "", ""))
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Each page change moves the selection, so the transition tag follows the
                    // visible page.
                    viewPagerAdapter.selectSingle(position)
                }
            })
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps three pages on each side laid out, which the page transformer can use to draw
            // neighbouring pages.
            offscreenPageLimit = 3

            setPageTransformer(OnboardingPageTransformer())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding on to destroyed views.
        binding = null
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }
}
