/*
 * Binds the followers row of the profile: a count text, a RecyclerView and a view-all link.
 * inflate feeds the new view to bind, which finds the three children in order and throws on the
 * first one absent, so a returned binding never has null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of item_list_user_profile_followers: the follower count, avatars and a view-all link.
 */
public final class ItemListUserProfileFollowersBinding {
    public final ConstraintLayout root;
    public final TextView followersCount;
    public final RecyclerView recyclerView;
    public final TextView viewAll;

    public ItemListUserProfileFollowersBinding(ConstraintLayout root, TextView followersCount, RecyclerView recyclerView, TextView viewAll) {
        this.root = root;
        this.followersCount = followersCount;
        this.recyclerView = recyclerView;
        this.viewAll = viewAll;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Parent is passed to the inflater only for layout params; the view is attached through
     * addView when requested, which needs a non-null parent.
     */
    public static ItemListUserProfileFollowersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_user_profile_followers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemListUserProfileFollowersBinding bind(View root) {
        // missingId tracks the id being searched: if recycler_view is absent the chain stops
        // there, text_view_all is never looked up, and the message names recycler_view.
        int missingId = R.id.text_followers_count;
        TextView followersCount = ViewBindings.findChildViewById(root, R.id.text_followers_count);
        if (followersCount != null) {
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
            if (recyclerView != null) {
                missingId = R.id.text_view_all;
                TextView viewAll = ViewBindings.findChildViewById(root, R.id.text_view_all);
                if (viewAll != null) {
                    // Reached only when all three lookups succeed; the root must be a
                    // ConstraintLayout or the cast throws.
                    return new ItemListUserProfileFollowersBinding((ConstraintLayout) root, followersCount, recyclerView, viewAll);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
