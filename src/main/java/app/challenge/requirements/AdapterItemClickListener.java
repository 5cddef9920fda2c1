/*
 * Routes a click on a list row to the b_2 object returned by the row adapter's getMediaSession,
 * choosing one of seven holder and adapter pairings by an integer fixed when the listener is
 * built. Each branch casts the two stored objects to the pairing it expects, null-checks them, and
 * reads the holder's binding position. Types 0 and 1, and every branch from 3 on, go further only
 * when that position is above -1; type 2 has no such check. When the b_2 is non-null, types 0 to 2
 * call h1 with adapter, holder and position, and the rest call i1, which also gets the clicked
 * view. Nothing is kept between clicks, and one instance always takes the same branch.
 */
package app.challenge.requirements;

import android.support.v4.media.b_2;
import android.view.View;

import app.challenges.discovery.DiscoveryChallengeAdapter;

import app.braralor.TopUpHeaderViewHolder;

import app.error.BaseRecyclerViewAdapter;

import app.userprofile.UserProfileAdapter;

import melvalio.FormationAdapter;

import kotlin.jvm.internal.Intrinsics;

import shop.PlayerViewHolder;

import shop.ShopItemDetailsHeaderViewHolder;

/**
 * Both stored objects are plain Object, so a type that does not match the objects given fails only
 * when a click arrives, with a ClassCastException from the casts in onClick.
 */
