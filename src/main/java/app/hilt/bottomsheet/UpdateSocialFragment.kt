/*
 * A bottom sheet with two edit cells and a save button: it fills the fields from a User the
 * presenter delivers and gives the typed text back when the presenter asks for it. The child views
 * are looked up by hand in onCreateView and wrapped into a binding that exists only until
 * onDestroyView. onViewCreated attaches the presenter and then sets up the DialogDelegate, and
 * onDestroyView releases the binding, the delegate and the presenter link. The end of the enter
 * animation is passed on to the presenter; UpdateSocialPresenter starts its user fetch at that
 * point.
 */
package app.hilt.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.error.DialogDelegate
import app.event.ChallengeEventBus2
import app.ui.binding.ListElasticBinding
import app.user3.User
import airdrop.item.ViewClickListener
import cells.CellEditBinding
import com.rensafen.tfc.R
import com.google.android.material.button.MaterialButton
import androidx.viewbinding.ViewBindings

class UpdateSocialFragment : HiltBottomSheetFragment(), SocialView, DialogDelegate.ViewStateCallback {

	override lateinit var presenter: SocialPresenter

	/**
	 * Set in onCreateView and cleared in onDestroyView, so every binding!! use must fall inside
	 * that window or it throws.
	 */
	private var binding: ListElasticBinding? = null

	lateinit var delegate: DialogDelegate<SocialView, SocialPresenter>

	override fun onEnterAnimationEnd() {
		presenter.onEnterAnimationEnd()
	}

	override fun onFinish() {
		// Called back through DialogDelegate.ViewStateCallback after the delegate is set up; sets
		// the icons of both cells and wires the click listener on gap.
		binding!!.apply {
			(firstData as CellEditBinding).imageView.setImageResource(R.drawable.ic_instagram_edit)
			(secondData as CellEditBinding).imageView.setImageResource(R.drawable.ic_twitter_edit)
			gap.setOnClickListener(ViewClickListener(7, this@UpdateSocialFragment))
			(secondData as CellEditBinding).editText.getHint()
		}
	}

	override fun showUser(user: User) {
		binding!!.apply {
			// A missing value shows a hint instead of text, so an empty field reads back as an
			// empty string, which the presenter turns into null.
			if(user.instagram != null) {
				(firstData as CellEditBinding).editText.setText(user.instagram.toString())
			} else {
				(firstData as CellEditBinding).editText.setHint(R.string.text_hint_instagram_username)
			}
			if (user.twitter != null) {
				(secondData as CellEditBinding).editText.setText(user.twitter.toString())
			} else {
				(secondData as CellEditBinding).editText.setHint(R.string.text_hint_twitter_username)
			}
		}
	}

	override fun onSaved() {
		dismiss()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflates with no parent, so the root's layout params come only from the layout itself
		// and the sheet attaches the view later.
		val view = inflater.inflate(R.layout.fragment_add_your_social_profile, null, false)

		// Id of the first required child view that is missing
		var missingId = R.id.button_save
		// Each lookup updates missingId before it runs, so if a view is absent, the exception
		// below names the first view that was not found.
		val buttonSave = ViewBindings.findChildViewById<View>(view, R.id.button_save) as MaterialButton?
		if (buttonSave != null) {
			missingId = R.id.cell_edit_instagram
			val rootView = ViewBindings.findChildViewById<View>(view, R.id.cell_edit_instagram)
			if (rootView != null) {
				val firstData = CellEditBinding.bind(rootView)
				missingId = R.id.cell_edit_twitter
				val rootView2 = ViewBindings.findChildViewById<View>(view, R.id.cell_edit_twitter)
				if (rootView2 != null) {
					val secondData = CellEditBinding.bind(rootView2)
					missingId = R.id.text_title
					val textTitle = ViewBindings.findChildViewById<View>(view, R.id.text_title) as TextView?
					if (textTitle != null) {
						// The root is cast to ConstraintLayout, so the layout's root element has
						// to be one.
						val root = view as ConstraintLayout
						this.binding = ListElasticBinding(
							root,
							buttonSave,
							firstData,
							secondData,
							textTitle,
							0
						)
						return root
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		// Reached only when one of the four required views is missing.
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun getInstagramUsername(): String =
		(binding!!.firstData as CellEditBinding).editText.getText().toString()

	/**
	 * The binding is cleared before the presenter detaches, so any late callback must not touch
	 * the views after this point.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		this.binding = null
		delegate.clear()
		presenter.onDetach()
	}

	override fun sendEvent(key: String?, value: Any?) {
		delegate.sendEvent(key, value)
	}

	override fun setLoading(loading: Boolean) {
	}

	override fun showInAppNotification(inAppNotificationEvent: ChallengeEventBus2.ChallengeEvent) {
	}

	/**
	 * The presenter is attached before the delegate starts, so callbacks coming from the delegate
	 * find a presenter that is already linked.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		presenter.attachContract(this)
		DialogDelegate.init(delegate, requireActivity(), this, this)
		delegate.bindView(view)
	}

	override fun getTwitterUsername(): String =
		(binding!!.secondData as CellEditBinding).editText.getText().toString()

	/**
	 * Returns null; the content comes only from onCreateView.
	 */
	override fun getContentView(): View? = null

	companion object {

		const val DEFAULT_VALUE: Int = 0
	}
}
