package app.views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import kotlin.sequences.SequenceScope

// Yields the view itself, then every view below it when it is a group.
suspend fun SequenceScope<View>.allViews(view: View) {
    // The view comes first, before any of its descendants.
    yield(view)
    if (view is ViewGroup) {
        yieldAll(view.descendants)
    }
}
