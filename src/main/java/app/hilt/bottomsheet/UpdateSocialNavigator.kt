/*
 * Shows a new UpdateSocialFragment under a fixed tag, first dismissing the one it showed last if
 * that fragment is still alive.
 */
package app.hilt.bottomsheet

import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

class UpdateSocialNavigator : SocialNavigator {

	/**
	 * A weak reference, so the navigator does not keep a closed sheet in memory.
	 */
	private var fragment: WeakReference<UpdateSocialFragment>? = null

	override fun show(fragmentManager: FragmentManager) {
		fragment?.get()?.dismiss()

		val bottomSheetFragment = UpdateSocialFragment().apply {
			show(
				fragmentManager,
				UPDATE_SOCIAL_NAVIGATOR_TAG
			)
		}
		fragment = WeakReference(bottomSheetFragment)
	}

	private companion object {
		const val UPDATE_SOCIAL_NAVIGATOR_TAG = "com.rensafen.tfc.components.home.profile.userprofile.social.UpdateSocialNavigator.UPDATE_SOCIAL_NAVIGATOR_TAG"
	}
}
