/*
 * Delivers a WardrobePayload dialog result along with a FragmentActivity.
 */
package wardrobe

import androidx.fragment.app.FragmentActivity

interface WardrobeDialogListener {
    fun onDialogResult(fragment: FragmentActivity, result: WardrobePayload)
}
