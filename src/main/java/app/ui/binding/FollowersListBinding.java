/*
 * Serves two roles, recorded in variant. As a Factory, its get builds a FollowersPresenter from a
 * context holder and three other factories. Through inflate, it is the view binding for the
 * profile followers list item. The four Object fields hold factories in the first role and views
 * in the second, so get expects the objects from the five-argument constructor and getRoot the
 * views stored by inflate.
 */
package app.ui.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.tfc.R;

import dagger.internal.Factory;
import followers.ContextHolder;
import followers.FollowersDataSource;
import followers.FollowersMapper;
import followers.FollowersPresenter;
import followers.FollowersRouter;
import androidx.viewbinding.ViewBindings;

public final class FollowersListBinding implements Factory {
    // Which layout or factory role this instance was created for.
    public final int variant;
    public final Object root;
    public final Object followersCount;
    public final Object recyclerView;
    public final Object viewAll;

    /**
     * Factory role: root must be a ContextHolder, and the other three must be Factory instances
     * yielding the data source, mapper and router.
     */
    public FollowersListBinding(Object blockCipherFactory, Object streamCipherFactory, Object bufferedBlockCipherFactory, Object activationFactory, int i) {
        this.variant = i;
        this.root = blockCipherFactory;
        this.followersCount = streamCipherFactory;
        this.recyclerView = bufferedBlockCipherFactory;
        this.viewAll = activationFactory;
    }

    @Override
    public Object get() {
        Context context = ((ContextHolder) root).getContext();
        FollowersDataSource followersDataSource = (FollowersDataSource) ((Factory) followersCount).get();
        FollowersMapper followersMapper = (FollowersMapper) ((Factory) recyclerView).get();
        FollowersRouter followersRouter = (FollowersRouter) ((Factory) viewAll).get();
        return new FollowersPresenter(context, followersDataSource, followersMapper, followersRouter);
    }

    public static FollowersListBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // Inflated without attaching to the RecyclerView parent.
        View root = inflater.inflate(R.layout.item_list_user_profile_followers, parent, false);
        // viewId tracks the lookup in progress, so the exception names the first missing child in
        // the order recycler_view, text_followers_count, text_view_all.
        int viewId = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_view);
        if (recyclerView != null) {
            viewId = R.id.text_followers_count;
            TextView followersCount = (TextView) ViewBindings.findChildViewById(root, R.id.text_followers_count);
            if (followersCount != null) {
                viewId = R.id.text_view_all;
                TextView viewAll = (TextView) ViewBindings.findChildViewById(root, R.id.text_view_all);
                if (viewAll != null) {
                    // Arguments follow the four-argument constructor order, with the recycler view
                    // before the followers count.
                    return new FollowersListBinding((ConstraintLayout) root, recyclerView, followersCount, viewAll);
                }
            }
        }
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * All branches cast root to ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        switch (this.variant) {
            case 1:
                return (ConstraintLayout) this.root;
            case 2:
                return (ConstraintLayout) this.root;
            case 3:
                return (ConstraintLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    /**
     * Binding role, always tagged variant 3.
     */
    public FollowersListBinding(ConstraintLayout layout, RecyclerView recyclerView, TextView followersCount, TextView viewAll) {
        this.variant = 3;
        this.root = layout;
        this.recyclerView = recyclerView;
        this.followersCount = followersCount;
        this.viewAll = viewAll;
    }
}
