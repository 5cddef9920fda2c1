/*
 * Inflates the pre-match information card inside a RecyclerView and binds its four value text
 * views. inflate checks eight views in a fixed order, tracking the ID being checked, and throws
 * naming the first missing one. The four label views are only checked for presence and are not
 * kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.tfc.R;

import androidx.viewbinding.ViewBindings;

public final class ChallengeInfoBinding {
    public final ConstraintLayout root;

    public final TextView joinedValue;

    public final TextView matchesValue;

    public final TextView playerLimitValue;

    public final TextView teamSizeValue;

    public ChallengeInfoBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.root = constraintLayout;
        this.joinedValue = textView;
        this.matchesValue = textView2;
        this.playerLimitValue = textView3;
        this.teamSizeValue = textView4;
    }

    /**
     * The RecyclerView is passed as parent so layout params resolve, but attachToRoot is false, so
     * the view is not added to it here.
     */
    public static ChallengeInfoBinding inflate(LayoutInflater inflater, RecyclerView recyclerView) {
        View rootView = inflater.inflate(R.layout.item_challenge_card_led_information_pre_match, recyclerView, false);
        // viewId is updated before each lookup so that a failure names the view that was missing;
        // if text_matches_value is absent, for example, the message names that ID.
        int viewId = R.id.text_joined;
        // Label views such as text_joined must exist but are not stored in the binding.
        if ((TextView) ViewBindings.findChildViewById(rootView, R.id.text_joined) != null) {
            viewId = R.id.text_joined_value;
            TextView view = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_joined_value);
            if (view != null) {
                viewId = R.id.text_matches;
                if ((TextView) ViewBindings.findChildViewById(rootView, R.id.text_matches) != null) {
                    viewId = R.id.text_matches_value;
                    TextView view2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_matches_value);
                    if (view2 != null) {
                        viewId = R.id.text_player_limit;
                        if ((TextView) ViewBindings.findChildViewById(rootView, R.id.text_player_limit) != null) {
                            viewId = R.id.text_player_limit_value;
                            TextView view3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_player_limit_value);
                            if (view3 != null) {
                                viewId = R.id.text_team_size;
                                if ((TextView) ViewBindings.findChildViewById(rootView, R.id.text_team_size) != null) {
                                    viewId = R.id.text_team_size_value;
                                    TextView view4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_team_size_value);
                                    if (view4 != null) {
                                        // The root is cast to ConstraintLayout; a layout with
                                        // another root type fails with ClassCastException.
                                        return new ChallengeInfoBinding((ConstraintLayout) rootView, view, view2, view3, view4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // resource name for the message.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
