/*
 * Static helper that the profile row bindings import to fetch a required child by id.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view lookups of the player profile rows' bindings: a required child of a row or of one of
 * its cells, reported by its resource name when missing.
 */
final class ProfileRowViews {
    private ProfileRowViews() {
    }

    /**
     * On a miss it throws at once with the resource name instead of returning null, so callers
     * never store a null. T is inferred at each call site, so a view of the wrong type fails there
     * with ClassCastException.
     */
    static <T extends View> T find(View parent, int id) {
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }
}
