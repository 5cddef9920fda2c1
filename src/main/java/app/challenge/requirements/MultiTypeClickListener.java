package app.challenge.requirements;

import android.support.v4.media.b_2;
import android.view.View;

import app.challenges.discovery.DiscoveryChallengeAdapter;

import app.drop.ui.DropEntryViewHolder;

import app.drop.ui.DropItemViewHolder;

import app.error.BaseRecyclerViewAdapter;

import app.error.BaseViewHolder;

import app.followers2.FollowersAdapter;

import app.hilt.fragment2.StadiumRankingAdapter;

import app.stadium.AvatarQueueAdapter;

import app.teamselect.TeamLogoAdapter;

import app.userprofile.UserProfileAdapter;

import rs.j_2;

import shop.ShopHeaderViewHolder;

/**
 * Widest of the shared listeners, with types 0 to 8 plus a default branch. The holder and adapter
 * must be the pair that the chosen case casts to.
 */
public final class MultiTypeClickListener implements View.OnClickListener {
    public final int type;
    public final BaseViewHolder holder;
    public final BaseRecyclerViewAdapter adapter;

    public MultiTypeClickListener(BaseViewHolder baseViewHolder, BaseRecyclerViewAdapter baseRecyclerViewAdapter, int i) {
        this.type = i;
        this.holder = baseViewHolder;
        this.adapter = baseRecyclerViewAdapter;
    }

