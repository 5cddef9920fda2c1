/*
 * Shows a screen with a name field, a save button, a progress bar and a title, and passes user
 * input to MelteRenPresenter. Each text change sends the whole field text to the presenter. A save
 * tap calls saveOutfit, which may emit the name and then calls back onOutfitSaved, so the fragment
 * dismisses itself. onViewCreated attaches the presenter and sets up DialogDelegate, which takes
 * over loading state and sendEvent calls.
 */
package melteren

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.error.DialogDelegate
import app.event.ChallengeEventBus2
import app.ui.BaseFragment
import com.rensafen.tfc.databinding.FragmentAddOutfitBinding as UsersListCallback
import com.rensafen.tfc.R
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

class MelteRenFragment : BaseFragment(), MelteRenView, DialogDelegate.ViewStateCallback {
    @Inject
    override lateinit var presenter: MelteRenPresenter

    @Inject
    lateinit var delegate: DialogDelegate<MelteRenView, MelteRenPresenter>
    /**
     * Built by hand in onCreateView and set to null in onDestroyView. getProgressView and onFinish
     * read it with !!, so they throw a NullPointerException if called outside that span.
     */
    private var binding: UsersListCallback? = null

    // Progress indicator shown while the dialog is loading
    override fun getProgressView(): View? {
        return binding!!.useCase
    }

    override fun showInAppNotification(inAppNotificationEvent: ChallengeEventBus2.ChallengeEvent) {}
    override fun onEnterAnimationEnd() {
        presenter.onEnterAnimationEnd()
    }

    override fun setLoading(isLoading: Boolean) {
        delegate.setLoading(isLoading)
    }

    override fun onFinish() {
        val binding = binding!!
        // afterTextChanged passes the full current text, so the presenter always holds the latest
        // value; typing "abc" calls setOutfitName three times, ending with "abc".
        binding.target.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                presenter.setOutfitName(s.toString())
            }
        })
        // The presenter decides whether anything is emitted, but it always answers with
        // onOutfitSaved, which closes this screen.
        binding.value.setOnClickListener {
            presenter.saveOutfit()
        }
    }

    override fun onOutfitSaved() {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent, so the XML root's layout attributes are not resolved against
        // a container.
        val view = inflater.inflate(R.layout.fragment_add_outfit, null, false)
        // Each required view is looked up by ID, and a missing one throws a NullPointerException
        // naming its resource before the binding is built.
        val saveButton = view.findViewById<MaterialButton>(R.id.button_save)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button_save))
        val nameEditText = view.findViewById<EditText>(R.id.edit_text_outfit)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.edit_text_outfit))
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progressBar))
        val titleTextView = view.findViewById<TextView>(R.id.text_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_title))
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        binding = view.let {
            UsersListCallback(
                source = it as ConstraintLayout,
                useCase = progressBar,
                target = nameEditText,
                value = saveButton,
                inputStream = titleTextView
            )
        }

        return view
    }

    /**
     * Undoes onViewCreated in reverse order: the delegate is cleared, the presenter is detached,
     * and then the binding is dropped.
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
        // The presenter is attached before DialogDelegate.init and bindView, so the view contract
        // is in place when the delegate starts.
        presenter.attachContract(this)
        DialogDelegate.init(delegate, requireActivity(), this, this)
        delegate.bindView(view)
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
