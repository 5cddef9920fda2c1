/*
 * Declares one operation that shows a screen using a FragmentManager.
 */
package app.hilt.bottomsheet

import androidx.fragment.app.FragmentManager

interface SocialNavigator {

	fun show(fragmentManager: FragmentManager)
}