    /**
     * Every branch drops the click when the position is -1 or when the adapter's callback is null.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // type tells which concrete holder and adapter are held
        switch (this.type) {
            // Burn note rows use the three-argument callback, with no view passed.
            case 0:
                RequirementsAdapter.BurnNoteViewHolder burnNoteViewHolder = (RequirementsAdapter.BurnNoteViewHolder) this.holder;
                RequirementsAdapter requirementsAdapter = (RequirementsAdapter) this.adapter;
                j_2.f("this$0", burnNoteViewHolder);
                j_2.f("this$1", requirementsAdapter);
                int g = burnNoteViewHolder.g();
                if (g > -1) {
                    b_2 mediaSession = requirementsAdapter.mediaSession;
                    if (mediaSession != null) {
                        mediaSession.h1(requirementsAdapter, burnNoteViewHolder, g);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                DiscoveryChallengeAdapter.GlobalBarHolder globalBarHolder = (DiscoveryChallengeAdapter.GlobalBarHolder) this.holder;
                DiscoveryChallengeAdapter discoveryChallengeAdapter = (DiscoveryChallengeAdapter) this.adapter;
                int i2 = DiscoveryChallengeAdapter.GlobalBarHolder.VIEW_TYPE;
                j_2.f("this$0", globalBarHolder);
                j_2.f("this$1", discoveryChallengeAdapter);
                int g2 = globalBarHolder.g();
                if (g2 > -1) {
                    b_2 mediaSession2 = discoveryChallengeAdapter.mediaSession;
                    if (mediaSession2 != null) {
                        j_2.e("it", view);
                        mediaSession2.i1(discoveryChallengeAdapter, globalBarHolder, view, g2);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                TeamLogoAdapter.TeamLogoViewHolder teamLogoViewHolder = (TeamLogoAdapter.TeamLogoViewHolder) this.holder;
                TeamLogoAdapter teamLogoAdapter = (TeamLogoAdapter) this.adapter;
                int i3 = TeamLogoAdapter.TeamLogoViewHolder.DEFAULT_INDEX;
                j_2.f("this$0", teamLogoViewHolder);
                j_2.f("this$1", teamLogoAdapter);
                int g3 = teamLogoViewHolder.g();
                if (g3 > -1) {
                    b_2 mediaSession3 = teamLogoAdapter.mediaSession;
                    if (mediaSession3 != null) {
                        j_2.e("it", view);
                        mediaSession3.i1(teamLogoAdapter, teamLogoViewHolder, view, g3);
                        return;
                    }
                    return;
                }
                return;
            // The view handed to the callback is the avatar's clickable area from the binding, not
            // the view that was clicked; both position reads come from g() and have to agree.
            case 3:
                AvatarQueueAdapter.AvatarViewHolder avatarViewHolder = (AvatarQueueAdapter.AvatarViewHolder) this.holder;
                AvatarQueueAdapter avatarQueueAdapter = (AvatarQueueAdapter) this.adapter;
                int i4 = AvatarQueueAdapter.AvatarViewHolder.VIEW_TYPE;
                j_2.f("this$0", avatarViewHolder);
                j_2.f("this$1", avatarQueueAdapter);
                // The position is read here and again in the call; if the holder unbinds in
                // between, -1 could still be passed on.
                if (avatarViewHolder.g() > -1) {
                    b_2 mediaSession4 = avatarQueueAdapter.mediaSession;
                    if (mediaSession4 != null) {
                        View view2 = avatarViewHolder.binding.imgAvatarClickableArea;
                        j_2.e("binding.imgAvatarClickableArea", view2);
                        mediaSession4.i1(avatarQueueAdapter, avatarViewHolder, view2, avatarViewHolder.g());
                        return;
                    }
                    return;
                }
                return;
            // The second and third place rows report only their position.
            case 4:
                StadiumRankingAdapter.SecondAndThirdViewHolder secondAndThirdViewHolder = (StadiumRankingAdapter.SecondAndThirdViewHolder) this.holder;
                StadiumRankingAdapter stadiumRankingAdapter = (StadiumRankingAdapter) this.adapter;
                int i5 = StadiumRankingAdapter.SecondAndThirdViewHolder.VIEW_TYPE;
                j_2.f("this$0", secondAndThirdViewHolder);
                j_2.f("this$1", stadiumRankingAdapter);
                if (secondAndThirdViewHolder.g() > -1) {
                    b_2 mediaSession5 = stadiumRankingAdapter.mediaSession;
                    if (mediaSession5 != null) {
                        mediaSession5.h1(stadiumRankingAdapter, secondAndThirdViewHolder, secondAndThirdViewHolder.g());
                        return;
                    }
                    return;
                }
                return;
            case 5:
                UserProfileAdapter.ButtonsViewHolder buttonsViewHolder = (UserProfileAdapter.ButtonsViewHolder) this.holder;
                UserProfileAdapter userProfileAdapter = (UserProfileAdapter) this.adapter;
                int i6 = UserProfileAdapter.ButtonsViewHolder.VIEW_TYPE;
                j_2.f("this$0", buttonsViewHolder);
                j_2.f("this$1", userProfileAdapter);
                int g4 = buttonsViewHolder.g();
                if (g4 > -1) {
                    b_2 mediaSession6 = userProfileAdapter.mediaSession;
                    if (mediaSession6 != null) {
                        j_2.e("it", view);
                        mediaSession6.i1(userProfileAdapter, buttonsViewHolder, view, g4);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                FollowersAdapter.FollowerViewHolder followerViewHolder = (FollowersAdapter.FollowerViewHolder) this.holder;
                FollowersAdapter followersAdapter = (FollowersAdapter) this.adapter;
                int i7 = FollowersAdapter.FollowerViewHolder.ITEM_TYPE;
                j_2.f("this$0", followerViewHolder);
                j_2.f("this$1", followersAdapter);
                int g5 = followerViewHolder.g();
                if (g5 > -1) {
                    b_2 mediaSession7 = followersAdapter.mediaSession;
                    if (mediaSession7 != null) {
                        j_2.e("it", view);
                        mediaSession7.i1(followersAdapter, followerViewHolder, view, g5);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                ShopHeaderViewHolder shopHeaderViewHolder = (ShopHeaderViewHolder) this.holder;
                BaseRecyclerViewAdapter baseRecyclerViewAdapter = this.adapter;
                int i8 = ShopHeaderViewHolder.DEFAULT_FLAGS;
                j_2.f("this$0", shopHeaderViewHolder);
                j_2.f("$adapter", baseRecyclerViewAdapter);
                int g6 = shopHeaderViewHolder.g();
                if (g6 > -1) {
                    b_2 mediaSession8 = baseRecyclerViewAdapter.mediaSession;
                    if (mediaSession8 != null) {
                        j_2.e("it", view);
                        mediaSession8.i1(baseRecyclerViewAdapter, shopHeaderViewHolder, view, g6);
                        return;
                    }
                    return;
                }
                return;
            // Cases 7, 8 and the default accept any BaseRecyclerViewAdapter, so no adapter cast
            // happens.
            case 8:
                DropItemViewHolder dropItemViewHolder = (DropItemViewHolder) this.holder;
                BaseRecyclerViewAdapter baseRecyclerViewAdapter2 = this.adapter;
                int i9 = DropItemViewHolder.VIEW_TYPE;
                j_2.f("this$0", dropItemViewHolder);
                j_2.f("$adapter", baseRecyclerViewAdapter2);
                int g7 = dropItemViewHolder.g();
                if (g7 > -1) {
                    b_2 mediaSession9 = baseRecyclerViewAdapter2.mediaSession;
                    if (mediaSession9 != null) {
                        j_2.e("it", view);
                        mediaSession9.i1(baseRecyclerViewAdapter2, dropItemViewHolder, view, g7);
                        return;
                    }
                    return;
                }
                return;
            // Reached for type 9 and for any other value outside 0 to 8.
            default:
                DropEntryViewHolder dropEntryViewHolder = (DropEntryViewHolder) this.holder;
                BaseRecyclerViewAdapter baseRecyclerViewAdapter3 = this.adapter;
                int i10 = DropEntryViewHolder.DEFAULT_POSITION;
                j_2.f("this$0", dropEntryViewHolder);
                j_2.f("$adapter", baseRecyclerViewAdapter3);
                int g8 = dropEntryViewHolder.g();
                if (g8 > -1) {
                    b_2 mediaSession10 = baseRecyclerViewAdapter3.mediaSession;
                    if (mediaSession10 != null) {
                        j_2.e("it", view);
                        mediaSession10.i1(baseRecyclerViewAdapter3, dropEntryViewHolder, view, g8);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
