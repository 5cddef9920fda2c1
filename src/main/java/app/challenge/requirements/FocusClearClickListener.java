/*
 * Handles clicks for five unrelated cases picked by an integer fixed at construction. Types 0, 1
 * and 3 forward a list-row click to the b_2 object from the adapter's getMediaSession, after
 * casting and null-checking holder and adapter and only when the holder's binding position is
 * above -1. Types 0 and 1 call h1 with adapter, holder and position, and type 3 calls i1, which
 * also gets the clicked view. Type 2 calls hideKeyboard on ActivityLauncher and clears focus from
 * the binding's editQuery, and any other type invokes a stored function with a Snackbar.
 */
package app.challenge.requirements;

import android.support.v4.media.b_2;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.challenges.discovery.DiscoveryChallengeAdapter;

import app.error.BaseRecyclerViewAdapter;

import app.lineup.selectplayer.SelectPlayerMainFragment;

import app.ui.binding.SelectPlayerMainBinding;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import shop.ShopItemDetailsHeaderViewHolder;

import app.util.ActivityLauncher;

/**
 * target and owner are plain Object whose meaning changes with type, so only the casts in onClick
 * tie them to a branch; a mismatch throws ClassCastException when clicked.
 */
public final class FocusClearClickListener implements View.OnClickListener {
    public final int type;
    /**
     * A view holder, a fragment or a function, depending on type.
     */
    public final Object target;
    /**
     * An adapter, a view binding or a Snackbar, depending on type.
     */
    public final Object owner;

    /**
     * Argument order is target, type, owner.
     */
    public FocusClearClickListener(Object target, int type, Object owner) {
        this.type = type;
        this.target = target;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // type tells what the target and owner are
        switch (this.type) {
            case 0:
                ChallengeDetailsLineupAdapter.SuperpowerItemViewHolder superpowerItemViewHolder = (ChallengeDetailsLineupAdapter.SuperpowerItemViewHolder) this.target;
                ChallengeDetailsLineupAdapter challengeDetailsLineupAdapter = (ChallengeDetailsLineupAdapter) this.owner;
                Intrinsics.checkNotNullParameter(superpowerItemViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(challengeDetailsLineupAdapter, "this$1");
                // -1 means the holder has no current position, for instance after its item was
                // removed, and the click is dropped.
                int g = superpowerItemViewHolder.getBindingAdapterPosition();
                if (g > -1) {
                    b_2 mediaSession = challengeDetailsLineupAdapter.getMediaSession();
                    if (mediaSession != null) {
                        // h1 gets the adapter, the holder and the position, without the clicked
                        // view.
                        mediaSession.h1(challengeDetailsLineupAdapter, superpowerItemViewHolder, g);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                DiscoveryChallengeAdapter.ChallengeHolder challengeHolder = (DiscoveryChallengeAdapter.ChallengeHolder) this.target;
                DiscoveryChallengeAdapter discoveryChallengeAdapter = (DiscoveryChallengeAdapter) this.owner;
                int i2 = DiscoveryChallengeAdapter.$stable;
                Intrinsics.checkNotNullParameter(challengeHolder, "this$0");
                Intrinsics.checkNotNullParameter(discoveryChallengeAdapter, "this$1");
                int g2 = challengeHolder.getBindingAdapterPosition();
                if (g2 > -1) {
                    b_2 mediaSession2 = discoveryChallengeAdapter.getMediaSession();
                    if (mediaSession2 != null) {
                        mediaSession2.h1(discoveryChallengeAdapter, challengeHolder, g2);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // In type 2, target is the fragment and owner is its SelectPlayerMainBinding.
                SelectPlayerMainFragment selectPlayerMainFragment = (SelectPlayerMainFragment) this.target;
                SelectPlayerMainBinding searchBinding = (SelectPlayerMainBinding) this.owner;
                int i3 = SelectPlayerMainFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(selectPlayerMainFragment, "this$0");
                Intrinsics.checkNotNullParameter(searchBinding, "$this_apply");
                // getActivity returns null when the fragment is not attached; the hideKeyboard
                // call is then skipped, but the focus is still cleared below.
                FragmentActivity activity = selectPlayerMainFragment.getActivity();
                if (activity != null) {
                    ActivityLauncher.INSTANCE.hideKeyboard(activity, null);
                }
                // Runs whether or not an activity was found, so editQuery loses focus on every
                // type 2 click.
                searchBinding.editQuery.clearFocus();
                return;
            case 3:
                ShopItemDetailsHeaderViewHolder shopItemDetailsHeaderViewHolder = (ShopItemDetailsHeaderViewHolder) this.target;
                BaseRecyclerViewAdapter baseRecyclerViewAdapter = (BaseRecyclerViewAdapter) this.owner;
                int i4 = ShopItemDetailsHeaderViewHolder.$stable;
                Intrinsics.checkNotNullParameter(shopItemDetailsHeaderViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(baseRecyclerViewAdapter, "$adapter");
                int g3 = shopItemDetailsHeaderViewHolder.getBindingAdapterPosition();
                if (g3 > -1) {
                    b_2 mediaSession3 = baseRecyclerViewAdapter.getMediaSession();
                    if (mediaSession3 != null) {
                        // Throws if the clicked view is null, before i1 is reached.
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        mediaSession3.i1(baseRecyclerViewAdapter, shopItemDetailsHeaderViewHolder, view, g3);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Reached by type 4 and by any other value not matched above.
                Function1 function1 = (Function1) this.target;
                Snackbar snackbar = (Snackbar) this.owner;
                // Only the Snackbar is null-checked here; the function is invoked with it as its
                // single argument.
                Intrinsics.checkNotNullParameter(snackbar, "$snack");
                function1.invoke(snackbar);
                return;
        }
    }
}
