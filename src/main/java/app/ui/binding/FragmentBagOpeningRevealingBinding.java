/*
 * Inflates or binds one revealed-item page and exposes its nine required child views alongside the
 * root. inflate always inflates detached, attaches to parent if asked, and then hands the root to
 * bind, which looks up each view through the shared find helper. If any id is absent, binding
 * stops with a NullPointerException naming that id, so a layout that drops or renames one of these
 * views fails at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.rensafen.tfc.R;

/**
 * Binding of one revealed item page (fragment_bag_opening_revealing): its video or image, name,
 * scarcity and series, the reveal button and the share action.
 */
public final class FragmentBagOpeningRevealingBinding {
    public final ViewGroup root;
    public final PlayerView playerView;
    public final ImageView imageNft;
    public final TextView textScarcity;
    public final TextView textName;
    public final TextView textSeries;
    public final TextView textSeriesName;
    public final ImageView imageShare;
    public final TextView textShare;
    public final Button buttonReveal;

    private FragmentBagOpeningRevealingBinding(ViewGroup root, PlayerView playerView, ImageView imageNft, TextView textScarcity,
            TextView textName, TextView textSeries, TextView textSeriesName, ImageView imageShare, TextView textShare,
            Button buttonReveal) {
        this.root = root;
        this.playerView = playerView;
        this.imageNft = imageNft;
        this.textScarcity = textScarcity;
        this.textName = textName;
        this.textSeries = textSeries;
        this.textSeriesName = textSeriesName;
        this.imageShare = imageShare;
        this.textShare = textShare;
        this.buttonReveal = buttonReveal;
    }

    public ViewGroup getRoot() {
        return root;
    }

    public static FragmentBagOpeningRevealingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from parent
        // without adding the view. Attachment happens below, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_bag_opening_revealing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * T is inferred from the receiving constructor parameter, so a view of the wrong class fails
     * with ClassCastException at the call site. An absent view throws NullPointerException
     * carrying its resource name.
     */
    private static <T extends View> T find(View parent, int id) {
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }

    public static FragmentBagOpeningRevealingBinding bind(View rootView) {
        // Arguments are evaluated left to right, so when several views are absent the exception
        // names the first one in this order. The root itself must be a ViewGroup for the cast to
        // succeed.
        return new FragmentBagOpeningRevealingBinding((ViewGroup) rootView,
                find(rootView, R.id.player_view),
                find(rootView, R.id.image_nft),
                find(rootView, R.id.text_scarcity),
                find(rootView, R.id.text_name),
                find(rootView, R.id.text_series),
                find(rootView, R.id.text_series_name),
                find(rootView, R.id.image_share),
                find(rootView, R.id.text_share),
                find(rootView, R.id.button_reveal));
    }
}
