/*
 * Binding shared by three different layouts, told apart by variant: a profile row with avatar and
 * value texts (variant 2 from bind), a line-up confirmation screen (variant 0 from the first
 * inflate) and a connect-wallet list item (variant 3 from the second inflate). Each factory looks
 * children up by id and throws NullPointerException naming the resource of the missing one; bind
 * and the list-item inflate check in a fixed order and report only the first missing child, while
 * the screen inflate checks each child through requireView. The generic view slots hold different
 * widget types per variant, so callers must know the variant before casting them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.tfc.R;
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

public final class UserProfileBinding {
    /**
     * The factories set 0, 2 and 3; the nine-argument constructor takes any value from its caller.
     */
    public final int variant;

    public final ConstraintLayout root;
    public final View firstView;
    public final View secondView;
    public final TextView firstText;
    public final TextView secondText;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;

    /**
     * Maps the image to firstView, the extra view to secondView, and the third to fifth text
     * arguments to thirdView through fifthView as plain View.
     */
    public UserProfileBinding(ConstraintLayout layout, ImageView imageView, View view, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, int variant) {
        this.variant = variant;
        this.root = layout;
        this.firstView = imageView;
        this.secondView = view;
        this.firstText = firstTextView;
        this.secondText = secondTextView;
        this.thirdView = thirdTextView;
        this.fourthView = fourthTextView;
        this.fifthView = fifthTextView;
    }

    /**
     * Screen constructor: the drag-dismiss frame is firstView and the layout root is the fifth
     * argument; variant is fixed at 0.
     */
    public UserProfileBinding(ElasticDragDismissFrameLayout elasticDragDismissFrameLayout, MaterialButton materialButton, Button button, AppCompatImageView appCompatImageView, ConstraintLayout layout, NestedScrollView nestedScrollView, TextView firstTextView, TextView secondTextView) {
        this.variant = 0;
        this.firstView = elasticDragDismissFrameLayout;
        this.secondView = materialButton;
        this.thirdView = button;
        this.fourthView = appCompatImageView;
        this.root = layout;
        this.fifthView = nestedScrollView;
        this.firstText = firstTextView;
        this.secondText = secondTextView;
    }

    /**
     * List-item constructor: the button is secondView and the four images fill firstView,
     * thirdView, fourthView and fifthView in argument order; variant is fixed at 3.
     */
    public UserProfileBinding(ConstraintLayout layout, MaterialButton materialButton, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, TextView firstTextView, TextView secondTextView) {
        this.variant = 3;
        this.root = layout;
        this.secondView = materialButton;
        this.firstView = firstImage;
        this.thirdView = secondImage;
        this.fourthView = thirdImage;
        this.fifthView = fourthImage;
        this.firstText = firstTextView;
        this.secondText = secondTextView;
    }

    /**
     * Every case returns root; variants 0 and 3 fall to the default branch.
     */
    public final ConstraintLayout getRoot() {
        switch (this.variant) {
            case 1:
                return this.root;
            case 2:
                return this.root;
            default:
                return this.root;
        }
    }

    public static UserProfileBinding bind(View view) {
        // Preset to the first id checked so the throw has a valid id even when the avatar lookup
        // fails; each else branch overwrites it with the id that failed, so with avatar,
        // background and coins found but no name, the message names text_name.
        int missingId = R.id.image_icon_avatar;
        ShapeableImageView imageAvatar = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.image_icon_avatar);
        if (imageAvatar != null) {
            FrameLayout roundedBackground = (FrameLayout) ViewBindings.findChildViewById(view, R.id.rounded_background);
            if (roundedBackground != null) {
                TextView textCoins = (TextView) ViewBindings.findChildViewById(view, R.id.text_coins_value);
                if (textCoins != null) {
                    TextView textName = (TextView) ViewBindings.findChildViewById(view, R.id.text_name);
                    if (textName != null) {
                        TextView textScore = (TextView) ViewBindings.findChildViewById(view, R.id.text_score_value);
                        if (textScore != null) {
                            TextView textRank = (TextView) ViewBindings.findChildViewById(view, R.id.text_user_rank);
                            if (textRank != null) {
                                TextView textXp = (TextView) ViewBindings.findChildViewById(view, R.id.text_xp_value);
                                if (textXp != null) {
                                    // All seven children were found: the given view itself becomes
                                    // the root, cast to ConstraintLayout, and the result is tagged
                                    // variant 2.
                                    return new UserProfileBinding((ConstraintLayout) view, imageAvatar, roundedBackground, textCoins, textName, textScore, textRank, textXp, 2);
                                }
                                missingId = R.id.text_xp_value;
                            } else {
                                missingId = R.id.text_user_rank;
                            }
                        } else {
                            missingId = R.id.text_score_value;
                        }
                    } else {
                        missingId = R.id.text_name;
                    }
                } else {
                    missingId = R.id.text_coins_value;
                }
            } else {
                missingId = R.id.rounded_background;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * The line-up confirmation screen, variant 0: the layout's root is the constraint layout, with
     * the drag-dismiss frame inside it.
     */
    public static UserProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view afterwards, so the returned view is
        // the layout's own root either way; parent must be non-null when attachToParent is true,
        // since addView is called on it.
        View view = layoutInflater.inflate(R.layout.fragment_lineup_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Java evaluates these arguments left to right, so the first missing child in this list is
        // the one reported; the root itself is only cast, never looked up.
        return new UserProfileBinding(
                (ElasticDragDismissFrameLayout) requireView(view, R.id.elastic_drag_dismiss_layout),
                (MaterialButton) requireView(view, R.id.button_join),
                (Button) requireView(view, R.id.button_back),
                (AppCompatImageView) requireView(view, R.id.image_header),
                (ConstraintLayout) view,
                (NestedScrollView) requireView(view, R.id.scroll_view),
                (TextView) requireView(view, R.id.text_player_count),
                (TextView) requireView(view, R.id.text_title));
    }

    /**
     * Shared lookup for the screen inflate: returns the child, or throws NullPointerException with
     * the id's resource name as resolved from the view's resources.
     */
    private static View requireView(View view, int id) {
        View child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }

    public static UserProfileBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        // Same first-failure reporting as bind, over the seven children of the list item.
        int missingId = R.id.button_connect_wallet;
        // Inflated against the RecyclerView for layout parameters but not attached, so
        // LayoutInflater returns the item's own root, which is then cast to ConstraintLayout.
        View itemView = layoutInflater.inflate(R.layout.item_list_user_profile_connect_wallet_info, recyclerView, false);
        MaterialButton buttonConnectWallet = (MaterialButton) ViewBindings.findChildViewById(itemView, R.id.button_connect_wallet);
        if (buttonConnectWallet != null) {
            ImageView imageLine = (ImageView) ViewBindings.findChildViewById(itemView, R.id.image_line);
            if (imageLine != null) {
                ImageView imageLinkOut = (ImageView) ViewBindings.findChildViewById(itemView, R.id.image_link_out);
                if (imageLinkOut != null) {
                    ImageView imageToken = (ImageView) ViewBindings.findChildViewById(itemView, R.id.image_token);
                    if (imageToken != null) {
                        ImageView imageWallet = (ImageView) ViewBindings.findChildViewById(itemView, R.id.image_wallet);
                        if (imageWallet != null) {
                            TextView textDesc = (TextView) ViewBindings.findChildViewById(itemView, R.id.text_desc);
                            if (textDesc != null) {
                                TextView textReadMore = (TextView) ViewBindings.findChildViewById(itemView, R.id.text_read_more);
                                if (textReadMore != null) {
                                    // All children found; itemView must be a ConstraintLayout for
                                    // this cast, and the result is variant 3.
                                    return new UserProfileBinding((ConstraintLayout) itemView, buttonConnectWallet, imageLine, imageLinkOut, imageToken, imageWallet, textDesc, textReadMore);
                                }
                                missingId = R.id.text_read_more;
                            } else {
                                missingId = R.id.text_desc;
                            }
                        } else {
                            missingId = R.id.image_wallet;
                        }
                    } else {
                        missingId = R.id.image_token;
                    }
                } else {
                    missingId = R.id.image_link_out;
                }
            } else {
                missingId = R.id.image_line;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
