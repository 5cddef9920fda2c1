/*
 * A lifecycle owner that also exposes a saved state registry.
 */
package app.viewtree

import androidx.lifecycle.LifecycleOwner as v_2
import androidx.savedstate.SavedStateRegistry

interface ViewSavedStateOwner : v_2 {
    val registry: SavedStateRegistry
}
