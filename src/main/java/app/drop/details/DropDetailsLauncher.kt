/*
 * Contract for starting the drop details screen for a route.
 */
package app.drop.details

import androidx.fragment.app.FragmentActivity

interface DropDetailsLauncher{
    fun launch(activity: FragmentActivity, route: DropRoute.Drop)
}
