/*
 * Inflates the burner layout without a parent and binds its five required child views: the player,
 * progress bar, two text views and button. Each lookup goes through a find helper that throws when
 * the view is absent. bind can also wrap a view inflated elsewhere, as long as its root is a
 * ViewGroup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.rensafen.tfc.R;

/**
 * Binding of the burner (fragment_burner): the burn video, the progress, the burn texts and the
 * button.
 */
public final class FragmentBurnerBinding {
    public final ViewGroup root;
    public final PlayerView playerView;
    public final ProgressBar progressBar;
    public final TextView textView6;
    public final TextView textView7;
    public final Button button;

    private FragmentBurnerBinding(ViewGroup root, PlayerView playerView, ProgressBar progressBar, TextView textView6,
            TextView textView7, Button button) {
        this.root = root;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.button = button;
    }

    public ViewGroup getRoot() {
        return root;
    }

    public static FragmentBurnerBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater does not apply the root's layout_ attributes as layout
        // params, so whoever attaches the root later must supply them.
        return bind(inflater.inflate(R.layout.fragment_burner, null, false));
    }

    private static <T extends View> T find(View parent, int id) {
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }

    public static FragmentBurnerBinding bind(View rootView) {
        // The lookup order here decides which id an error reports when more than one view is
        // absent.
        return new FragmentBurnerBinding((ViewGroup) rootView,
                find(rootView, R.id.player_view),
                find(rootView, R.id.progress_bar),
                find(rootView, R.id.textView6),
                find(rootView, R.id.textView7),
                find(rootView, R.id.button));
    }
}
