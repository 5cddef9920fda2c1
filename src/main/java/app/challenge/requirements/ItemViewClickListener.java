/*
 * Sends a click on a list row to the b_2 object returned by the owning adapter's getMediaSession,
 * choosing among five holder and adapter pairings by an integer fixed when the listener is built.
 * Each branch casts and null-checks the two stored objects, then calls either h1, with adapter,
 * holder and position, or i1, which also gets the clicked view. Only type 2 calls h1, and it is
 * also the only branch that does not first require the holder's binding position to be above -1.
 * No state is kept between clicks.
 */
package app.challenge.requirements;

import android.support.v4.media.b_2;
import android.view.View;

import app.challenges.discovery.DiscoveryChallengeAdapter;

import app.error.BaseRecyclerViewAdapter;

import app.fragment.LeaderboardUserAdapter;

import app.userprofile.UserProfileAdapter;

import kotlin.jvm.internal.Intrinsics;

import shop.ShopHeaderViewHolder;

/**
 * Both stored objects are plain Object, so a mismatch with type shows up only as a
 * ClassCastException when a click arrives.
 */
public final class ItemViewClickListener implements View.OnClickListener {
    /**
     * Types 0 to 3 have their own branches; 4 and any other value use the ShopHeaderViewHolder
     * branch.
     */
    public final int type;
    /**
     * The view holder in every branch except type 2, where it is the LeaderboardUserAdapter.
     */
    public final Object target;
    /**
     * The adapter in every branch except type 2, where it is the BaseUserViewHolder.
     */
    public final Object owner;

    /**
     * Argument order is target, type, owner, with the type in the middle.
     */
    public ItemViewClickListener(Object target, int type, Object owner) {
        this.type = type;
        this.target = target;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // type tells which holder and adapter the target and owner are
        switch (this.type) {
            case 0:
                // The casts run before the null checks, so a wrong pairing fails with
                // ClassCastException even on a click that would be dropped.
                ChallengeDetailsLineupAdapter.EmptySuperpowerViewHolder emptySuperpowerViewHolder = (ChallengeDetailsLineupAdapter.EmptySuperpowerViewHolder) this.target;
                ChallengeDetailsLineupAdapter challengeDetailsLineupAdapter = (ChallengeDetailsLineupAdapter) this.owner;
                Intrinsics.checkNotNullParameter(emptySuperpowerViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(challengeDetailsLineupAdapter, "this$1");
                // -1 means the holder currently has no adapter position, such as after its item
                // was removed; such a click is ignored.
                int g = emptySuperpowerViewHolder.getBindingAdapterPosition();
                if (g > -1) {
                    b_2 mediaSession = challengeDetailsLineupAdapter.getMediaSession();
                    if (mediaSession != null) {
                        // Throws on a null clicked view before i1 runs, so i1 always receives a
                        // view.
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        mediaSession.i1(challengeDetailsLineupAdapter, emptySuperpowerViewHolder, view, g);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                DiscoveryChallengeAdapter.GlobalBarHolder globalBarHolder = (DiscoveryChallengeAdapter.GlobalBarHolder) this.target;
                DiscoveryChallengeAdapter discoveryChallengeAdapter = (DiscoveryChallengeAdapter) this.owner;
                int i2 = DiscoveryChallengeAdapter.GlobalBarHolder.$stable;
                Intrinsics.checkNotNullParameter(globalBarHolder, "this$0");
                Intrinsics.checkNotNullParameter(discoveryChallengeAdapter, "this$1");
                int g2 = globalBarHolder.getBindingAdapterPosition();
                if (g2 > -1) {
                    b_2 mediaSession2 = discoveryChallengeAdapter.getMediaSession();
                    if (mediaSession2 != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        mediaSession2.i1(discoveryChallengeAdapter, globalBarHolder, view, g2);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Type 2 swaps the roles: the adapter comes from target and the holder from owner.
                LeaderboardUserAdapter leaderboardUserAdapter = (LeaderboardUserAdapter) this.target;
                LeaderboardUserAdapter.BaseUserViewHolder baseUserViewHolder = (LeaderboardUserAdapter.BaseUserViewHolder) this.owner;
                int i3 = LeaderboardUserAdapter.$stable;
                Intrinsics.checkNotNullParameter(leaderboardUserAdapter, "this$0");
                Intrinsics.checkNotNullParameter(baseUserViewHolder, "this$1");
                // No position check here; whatever getBindingAdapterPosition returns at click time
                // goes straight into h1, which does not get the view.
                b_2 mediaSession3 = leaderboardUserAdapter.getMediaSession();
                if (mediaSession3 != null) {
                    mediaSession3.h1(leaderboardUserAdapter, baseUserViewHolder, baseUserViewHolder.getBindingAdapterPosition());
                    return;
                }
                return;
            case 3:
                // Same guarded i1 path as types 0 and 1, with a UserProfileAdapter and its
                // ChallengesViewHolder.
                UserProfileAdapter.ChallengesViewHolder challengesViewHolder = (UserProfileAdapter.ChallengesViewHolder) this.target;
                UserProfileAdapter userProfileAdapter = (UserProfileAdapter) this.owner;
                int i4 = UserProfileAdapter.$stable;
                Intrinsics.checkNotNullParameter(challengesViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(userProfileAdapter, "this$1");
                int g3 = challengesViewHolder.getBindingAdapterPosition();
                if (g3 > -1) {
                    b_2 mediaSession4 = userProfileAdapter.getMediaSession();
                    if (mediaSession4 != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        mediaSession4.i1(userProfileAdapter, challengesViewHolder, view, g3);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Reached by type 4 and every other unmatched value; owner is cast only to the
                // base adapter type, so any subclass is accepted.
                ShopHeaderViewHolder shopHeaderViewHolder = (ShopHeaderViewHolder) this.target;
                BaseRecyclerViewAdapter baseRecyclerViewAdapter = (BaseRecyclerViewAdapter) this.owner;
                int i5 = ShopHeaderViewHolder.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(shopHeaderViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(baseRecyclerViewAdapter, "$adapter");
                int g4 = shopHeaderViewHolder.getBindingAdapterPosition();
                if (g4 > -1) {
                    b_2 mediaSession5 = baseRecyclerViewAdapter.getMediaSession();
                    if (mediaSession5 != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        mediaSession5.i1(baseRecyclerViewAdapter, shopHeaderViewHolder, view, g4);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
