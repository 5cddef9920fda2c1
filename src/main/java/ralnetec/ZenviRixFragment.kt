/*
 * Shows a screen holding a key image and a title, with no input of its own. onCreateView finds
 * both views and wraps them, with the root, in a binding built by hand. onFinish then loads the
 * R.raw.key resource into an image view through the injected ImageLoader. onViewCreated attaches
 * the empty ZenviRixPresenter and initialises DialogDelegate, and onDestroyView undoes this in
 * reverse order.
 */
package ralnetec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.error.DialogDelegate
import app.event.ChallengeEventBus2
import app.platform.ImageLoader
import app.ui.BaseFragment
import ralnetec.UnlockNftBinding as CmacAuth
import app.error.MvpView
import com.rensafen.tfc.R
import javax.inject.Inject

class ZenviRixFragment : BaseFragment(), ZenviRixView, DialogDelegate.ViewStateCallback {
    // No progress indicator on this dialog
    override fun getProgressView(): View? = null

    @Inject
    override lateinit var presenter: ZenviRixPresenter

    @Inject
    lateinit var networkImageLoader: ImageLoader

    @Inject
    lateinit var delegate: DialogDelegate<ZenviRixView, ZenviRixPresenter>
    /**
     * Non-null only between onCreateView and onDestroyView; onFinish reads it with !!, so it
     * throws a NullPointerException if called outside that span.
     */
    private var binding: CmacAuth? = null
    override fun showInAppNotification(inAppNotificationEvent: ChallengeEventBus2.ChallengeEvent) {}
    override fun onEnterAnimationEnd() {
        presenter.onEnterAnimationEnd()
    }

    override fun setLoading(isLoading: Boolean) {
        delegate.setLoading(isLoading)
    }

    override fun onFinish() {
        val binding = binding!!
        // Loads the raw key resource into the binding's subkey1 view, with null passed as the
        // second argument.
        networkImageLoader.loadImageResource(R.raw.key, null, binding.subkey1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_special_unlock_nft, null, false)
        // Each missing view throws a NullPointerException naming its resource ID.
        val keyImageView = view.findViewById<ImageView>(R.id.image_key)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image_key))
        val titleTextView = view.findViewById<TextView>(R.id.text_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_title))
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        binding = view.let {
            CmacAuth(
                source = it as ConstraintLayout,
                useCase = keyImageView,
                target = titleTextView
            )
        }

        return view


    }

    /**
     * Teardown order: the delegate is cleared, the presenter is detached, and then the binding is
     * dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        delegate.clear()
        presenter.onDetach()
        binding = null
    }

    override fun sendEvent(eventName: String?, data: Any?) {
        delegate.sendEvent(eventName, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachContract(this)
        // Runs after attachContract and before bindView, with this fragment passed as both
        // callbacks.
        DialogDelegate.init(delegate, x7(), this, this)
        delegate.bindView(view)
    }
}
