/*
 * Forwards a click on a list row to the b_2 object returned by the row adapter's getMediaSession,
 * choosing among ten holder and adapter pairings by an integer fixed at construction. Each branch
 * casts the stored holder and adapter to its concrete types and null-checks them. It then checks
 * that the holder's binding position is above -1 and, when the b_2 is non-null, calls h1 with
 * adapter, holder and position, or i1, which also takes a view. Types 0 and 4 use h1 and the rest
 * use i1. The view given to i1 is the clicked view in every branch except type 3, which passes the
 * holder's itemView.
 */
package app.challenge.requirements;

import android.support.v4.media.b_2;
import android.view.View;

import app.challenges.discovery.DiscoveryChallengeAdapter;

import app.drop.ui.DropEntryViewHolder;

import app.drop.ui.DropItemViewHolder;

import app.error.BaseRecyclerViewAdapter;

import app.error.BaseViewHolder;

import app.followers2.FollowersAdapter;

import app.hilt.fragment2.RankAdapter;

import app.stadium.AvatarQueueAdapter;

import app.teamselect.TeamLogoAdapter;

import app.userprofile.UserProfileAdapter;

import kotlin.jvm.internal.Intrinsics;

import shop.ShopHeaderViewHolder;

/**
 * The fields carry only the base holder and adapter types; the concrete subclass each type needs
 * is enforced only by the casts in onClick, so a mismatched type throws ClassCastException on
 * click, not at construction.
 */
public final class MultiTypeClickListener implements View.OnClickListener {
    /**
     * Types 0 to 8 have their own branches; any other value, such as 9 or -1, takes the default
     * DropEntryViewHolder branch.
     */
    public final int type;
    public final BaseViewHolder holder;
    public final BaseRecyclerViewAdapter adapter;

