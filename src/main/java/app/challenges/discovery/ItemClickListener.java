/*
 * Click listener shared by many list rows and screens. `caseId` chooses the concrete types of
 * `target` and `argument`, and each branch casts them and reports the click. Most branches read
 * the holder's current adapter position and ignore the click at -1 (`RecyclerView.NO_POSITION`).
 * They then ask the adapter for its handler via `getMediaSession` and, if one is set, call `i1`
 * with the clicked view or `h1` without it. Case 2 instead sends a leaderboard record's user
 * challenge id to a rank fragment's presenter.
 */
package app.challenges.discovery;

import android.support.v4.media.b_2;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import challenge.ChallengeLeaderboardRecord;
import app.followers2.FollowersAdapter;
import app.lineup.LineupAdapter2;
import app.error.BaseRecyclerViewAdapter;
import app.hilt.fragment2.RankFragment;
import shop.ShopHeaderViewHolder;
import shop.ShopItemViewHolder2;
import app.userprofile.FollowerAvatarAdapter;
import app.userprofile.UserProfileAdapter;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * Must match the types passed as `target` and `argument`; a mismatch throws
     * `ClassCastException` on the first click.
     */
    public final int caseId;
    public final Object target;
    /**
     * Second object a branch needs, usually the adapter that owns the holder, or a leaderboard
     * record for case 2.
     */
    public final Object argument;

    public ItemClickListener(Object target, int caseId, Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // caseId selects which holder and adapter pair this listener serves
        switch (this.caseId) {
            case 0: {
                // Case 0 serves a global bar row of `DiscoveryChallengeAdapter`.
                DiscoveryChallengeAdapter.GlobalBarHolder holder = (DiscoveryChallengeAdapter.GlobalBarHolder) this.target;
                DiscoveryChallengeAdapter adapter = (DiscoveryChallengeAdapter) this.argument;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // The position is read at click time, so it reflects moves since binding; -1 means
                // the holder no longer maps to an adapter item.
                int position = holder.getAdapterPosition();
                if (position > -1) {
                    // With no handler set on the adapter the click is dropped without effect.
                    b_2 handler = adapter.getMediaSession();
                    if (handler != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        // `i1` receives the adapter, holder, clicked view and position, for
                        // example position 3 for the fourth row.
                        handler.i1(adapter, holder, view, position);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                // Case 1 repeats case 0's flow for a closable player row of `LineupAdapter2`.
                LineupAdapter2.ClosablePlayerViewHolder holder = (LineupAdapter2.ClosablePlayerViewHolder) this.target;
                LineupAdapter2 adapter = (LineupAdapter2) this.argument;
                int stable = LineupAdapter2.ClosablePlayerViewHolder.$stable;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                int position = holder.getAdapterPosition();
                if (position > -1) {
                    b_2 handler = adapter.getMediaSession();
                    if (handler != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        handler.i1(adapter, holder, view, position);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                RankFragment fragment = (RankFragment) this.target;
                // Case 2 uses no position; the record was captured when the listener was built, so
                // the id sent is the one bound at that time.
                ChallengeLeaderboardRecord challengeLeaderboardRecord = (ChallengeLeaderboardRecord) this.argument;
                int stable = RankFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(challengeLeaderboardRecord, "$it");
                // The record's user challenge id becomes the presenter's selected user, for
                // example after tapping a leaderboard entry.
                fragment.getPresenter().onUserIdChanged(challengeLeaderboardRecord.getUserChallengeId());
                return;
            }
            case 3: {
                // Case 3 serves the profile buttons row and passes the clicked view like case 0.
                UserProfileAdapter.ButtonsViewHolder holder = (UserProfileAdapter.ButtonsViewHolder) this.target;
                UserProfileAdapter adapter = (UserProfileAdapter) this.argument;
                int stable = UserProfileAdapter.ButtonsViewHolder.$stable;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                int position = holder.getAdapterPosition();
                if (position > -1) {
                    b_2 handler = adapter.getMediaSession();
                    if (handler != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        handler.i1(adapter, holder, view, position);
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                RecyclerView.ViewHolder holder = (FollowerAvatarAdapter.FollowerAvatarViewHolder) this.target;
                FollowerAvatarAdapter adapter = (FollowerAvatarAdapter) this.argument;
                int stable = FollowerAvatarAdapter.FollowerAvatarViewHolder.$stable;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // Case 4 reads the position twice, once for the check and once for the call, so
                // both reads must agree within one click.
                if (holder.getAdapterPosition() > -1) {
                    b_2 handler = adapter.getMediaSession();
                    if (handler != null) {
                        // `h1` receives no view, only adapter, holder and position.
                        handler.h1(adapter, holder, holder.getAdapterPosition());
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                // Case 5 serves a followers row, reading the position once and reusing it for
                // `h1`.
                RecyclerView.ViewHolder holder = (FollowersAdapter.FollowerViewHolder) this.target;
                FollowersAdapter adapter = (FollowersAdapter) this.argument;
                int stable = FollowersAdapter.FollowerViewHolder.$stable;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                int position = holder.getAdapterPosition();
                if (position > -1) {
                    b_2 handler = adapter.getMediaSession();
                    if (handler != null) {
                        handler.h1(adapter, holder, position);
                        return;
                    }
                    return;
                }
                return;
            }
            case 6: {
                ShopHeaderViewHolder holder = (ShopHeaderViewHolder) this.target;
                // Cases 6, 7 and the default are typed only as `BaseRecyclerViewAdapter`, so
                // `getMediaSession` is called through that base type.
                BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) this.argument;
                int stable = ShopHeaderViewHolder.$stable;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                int position = holder.getAdapterPosition();
                if (position > -1) {
                    b_2 handler = adapter.getMediaSession();
                    if (handler != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        handler.i1(adapter, holder, view, position);
                        return;
                    }
                    return;
                }
                return;
            }
            case 7: {
                // Case 7 serves a shop item row with the same position and handler checks.
                ShopItemViewHolder2 holder = (ShopItemViewHolder2) this.target;
                BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) this.argument;
                int stable = ShopItemViewHolder2.$stable;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                int position = holder.getAdapterPosition();
                if (position > -1) {
                    b_2 handler = adapter.getMediaSession();
                    if (handler != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        handler.i1(adapter, holder, view, position);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                // Any `caseId` outside 0 to 7 lands here and is treated as an `app.drop.ui`
                // `ShopHeaderViewHolder`; other targets throw `ClassCastException`.
                app.drop.ui.ShopHeaderViewHolder holder = (app.drop.ui.ShopHeaderViewHolder) this.target;
                BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) this.argument;
                int stable = app.drop.ui.ShopHeaderViewHolder.$stable;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                int position = holder.getAdapterPosition();
                if (position > -1) {
                    b_2 handler = adapter.getMediaSession();
                    if (handler != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        handler.i1(adapter, holder, view, position);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