public final class AdapterItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 5 have their own cases, and any other value, such as 6,
     * -1 or 42, falls to the default TopUpHeaderViewHolder case.
     */
    public final int type;
    /**
     * The view holder in every branch except type 2, where it is the FormationAdapter.
     */
    public final Object target;
    /**
     * The owning adapter in every branch except type 2, where it is the FormationViewHolder.
     */
    public final Object owner;

    /**
     * Argument order is target, type, owner, with the type in the middle.
     */
    public AdapterItemClickListener(Object target, int type, Object owner) {
        this.type = type;
        this.target = target;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // type tells which holder and adapter the target and owner are
        switch (this.type) {
            case 0:
                ChallengeDetailsLineupAdapter.SuperpowerSmallViewHolder superpowerSmallViewHolder = (ChallengeDetailsLineupAdapter.SuperpowerSmallViewHolder) this.target;
                ChallengeDetailsLineupAdapter challengeDetailsLineupAdapter = (ChallengeDetailsLineupAdapter) this.owner;
                // Both casts run before these checks, so a wrong pairing throws ClassCastException
                // even for a click that would be ignored; the checks then throw on a null target
                // or owner.
                Intrinsics.checkNotNullParameter(superpowerSmallViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(challengeDetailsLineupAdapter, "this$1");
                // The position is read at click time, not bind time, so it follows rows that have
                // moved; RecyclerView returns -1 when the holder has no current position, for
                // instance after its item was removed or the data set was changed since the last
                // layout, and such clicks are dropped.
                int g = superpowerSmallViewHolder.getBindingAdapterPosition();
                if (g > -1) {
                    // If the adapter returns null here, nothing is forwarded and the click is
                    // consumed with no effect.
                    b_2 mediaSession = challengeDetailsLineupAdapter.getMediaSession();
                    if (mediaSession != null) {
                        // h1 gets the adapter, the holder and the position, but not the clicked
                        // view.
                        mediaSession.h1(challengeDetailsLineupAdapter, superpowerSmallViewHolder, g);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Same guarded h1 path as type 0, with a DiscoveryChallengeAdapter and its
                // ChallengeHolder.
                DiscoveryChallengeAdapter.ChallengeHolder oldChallengeHolder = (DiscoveryChallengeAdapter.ChallengeHolder) this.target;
                DiscoveryChallengeAdapter discoveryChallengeAdapter = (DiscoveryChallengeAdapter) this.owner;
                int i2 = DiscoveryChallengeAdapter.$stable;
                Intrinsics.checkNotNullParameter(oldChallengeHolder, "this$0");
                Intrinsics.checkNotNullParameter(discoveryChallengeAdapter, "this$1");
                int g2 = oldChallengeHolder.getBindingAdapterPosition();
                if (g2 > -1) {
                    b_2 mediaSession2 = discoveryChallengeAdapter.getMediaSession();
                    if (mediaSession2 != null) {
                        mediaSession2.h1(discoveryChallengeAdapter, oldChallengeHolder, g2);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Type 2 swaps the roles: the adapter comes from target and the holder from owner.
                FormationAdapter formationAdapter = (FormationAdapter) this.target;
                FormationAdapter.FormationViewHolder formationViewHolder = (FormationAdapter.FormationViewHolder) this.owner;
                int i3 = FormationAdapter.$stable;
                Intrinsics.checkNotNullParameter(formationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(formationViewHolder, "this$1");
                // Unlike the other branches, this one does no position check; it forwards whatever
                // getBindingAdapterPosition returns at click time into h1.
                b_2 mediaSession3 = formationAdapter.getMediaSession();
                if (mediaSession3 != null) {
                    mediaSession3.h1(formationAdapter, formationViewHolder, formationViewHolder.getBindingAdapterPosition());
                    return;
                }
                return;
            case 3:
                // From type 3 on, every branch calls i1, which also receives the clicked view.
                UserProfileAdapter.ItemsListViewHolder itemsListViewHolder = (UserProfileAdapter.ItemsListViewHolder) this.target;
                UserProfileAdapter userProfileAdapter = (UserProfileAdapter) this.owner;
                int i4 = UserProfileAdapter.$stable;
                Intrinsics.checkNotNullParameter(itemsListViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(userProfileAdapter, "this$1");
                int g3 = itemsListViewHolder.getBindingAdapterPosition();
                if (g3 > -1) {
                    b_2 mediaSession4 = userProfileAdapter.getMediaSession();
                    if (mediaSession4 != null) {
                        // Throws if the clicked view is null, so i1 is reached only with a
                        // non-null view.
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        mediaSession4.i1(userProfileAdapter, itemsListViewHolder, view, g3);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                PlayerViewHolder playerViewHolder = (PlayerViewHolder) this.target;
                // Types 4, 5 and the default cast owner only to BaseRecyclerViewAdapter, so any
                // subclass of it passes the cast.
                BaseRecyclerViewAdapter baseRecyclerViewAdapter = (BaseRecyclerViewAdapter) this.owner;
                int i5 = PlayerViewHolder.defaultValue;
                Intrinsics.checkNotNullParameter(playerViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(baseRecyclerViewAdapter, "$adapter");
                int g4 = playerViewHolder.getBindingAdapterPosition();
                if (g4 > -1) {
                    b_2 mediaSession5 = baseRecyclerViewAdapter.getMediaSession();
                    if (mediaSession5 != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        mediaSession5.i1(baseRecyclerViewAdapter, playerViewHolder, view, g4);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                ShopItemDetailsHeaderViewHolder shopItemDetailsHeaderViewHolder = (ShopItemDetailsHeaderViewHolder) this.target;
                BaseRecyclerViewAdapter baseRecyclerViewAdapter2 = (BaseRecyclerViewAdapter) this.owner;
                int i6 = ShopItemDetailsHeaderViewHolder.$stable;
                Intrinsics.checkNotNullParameter(shopItemDetailsHeaderViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(baseRecyclerViewAdapter2, "$adapter");
                int g5 = shopItemDetailsHeaderViewHolder.getBindingAdapterPosition();
                if (g5 > -1) {
                    b_2 mediaSession6 = baseRecyclerViewAdapter2.getMediaSession();
                    if (mediaSession6 != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        mediaSession6.i1(baseRecyclerViewAdapter2, shopItemDetailsHeaderViewHolder, view, g5);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Reached by every type value other than 0 to 5.
                TopUpHeaderViewHolder topUpHeaderViewHolder = (TopUpHeaderViewHolder) this.target;
                BaseRecyclerViewAdapter baseRecyclerViewAdapter3 = (BaseRecyclerViewAdapter) this.owner;
                int i7 = TopUpHeaderViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(topUpHeaderViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(baseRecyclerViewAdapter3, "$adapter");
                int g6 = topUpHeaderViewHolder.getBindingAdapterPosition();
                if (g6 > -1) {
                    b_2 mediaSession7 = baseRecyclerViewAdapter3.getMediaSession();
                    if (mediaSession7 != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        mediaSession7.i1(baseRecyclerViewAdapter3, topUpHeaderViewHolder, view, g6);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
