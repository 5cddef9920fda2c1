/*
 * Wraps an empty-state root and its scroll_view child. bind only checks that the child exists and
 * then stores the root unchanged, as a plain View with no cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/**
 * The live score tab's empty state: a scroll view shown while there is no list.
 */
public final class LiveScoreEmptyStateBinding {
    private final View rootView;

    public final ScrollView scrollView;

    /**
     * The constructor is public, so a caller can also pair any root and scroll view directly,
     * without the lookup check that bind performs.
     */
    public LiveScoreEmptyStateBinding(View rootView, ScrollView scrollView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
    }

    public View getRoot() {
        return rootView;
    }

    public static LiveScoreEmptyStateBinding bind(View rootView) {
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.scroll_view)));
        }
        return new LiveScoreEmptyStateBinding(rootView, scrollView);
    }
}
