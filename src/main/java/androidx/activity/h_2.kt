/*
 * A Runnable that dispatches on kind. Only kind 2 does anything, scrolling a formation column
 * holder to its end; other kinds run as no-ops.
 */
package androidx.activity

import com.rensafen.tfc.components.customView.FormationView

/**
 * The app's own R8-merged runnable (the shrinker put it in this package); [kind] picks the body.
 * 2: a formation row whose cards were just updated scrolls its list to the last card.
 */
class h_2(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            // For kind 2, target must be a ColumnViewHolder, or the cast throws.
            2 -> (target as FormationView.ColumnAdapter.ColumnViewHolder).scrollToEnd()
        }
    }
}
