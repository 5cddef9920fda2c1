package app.ralbedor

import androidx.fragment.app.z_2

interface RalbeDorNavigator {

    /**
     * Shows the given payload for the activity it is called with.
     */
    fun open(activity: z_2?, payload: RalbeDorPayload)
}
