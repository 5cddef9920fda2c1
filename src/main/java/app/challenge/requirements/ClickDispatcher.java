/*
 * One click handler covers several row holders and one leaderboard screen, and picks its branch
 * from the kind number given at construction. The row branches read the holder's adapter position,
 * ignore clicks while it is -1, and pass the click to the listener from getMediaSession() on the
 * adapter through i1, or through h1 without the view. Kind 1 instead forwards a leaderboard user's
 * id to the rank list presenter. target and extra are cast to whatever each kind expects, so the
 * caller must pair the kind with matching objects.
 */
package app.challenge.requirements;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.error.BaseRecyclerViewAdapter;

import leaderboard.LeaderboardUser;

import app.leaderboard.ranklist.RanksListFragment;

import shop.ShopItemDetailsHeaderViewHolder;

import talnotor.UpgradeRoomAdapter;

import app.userprofile.UserProfileAdapter;

/**
 * The fields are final, so the chosen branch and its objects cannot change after construction.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 3 have their own case; every other value runs the UpgradeRoomAdapter branch.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * Argument order is target, kind, extra, the same as AdapterClickListener and unlike
     * ExpandClickListener.
     */
    public ClickDispatcher(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                RecyclerView.ViewHolder viewHolder = (ChallengeDetailsLineupAdapter.AddSuperpowerViewHolder) this.target;
                BaseRecyclerViewAdapter adapter = (ChallengeDetailsLineupAdapter) this.extra;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // -1 means the holder is not bound to an adapter position, for example while an
                // update is pending, so such clicks are dropped.
                int position = viewHolder.getBindingAdapterPosition();
                if (position > -1) {
                    // With no listener set on the adapter the click does nothing.
                    android.support.v4.media.b_2 listener = adapter.getMediaSession();
                    if (listener != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        // The clicked view is passed through, so the listener can tell which child
                        // of the row was pressed.
                        listener.i1(adapter, viewHolder, view, position);
                    }
                }
                return;
            }
            case 1: {
                // Here target is the fragment and extra is the LeaderboardUser captured when the
                // listener was created, so the id sent is the one from bind time, not a fresh
                // lookup.
                RanksListFragment fragment = (RanksListFragment) this.target;
                LeaderboardUser user = (LeaderboardUser) this.extra;
                int defaultInt = RanksListFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(user, "$user");
                // No position check is needed because the user object travels with the listener
                // itself.
                fragment.getPresenter().onUserIdClick(user.getId());
                return;
            }
            case 2: {
                RecyclerView.ViewHolder viewHolder = (UserProfileAdapter.HeaderViewHolder) this.target;
                BaseRecyclerViewAdapter adapter = (UserProfileAdapter) this.extra;
                int viewType = UserProfileAdapter.$stable;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                int position = viewHolder.getBindingAdapterPosition();
                if (position > -1) {
                    android.support.v4.media.b_2 listener = adapter.getMediaSession();
                    if (listener != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.i1(adapter, viewHolder, view, position);
                    }
                }
                return;
            }
            case 3: {
                RecyclerView.ViewHolder viewHolder = (ShopItemDetailsHeaderViewHolder) this.target;
                BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) this.extra;
                int viewType = ShopItemDetailsHeaderViewHolder.$stable;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                int position = viewHolder.getBindingAdapterPosition();
                if (position > -1) {
                    android.support.v4.media.b_2 listener = adapter.getMediaSession();
                    if (listener != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.i1(adapter, viewHolder, view, position);
                    }
                }
                return;
            }
            default: {
                // Reached for every kind outside 0 to 3.
                RecyclerView.ViewHolder viewHolder = (UpgradeRoomAdapter.UpgradeViewHolder) this.target;
                BaseRecyclerViewAdapter adapter = (UpgradeRoomAdapter) this.extra;
                int viewType = UpgradeRoomAdapter.$stable;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // >= 0 rejects the same -1 value as the > -1 checks in the other branches.
                if (viewHolder.getBindingAdapterPosition() >= 0) {
                    android.support.v4.media.b_2 listener = adapter.getMediaSession();
                    if (listener != null) {
                        // The listener gets only adapter, holder and position; no view is passed
                        // for upgrade rows.
                        listener.h1(adapter, viewHolder, viewHolder.getBindingAdapterPosition());
                    }
                }
                return;
            }
        }
    }
}
