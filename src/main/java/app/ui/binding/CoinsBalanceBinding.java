/*
 * Binds one of three coin and ranking layouts, recorded in variant. Variant 0 comes from inflate
 * for the second-place ranking cell, variant 1 from bind for a balance view with a barrier and
 * group, and variant 2 from a horizontal scroll root holding included bindings. The Object fields
 * hold text views, layout helpers or included bindings depending on the variant, so callers cast
 * according to variant. Both factory methods check every required child and throw
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.rensafen.tfc.R;

import androidx.viewbinding.ViewBindings;

public final class CoinsBalanceBinding {
    // Which of the three layouts this binding was created for.
    public final int variant;

    /**
     * A ConstraintLayout for variants 0 and 1, and a HorizontalScrollView for variant 2.
     */
    public final ViewGroup root;

    /**
     * Variant 0 holds the rank value text, variant 1 the balance value text, and variant 2 the
     * first included binding.
     */
    public final Object balanceLabel;

    /**
     * Variant 0 holds the score value text, variant 1 the direction text, and variant 2 the second
     * included binding.
     */
    public final Object balanceValue;

    /**
     * Variant 0 holds the username text, variant 1 the Barrier, and variant 2 the third included
     * binding.
     */
    public final Object directionLabel;

    /**
     * Variant 0 holds the XP value text, variant 1 the Group, and variant 2 the fourth included
     * binding.
     */
    public final Object directionValue;

    /**
     * The avatar image in variant 0 and the coin image in variant 1.
     */
    public final ImageView coinIcon;

    public final ImageView directionIcon;

    /**
     * The coins value text in variant 0 and the balance label text in variant 1.
     */
    public final TextView directionText;

    public CoinsBalanceBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.variant = 0;
        this.root = constraintLayout;
        this.coinIcon = imageView;
        this.directionIcon = imageView2;
        this.directionText = textView;
        this.balanceLabel = textView2;
        this.balanceValue = textView3;
        this.directionLabel = textView4;
        this.directionValue = textView5;
    }

    /**
     * Variant 2 has a HorizontalScrollView root and included bindings in the Object fields.
     */
    public CoinsBalanceBinding(HorizontalScrollView horizontalScrollView, IncludedViewBinding obj, IncludedViewBinding obj2, IncludedViewBinding obj3, IncludedViewBinding obj4, ImageView imageView, ImageView imageView2, TextView textView) {
        this.variant = 2;
        this.root = horizontalScrollView;
        this.balanceLabel = obj;
        this.balanceValue = obj2;
        this.directionLabel = obj3;
        this.directionValue = obj4;
        this.coinIcon = imageView;
        this.directionIcon = imageView2;
        this.directionText = textView;
    }

    public CoinsBalanceBinding(ConstraintLayout constraintLayout, Barrier barrier, Group group, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3) {
        this.variant = 1;
        this.root = constraintLayout;
        this.directionLabel = barrier;
        this.directionValue = group;
        this.coinIcon = imageView;
        this.directionIcon = imageView2;
        this.directionText = textView;
        this.balanceLabel = textView2;
        this.balanceValue = textView3;
    }

    /**
     * Inflates the ranking second/third cell as variant 0: avatar, direction icon, coins, rank,
     * score, name and XP.
     */
    public static CoinsBalanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent so layout params resolve, then added by hand only when
        // attachToParent is true, so the view is attached at most once.
        View rootView = inflater.inflate(R.layout.cell_stadium_ranking_second, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // The order of ids matches the constructor's parameter order. views[0] and views[1] are
        // cast to ImageView and the rest to TextView, so reordering either list breaks the casts.
        int[] ids = {R.id.image_avatar, R.id.image_direction, R.id.text_coins_value, R.id.text_rank_value,
                R.id.text_score_value, R.id.text_username, R.id.text_xp_value};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Throws on the first missing ID in array order; a layout without text_score_value
            // fails after the first four lookups succeed.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new CoinsBalanceBinding((ConstraintLayout) rootView, (ImageView) views[0], (ImageView) views[1], (TextView) views[2],
                (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6]);
    }

    public static CoinsBalanceBinding bind(View rootView) {
        // Same check as inflate, written out step by step: viewId records the lookup in progress
        // for the error message.
        int viewId = R.id.barrier;
        Barrier view = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier);
        if (view != null) {
            viewId = R.id.group_coins;
            Group view2 = (Group) ViewBindings.findChildViewById(rootView, R.id.group_coins);
            if (view2 != null) {
                viewId = R.id.image_coin;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_coin);
                if (imageView != null) {
                    viewId = R.id.image_direction;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_direction);
                    if (imageView2 != null) {
                        viewId = R.id.text_view_balance;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_view_balance);
                        if (textView != null) {
                            viewId = R.id.text_view_balance_value;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_view_balance_value);
                            if (textView2 != null) {
                                viewId = R.id.text_view_direction;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_view_direction);
                                if (textView3 != null) {
                                    // Assumes the given view is the ConstraintLayout root itself,
                                    // not a parent of it.
                                    return new CoinsBalanceBinding((ConstraintLayout) rootView, view, view2, imageView, imageView2, textView, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Typed ViewGroup: variants 0 and 1 have a ConstraintLayout root, variant 2 a HorizontalScrollView.
     */
    public ViewGroup getRoot() {
        // The cast in case 0 only narrows the static type; every branch returns the same object.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.root;
            default:
                return this.root;
        }
    }
}
