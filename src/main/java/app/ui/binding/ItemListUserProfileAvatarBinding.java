/*
 * Holds direct references to every child of the profile avatar row: the background, shadow and
 * avatar images, five action buttons, two social icons, two nested follow-count cells and a
 * progress bar. inflate creates the view tree and hands it to bind, which resolves each child in a
 * fixed order and constructs the binding only once all fifteen references exist. If any child is
 * missing, bind throws instead of returning a partial binding, so every field of a returned
 * instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.rensafen.tfc.R;

/**
 * Binding of item_list_user_profile_avatar: the avatar stage, its buttons, social links and follow counts.
 */
public final class ItemListUserProfileAvatarBinding {
    public final ConstraintLayout root;
    public final ImageView imageBackground;
    public final FrameLayout frame;
    public final ImageView imgShadow;
    public final ImageView imageAvatar;
    public final MaterialButton buttonView3d;
    public final MaterialButton buttonViewAr;
    public final MaterialButton buttonEditAvatar;
    public final MaterialButton buttonSettings;
    public final MaterialButton buttonFollow;
    public final ImageView imageViewTwitter;
    public final ImageView imageViewInstagram;
    /**
     * Each count cell is itself a binding built by CellUserProfileFollowBinding.bind over the
     * included sub-view, so callers reach its inner views through these fields.
     */
    public final CellUserProfileFollowBinding cellFollowers;
    public final CellUserProfileFollowBinding cellFollowing;
    public final ProgressBar progressBar;

    /**
     * Stores the references as given, with no checks; bind is the path that guarantees all of them
     * are present.
     */
    public ItemListUserProfileAvatarBinding(ConstraintLayout root, ImageView imageBackground, FrameLayout frame, ImageView imgShadow, ImageView imageAvatar, MaterialButton buttonView3d, MaterialButton buttonViewAr, MaterialButton buttonEditAvatar, MaterialButton buttonSettings, MaterialButton buttonFollow, ImageView imageViewTwitter, ImageView imageViewInstagram, CellUserProfileFollowBinding cellFollowers, CellUserProfileFollowBinding cellFollowing, ProgressBar progressBar) {
        this.root = root;
        this.imageBackground = imageBackground;
        this.frame = frame;
        this.imgShadow = imgShadow;
        this.imageAvatar = imageAvatar;
        this.buttonView3d = buttonView3d;
        this.buttonViewAr = buttonViewAr;
        this.buttonEditAvatar = buttonEditAvatar;
        this.buttonSettings = buttonSettings;
        this.buttonFollow = buttonFollow;
        this.imageViewTwitter = imageViewTwitter;
        this.imageViewInstagram = imageViewInstagram;
        this.cellFollowers = cellFollowers;
        this.cellFollowing = cellFollowing;
        this.progressBar = progressBar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflating with parent but attachToRoot false gives root its layout params from parent;
     * addView then attaches only when attachToParent is true, which requires a non-null parent.
     * Both paths end in bind, so a layout lacking a required id fails here.
     */
    public static ItemListUserProfileAvatarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_user_profile_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up children with ViewBindings.findChildViewById, which searches the views below root,
     * and nests each lookup inside the null check of the previous one so the first absent id stops
     * the chain.
     */
    public static ItemListUserProfileAvatarBinding bind(View root) {
        // missingId is advanced before every lookup, so when the chain breaks it still holds the
        // id that was not found; for example, if image_background and frame exist but img_shadow
        // does not, the exception names img_shadow.
        int missingId = R.id.image_background;
        ImageView imageBackground = ViewBindings.findChildViewById(root, R.id.image_background);
        if (imageBackground != null) {
            missingId = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(root, R.id.frame);
            if (frame != null) {
                missingId = R.id.img_shadow;
                ImageView imgShadow = ViewBindings.findChildViewById(root, R.id.img_shadow);
                if (imgShadow != null) {
                    missingId = R.id.image_avatar;
                    ImageView imageAvatar = ViewBindings.findChildViewById(root, R.id.image_avatar);
                    if (imageAvatar != null) {
                        missingId = R.id.button_view_3d;
                        MaterialButton buttonView3d = ViewBindings.findChildViewById(root, R.id.button_view_3d);
                        if (buttonView3d != null) {
                            missingId = R.id.button_view_ar;
                            MaterialButton buttonViewAr = ViewBindings.findChildViewById(root, R.id.button_view_ar);
                            if (buttonViewAr != null) {
                                missingId = R.id.button_edit_avatar;
                                MaterialButton buttonEditAvatar = ViewBindings.findChildViewById(root, R.id.button_edit_avatar);
                                if (buttonEditAvatar != null) {
                                    missingId = R.id.button_settings;
                                    MaterialButton buttonSettings = ViewBindings.findChildViewById(root, R.id.button_settings);
                                    if (buttonSettings != null) {
                                        missingId = R.id.button_follow;
                                        MaterialButton buttonFollow = ViewBindings.findChildViewById(root, R.id.button_follow);
                                        if (buttonFollow != null) {
                                            missingId = R.id.image_view_twitter;
                                            ImageView imageViewTwitter = ViewBindings.findChildViewById(root, R.id.image_view_twitter);
                                            if (imageViewTwitter != null) {
                                                missingId = R.id.image_view_instagram;
                                                ImageView imageViewInstagram = ViewBindings.findChildViewById(root, R.id.image_view_instagram);
                                                if (imageViewInstagram != null) {
                                                    missingId = R.id.cell_followers;
                                                    View cellFollowersView = ViewBindings.findChildViewById(root, R.id.cell_followers);
                                                    if (cellFollowersView != null) {
                                                        // The nested binding is created as soon as its
                                                        // container is found, before the following ids are
                                                        // checked; any exception it throws passes straight
                                                        // out of this method.
                                                        CellUserProfileFollowBinding cellFollowers = CellUserProfileFollowBinding.bind(cellFollowersView);
                                                        missingId = R.id.cell_following;
                                                        View cellFollowingView = ViewBindings.findChildViewById(root, R.id.cell_following);
                                                        if (cellFollowingView != null) {
                                                            CellUserProfileFollowBinding cellFollowing = CellUserProfileFollowBinding.bind(cellFollowingView);
                                                            missingId = R.id.progressBar;
                                                            ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progressBar);
                                                            if (progressBar != null) {
                                                                // The cast requires the layout's root element to be
                                                                // a ConstraintLayout; another root type fails with
                                                                // ClassCastException even when all children are
                                                                // present.
                                                                return new ItemListUserProfileAvatarBinding((ConstraintLayout) root, imageBackground, frame, imgShadow, imageAvatar, buttonView3d, buttonViewAr, buttonEditAvatar, buttonSettings, buttonFollow, imageViewTwitter, imageViewInstagram, cellFollowers, cellFollowing, progressBar);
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
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored int id
        // into its package:type/entry name, so the message reads like "Missing required view with
        // ID: <package>:id/frame".
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
