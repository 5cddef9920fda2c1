/*
 * Body-picking onboarding screen. onCreateView inflates the layout and keeps its root, and
 * onFinish attaches the two pick listeners. openSkinScreen passes three shared-element pairs to
 * the skin navigator, so the picked body, the title strip and the LED animate into the next step.
 */
package onboarding.skin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.challenges.discovery.ClickHandler
import app.error.BaseRecyclerViewAdapter
import app.onboarding.SkinNavigator
import app.playerprofile.ClickDispatcher
import app.ui.titlestrip.TitleCharAdapter
import com.rensafen.tfc.R
import androidx.core.util.Pair as c_2

/**
 * The body onboarding step: two bodies side by side; picking one opens the skin step, the picked
 * body carried over as the shared avatar.
 */
class BodySkinFragment : BodySkinMvpFragment<BodySkinView, SkinPresenter>(), BodySkinView {

    /**
     * These lateinit fields carry no annotation here and must be set before use; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var presenter: SkinPresenter
    lateinit var adapter: BaseRecyclerViewAdapter<Char, TitleCharAdapter.CharViewHolder>
    lateinit var navigator: SkinNavigator

    /**
     * Holds the inflated view from onCreateView until onDestroyView clears it.
     */
    private var root: View? = null

    override val charAdapter: BaseRecyclerViewAdapter<Char, TitleCharAdapter.CharViewHolder> get() = adapter

    /**
     * Looked up on every read; after onDestroyView, root!! throws.
     */
    override val recyclerView: RecyclerView get() = root!!.findViewById(R.id.recyclerView)

    override val titleText: String get() = getString(R.string.text_pick_a_body)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the layout_ attributes of the layout's root are not
        // applied, and container goes unused.
        root = inflater.inflate(R.layout.fragment_onboarding_body, null)
        return root
    }

    /** The picks are wired once the view is shown, as the skin step wires its continue. */
    override fun onFinish() {
        // The two bodies get different listener classes; each receives this fragment and its own
        // kind number.
        root!!.findViewById<View>(R.id.img_avatar_left).setOnClickListener(ClickDispatcher(7, this))
        root!!.findViewById<View>(R.id.img_avatar_right).setOnClickListener(ClickHandler(17, this))
    }

    override fun openSkinScreen(leftSkin: Boolean) {
        activity?.let {
            val root = root!!
            val left = root.findViewById<ImageView>(R.id.img_avatar_left)
            val right = root.findViewById<ImageView>(R.id.img_avatar_right)
            // leftSkin true picks the left image, and false picks the right one.
            val picked = if (leftSkin) left else right
            // Only the picked body carries the avatar's transition name.
            (if (leftSkin) right else left).transitionName = null
            picked.transitionName = getString(R.string.transition_name_avatar)
            // c_2 is the androidx Pair; each pair ties a view to the transition name under which
            // the next screen receives it.
            val avatar = c_2<View, String>(picked, getString(R.string.transition_name_avatar))
            val title = c_2<View, String>(recyclerView, getString(R.string.transition_name_title))
            val led = c_2<View, String>(root.findViewById(R.id.img_led), getString(R.string.transition_name_led))
            navigator.navigate(it, avatar, title, led)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        root = null
    }

    companion object {
        const val INITIAL_SKIN_STATE = 0
    }
}
