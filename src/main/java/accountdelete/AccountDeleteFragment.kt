/*
 * Shows a bottom sheet with the user's avatar and nickname and lets them confirm account deletion,
 * acting as the view half of the presenter pair. onCreateView inflates the layout and stores the
 * binding. onViewCreated attaches this fragment to the presenter and initializes the delegate, so
 * presenter, delegate and networkImageLoader must be assigned before then. Once the enter
 * animation ends, the presenter loads the user and calls showUser. The confirmation dialog's
 * buttons route back to the presenter.
 */
package accountdelete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.challenges.discovery.ClickHandler
import app.error.DialogDelegate
import app.event.ChallengeEventBus2
import app.platform.ImageLoader
import app.ui.binding.FragmentDeleteAccountBinding
import app.user3.User
import app.outfit.firstScreenshotUrl
import com.rensafen.tfc.R

class AccountDeleteFragment : BottomSheetBaseFragment(), AccountDeleteView ,
    DialogDelegate.ViewStateCallback {

    private var binding: FragmentDeleteAccountBinding? = null
    override lateinit var presenter: AccountDeletePresenterContract
    lateinit var delegate: DialogDelegate<AccountDeleteView, AccountDeletePresenterContract>

    lateinit var networkImageLoader: ImageLoader

    override fun getContentView(): View = binding!!.progressBar3

    override fun onEnterAnimationEnd() {
        presenter.onEnterAnimationEnd()
    }

    override fun setLoading(loading: Boolean) {
        delegate.setLoading(loading)
    }

    /**
     * Needs the view to exist: binding!! throws NullPointerException if this runs before
     * onCreateView. A user with no outfit gives a null avatar URL, which is passed to the loader
     * unchanged.
     */
    override fun showUser(user: User) {
        val binding = binding!!
        val avatarUrl = user.outfit?.let { it.firstScreenshotUrl() }
        networkImageLoader.loadImage(binding.imageIconAvatar, avatarUrl, null)
        binding.textUsername.text =  user.nick
    }

    override fun onFinish() {
        // The delete text only gets a click listener here, so taps do nothing until onFinish has
        // run.
        binding!!.textDeleteAccount.setOnClickListener(ClickHandler(10, this))
    }

    override fun showDeleteDialog() {
        val dialogTitle = getString(R.string.text_account_deletion_dialog_title);
        val dialogMessage = getString(R.string.text_account_deletion_dialog_msg);
        val dialogPosActionTitle = getString(R.string.action_account_deletion_dialog_positive);
        // Both dialog callbacks ignore their String argument and only tell the presenter which
        // button was chosen.
        val dialogPosActionClick: (String) -> Unit = { presenter.onDeleteAccountConfirmed() }
        val dialogNegActionTitle = getString(R.string.action_account_deletion_dialog_negative);
        val dialogNegActionClick: (String) -> Unit = { presenter.onDeleteAccountCancelled() }
        delegate.showDialog(dialogTitle, dialogMessage, true, dialogPosActionTitle, dialogPosActionClick, dialogNegActionTitle, dialogNegActionClick)
    }

    override fun finishScreen() {
        // Finishes the whole hosting activity, not just this sheet; if the fragment is detached
        // and activity is null, nothing happens.
        activity?.let { it.finish() }
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and attachToRoot false, so layout params from a container are
        // not applied.
        val root = inflater.inflate(R.layout.fragment_delete_account, null, false)
        val binding = FragmentDeleteAccountBinding.bind(root)
        this.binding = binding
        return binding.root
    }

    override fun sendEvent(eventName: String?, data: Any?) {
        delegate.sendEvent(eventName,data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Attaching first means presenter callbacks made during delegate setup already have a view
        // to call.
        presenter.attachContract(this)

        delegate.init(requireActivity(), this, this)
        delegate.bindView(view)
    }

    override fun showInAppNotification(inAppNotificationEvent: ChallengeEventBus2.ChallengeEvent) {

    }
}
