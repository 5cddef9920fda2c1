package wardrobe

import androidx.fragment.app.z_2

interface WardrobeDialogListener {
    /**
     * Receives the result payload produced by the dialog fragment.
     */
    fun onDialogResult(fragment: z_2, result: WardrobePayload)
}
