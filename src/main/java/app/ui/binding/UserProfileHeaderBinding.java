/*
 * Binds the user profile header. bind looks up a guideline, two images and seven text views under
 * a ConstraintLayout root, checking them in a fixed order and throwing with the first missing
 * one's name. A second constructor fills the same fields from an elastic drag-dismiss root with
 * adapters, a rank item, an included binding, a presenter interface and three images. The Object
 * fields therefore hold views or those objects, depending on which constructor ran.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.rensafen.tfc.R;
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class UserProfileHeaderBinding {
    /**
     * A ConstraintLayout from bind, or an ElasticDragDismissFrameLayout from the second
     * constructor.
     */
    public final ViewGroup container;

    /**
     * The Guideline in the view layout, or the first UserRankAdapter in the other.
     */
    public final Object guideline;

    public final ImageView avatar;

    public final ImageView background;

    /**
     * The text_coins_value view, or the second UserRankAdapter.
     */
    public final Object coinsValue;

    /**
     * The text_rank view, or the third UserRankAdapter.
     */
    public final Object rankLabel;

    /**
     * The text_rank_value view, or the fourth UserRankAdapter.
     */
    public final Object rankValue;

    /**
     * The text_score view, or the RankItem.
     */
    public final Object scoreLabel;

    /**
     * The text_score_value view, or the included binding.
     */
    public final Object scoreValue;

    /**
     * The text_username view, or the DiscoveryPresenterApi.
     */
    public final Object usernameLabel;

    /**
     * The text_xp_value view, or a RoundedImageView; it is typed as View so both fit.
     */
    public final View xpValue;

    public UserProfileHeaderBinding(ConstraintLayout constraintLayout, Guideline guideline, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        this.container = constraintLayout;
        this.guideline = guideline;
        this.avatar = imageView;
        this.background = imageView2;
        this.coinsValue = textView;
        this.rankLabel = textView2;
        this.rankValue = textView3;
        this.scoreLabel = textView4;
        this.scoreValue = textView5;
        this.usernameLabel = textView6;
        this.xpValue = textView7;
    }

    /**
     * No lookups here; all references are stored as given.
     */
    public UserProfileHeaderBinding(ElasticDragDismissFrameLayout elasticDragDismissFrameLayout, UserRankAdapter userRankAdapter, UserRankAdapter userRankAdapter2, UserRankAdapter userRankAdapter3, UserRankAdapter userRankAdapter4, RankItem rankItem, IncludedViewBinding obj, DiscoveryPresenterApi discoveryPresenterApi, ImageView imageView, ImageView imageView2, RoundedImageView roundedImageView) {
        this.container = elasticDragDismissFrameLayout;
        this.guideline = userRankAdapter;
        this.coinsValue = userRankAdapter2;
        this.rankLabel = userRankAdapter3;
        this.rankValue = userRankAdapter4;
        this.scoreLabel = rankItem;
        this.scoreValue = obj;
        this.usernameLabel = discoveryPresenterApi;
        this.avatar = imageView;
        this.background = imageView2;
        this.xpValue = roundedImageView;
    }

    public static UserProfileHeaderBinding bind(View rootView) {
        // viewId tracks the current lookup in the order guideline, image_avatar, image_view_bg,
        // then the seven texts, so the message names the first missing view. A missing text_rank
        // reports text_rank even if later views are absent too.
        int viewId = R.id.guideline;
        Guideline view = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
        if (view != null) {
            viewId = R.id.image_avatar;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_avatar);
            if (imageView != null) {
                viewId = R.id.image_view_bg;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_view_bg);
                if (imageView2 != null) {
                    viewId = R.id.text_coins_value;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_coins_value);
                    if (textView != null) {
                        viewId = R.id.text_rank;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_rank);
                        if (textView2 != null) {
                            viewId = R.id.text_rank_value;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_rank_value);
                            if (textView3 != null) {
                                viewId = R.id.text_score;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_score);
                                if (textView4 != null) {
                                    viewId = R.id.text_score_value;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_score_value);
                                    if (textView5 != null) {
                                        viewId = R.id.text_username;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_username);
                                        if (textView6 != null) {
                                            viewId = R.id.text_xp_value;
                                            TextView xpView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_xp_value);
                                            if (xpView != null) {
                                                // rootView must itself be the ConstraintLayout root.
                                                return new UserProfileHeaderBinding((ConstraintLayout) rootView, view, imageView, imageView2, textView, textView2, textView3, textView4, textView5, textView6, xpView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