    /**
     * Argument order is holder, adapter, type, with the type last.
     */
    public MultiTypeClickListener(BaseViewHolder baseViewHolder, BaseRecyclerViewAdapter baseRecyclerViewAdapter, int i) {
        this.type = i;
        this.holder = baseViewHolder;
        this.adapter = baseRecyclerViewAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // type tells which concrete holder and adapter are held
        switch (this.type) {
            case 0:
                // The casts come before the null checks, so a wrong pairing fails with
                // ClassCastException even for a click that would otherwise be ignored.
                RequirementsAdapter.BurnNoteViewHolder burnNoteViewHolder = (RequirementsAdapter.BurnNoteViewHolder) this.holder;
                RequirementsAdapter requirementsAdapter = (RequirementsAdapter) this.adapter;
                Intrinsics.checkNotNullParameter(burnNoteViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(requirementsAdapter, "this$1");
                // getBindingAdapterPosition returns -1 when the holder has no current position,
                // for instance after its item was removed or the data set was changed since the
                // last layout; such clicks do nothing.
                int g = burnNoteViewHolder.getBindingAdapterPosition();
                if (g > -1) {
                    // When the adapter returns no b_2, the click is consumed with no effect.
                    b_2 mediaSession = requirementsAdapter.getMediaSession();
                    if (mediaSession != null) {
                        // h1 gets the adapter, the holder and the position, without the clicked
                        // view.
                        mediaSession.h1(requirementsAdapter, burnNoteViewHolder, g);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                DiscoveryChallengeAdapter.GlobalBarHolder globalBarHolder = (DiscoveryChallengeAdapter.GlobalBarHolder) this.holder;
                DiscoveryChallengeAdapter discoveryChallengeAdapter = (DiscoveryChallengeAdapter) this.adapter;
                int i2 = DiscoveryChallengeAdapter.GlobalBarHolder.$stable;
                Intrinsics.checkNotNullParameter(globalBarHolder, "this$0");
                Intrinsics.checkNotNullParameter(discoveryChallengeAdapter, "this$1");
                int g2 = globalBarHolder.getBindingAdapterPosition();
                if (g2 > -1) {
                    b_2 mediaSession2 = discoveryChallengeAdapter.getMediaSession();
                    if (mediaSession2 != null) {
                        // Throws if the clicked view is null, so i1 never receives null from this
                        // branch.
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        mediaSession2.i1(discoveryChallengeAdapter, globalBarHolder, view, g2);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Same guarded i1 path as type 1, with a TeamLogoAdapter and its
                // TeamLogoViewHolder.
                TeamLogoAdapter.TeamLogoViewHolder teamLogoViewHolder = (TeamLogoAdapter.TeamLogoViewHolder) this.holder;
                TeamLogoAdapter teamLogoAdapter = (TeamLogoAdapter) this.adapter;
                int i3 = TeamLogoAdapter.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(teamLogoViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(teamLogoAdapter, "this$1");
                int g3 = teamLogoViewHolder.getBindingAdapterPosition();
                if (g3 > -1) {
                    b_2 mediaSession3 = teamLogoAdapter.getMediaSession();
                    if (mediaSession3 != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        mediaSession3.i1(teamLogoAdapter, teamLogoViewHolder, view, g3);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                AvatarQueueAdapter.AvatarViewHolder avatarViewHolder = (AvatarQueueAdapter.AvatarViewHolder) this.holder;
                AvatarQueueAdapter avatarQueueAdapter = (AvatarQueueAdapter) this.adapter;
                int i4 = AvatarQueueAdapter.AvatarViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(avatarViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(avatarQueueAdapter, "this$1");
                // The position is read here for the check and read again for the i1 call rather
                // than being stored once.
                if (avatarViewHolder.getBindingAdapterPosition() > -1) {
                    b_2 mediaSession4 = avatarQueueAdapter.getMediaSession();
                    if (mediaSession4 != null) {
                        // i1 receives the holder's itemView rather than the view passed to
                        // onClick; the two are the same only when this listener is attached to
                        // itemView itself.
                        View view2 = avatarViewHolder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view2, "binding.imgAvatarClickableArea");
                        mediaSession4.i1(avatarQueueAdapter, avatarViewHolder, view2, avatarViewHolder.getBindingAdapterPosition());
                        return;
                    }
                    return;
                }
                return;
            case 4:
                // Type 4 also reads the position twice and calls h1, so no view is forwarded.
                RankAdapter.SecondAndThirdViewHolder secondAndThirdViewHolder = (RankAdapter.SecondAndThirdViewHolder) this.holder;
                RankAdapter stadiumRankingAdapter = (RankAdapter) this.adapter;
                int i5 = RankAdapter.$stable;
                Intrinsics.checkNotNullParameter(secondAndThirdViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(stadiumRankingAdapter, "this$1");
                if (secondAndThirdViewHolder.getBindingAdapterPosition() > -1) {
                    b_2 mediaSession5 = stadiumRankingAdapter.getMediaSession();
                    if (mediaSession5 != null) {
                        mediaSession5.h1(stadiumRankingAdapter, secondAndThirdViewHolder, secondAndThirdViewHolder.getBindingAdapterPosition());
                        return;
                    }
                    return;
                }
                return;
            case 5:
                // Types 5 and 6 follow the same guarded i1 path with the clicked view, each with
                // its own holder and adapter pair.
                UserProfileAdapter.ButtonsViewHolder buttonsViewHolder = (UserProfileAdapter.ButtonsViewHolder) this.holder;
                UserProfileAdapter userProfileAdapter = (UserProfileAdapter) this.adapter;
                int i6 = UserProfileAdapter.$stable;
                Intrinsics.checkNotNullParameter(buttonsViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(userProfileAdapter, "this$1");
                int g4 = buttonsViewHolder.getBindingAdapterPosition();
                if (g4 > -1) {
                    b_2 mediaSession6 = userProfileAdapter.getMediaSession();
                    if (mediaSession6 != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        mediaSession6.i1(userProfileAdapter, buttonsViewHolder, view, g4);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                FollowersAdapter.FollowerViewHolder followerViewHolder = (FollowersAdapter.FollowerViewHolder) this.holder;
                FollowersAdapter followersAdapter = (FollowersAdapter) this.adapter;
                int i7 = FollowersAdapter.$stable;
                Intrinsics.checkNotNullParameter(followerViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(followersAdapter, "this$1");
                int g5 = followerViewHolder.getBindingAdapterPosition();
                if (g5 > -1) {
                    b_2 mediaSession7 = followersAdapter.getMediaSession();
                    if (mediaSession7 != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        mediaSession7.i1(followersAdapter, followerViewHolder, view, g5);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                // Types 7, 8 and the default use the adapter field without a downcast, so any
                // BaseRecyclerViewAdapter is accepted.
                ShopHeaderViewHolder shopHeaderViewHolder = (ShopHeaderViewHolder) this.holder;
                BaseRecyclerViewAdapter baseRecyclerViewAdapter = this.adapter;
                int i8 = ShopHeaderViewHolder.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(shopHeaderViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(baseRecyclerViewAdapter, "$adapter");
                int g6 = shopHeaderViewHolder.getBindingAdapterPosition();
                if (g6 > -1) {
                    b_2 mediaSession8 = baseRecyclerViewAdapter.getMediaSession();
                    if (mediaSession8 != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        mediaSession8.i1(baseRecyclerViewAdapter, shopHeaderViewHolder, view, g6);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                // Same guarded i1 path as type 7, but the holder must be a DropItemViewHolder.
                DropItemViewHolder dropItemViewHolder = (DropItemViewHolder) this.holder;
                BaseRecyclerViewAdapter baseRecyclerViewAdapter2 = this.adapter;
                int i9 = DropItemViewHolder.$stable;
                Intrinsics.checkNotNullParameter(dropItemViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(baseRecyclerViewAdapter2, "$adapter");
                int g7 = dropItemViewHolder.getBindingAdapterPosition();
                if (g7 > -1) {
                    b_2 mediaSession9 = baseRecyclerViewAdapter2.getMediaSession();
                    if (mediaSession9 != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        mediaSession9.i1(baseRecyclerViewAdapter2, dropItemViewHolder, view, g7);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Covers every type outside 0 to 8; the holder must be a DropEntryViewHolder or
                // the cast throws.
                DropEntryViewHolder dropEntryViewHolder = (DropEntryViewHolder) this.holder;
                BaseRecyclerViewAdapter baseRecyclerViewAdapter3 = this.adapter;
                int i10 = DropEntryViewHolder.$stable;
                Intrinsics.checkNotNullParameter(dropEntryViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(baseRecyclerViewAdapter3, "$adapter");
                int g8 = dropEntryViewHolder.getBindingAdapterPosition();
                if (g8 > -1) {
                    b_2 mediaSession10 = baseRecyclerViewAdapter3.getMediaSession();
                    if (mediaSession10 != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        mediaSession10.i1(baseRecyclerViewAdapter3, dropEntryViewHolder, view, g8);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
