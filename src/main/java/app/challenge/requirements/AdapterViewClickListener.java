/*
 * Forwards a click on a list row to the b_2 object returned by the row adapter's getMediaSession,
 * choosing among four holder and adapter pairings by an integer fixed at construction. Each branch
 * casts the stored holder and adapter to its concrete types, null-checks them, and goes on only
 * when the holder's binding position is above -1 and getMediaSession returns non-null. Type 1
 * calls h1 with adapter, holder and position; the others call i1, which also gets the clicked
 * view.
 */
package app.challenge.requirements;

import android.support.v4.media.b_2;
import android.view.View;

import app.challenges.discovery.DiscoveryChallengeAdapter;

import app.error.BaseRecyclerViewAdapter;

import app.error.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import shop.ShopHeaderViewHolder;

import shop.ShopItemDetailsHeaderViewHolder;

/**
 * The fields carry only the base holder and adapter types; which subclass each type needs is
 * enforced only by the casts in onClick, so a mismatch throws ClassCastException on click, not at
 * construction.
 */
public final class AdapterViewClickListener implements View.OnClickListener {
    /**
     * Types 0 to 2 have their own branches; any other value goes to the default
     * ShopItemDetailsHeaderViewHolder branch.
     */
    public final int type;
    public final BaseViewHolder holder;
    public final BaseRecyclerViewAdapter adapter;

    /**
     * Argument order is holder, adapter, type, with the type last.
     */
    public AdapterViewClickListener(BaseViewHolder baseViewHolder, BaseRecyclerViewAdapter baseRecyclerViewAdapter, int i) {
        this.type = i;
        this.holder = baseViewHolder;
        this.adapter = baseRecyclerViewAdapter;
    }

    @Override
    public final void onClick(View view) {
        // type tells which concrete holder and adapter are held
        switch (this.type) {
            case 0:
                // A holder or adapter of another subclass throws ClassCastException here, before
                // the null checks run.
                ChallengeDetailsLineupAdapter.SuperpowerItemViewHolder superpowerItemViewHolder = (ChallengeDetailsLineupAdapter.SuperpowerItemViewHolder) this.holder;
                ChallengeDetailsLineupAdapter challengeDetailsLineupAdapter = (ChallengeDetailsLineupAdapter) this.adapter;
                Intrinsics.checkNotNullParameter(superpowerItemViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(challengeDetailsLineupAdapter, "this$1");
                // -1 means the holder has no current adapter position, as after its item was
                // removed; the click then does nothing.
                int g = superpowerItemViewHolder.getBindingAdapterPosition();
                if (g > -1) {
                    b_2 mediaSession = challengeDetailsLineupAdapter.getMediaSession();
                    if (mediaSession != null) {
                        // Throws if the clicked view is null, so i1 never receives null from this
                        // branch.
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        mediaSession.i1(challengeDetailsLineupAdapter, superpowerItemViewHolder, view, g);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // The only branch here that calls h1, so the clicked view is not forwarded.
                DiscoveryChallengeAdapter.CompetitionCardHolder competitionCardHolder = (DiscoveryChallengeAdapter.CompetitionCardHolder) this.holder;
                DiscoveryChallengeAdapter discoveryChallengeAdapter = (DiscoveryChallengeAdapter) this.adapter;
                int i2 = DiscoveryChallengeAdapter.$stable;
                Intrinsics.checkNotNullParameter(competitionCardHolder, "this$0");
                Intrinsics.checkNotNullParameter(discoveryChallengeAdapter, "this$1");
                int g2 = competitionCardHolder.getBindingAdapterPosition();
                if (g2 > -1) {
                    b_2 mediaSession2 = discoveryChallengeAdapter.getMediaSession();
                    if (mediaSession2 != null) {
                        mediaSession2.h1(discoveryChallengeAdapter, competitionCardHolder, g2);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ShopHeaderViewHolder shopHeaderViewHolder = (ShopHeaderViewHolder) this.holder;
                // Types 2 and the default use the adapter field as it is, with no downcast, so any
                // BaseRecyclerViewAdapter is accepted.
                BaseRecyclerViewAdapter baseRecyclerViewAdapter = this.adapter;
                int i3 = ShopHeaderViewHolder.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(shopHeaderViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(baseRecyclerViewAdapter, "$adapter");
                int g3 = shopHeaderViewHolder.getBindingAdapterPosition();
                if (g3 > -1) {
                    b_2 mediaSession3 = baseRecyclerViewAdapter.getMediaSession();
                    if (mediaSession3 != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        mediaSession3.i1(baseRecyclerViewAdapter, shopHeaderViewHolder, view, g3);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Covers every type other than 0, 1 and 2, for example 3 or -5.
                ShopItemDetailsHeaderViewHolder shopItemDetailsHeaderViewHolder = (ShopItemDetailsHeaderViewHolder) this.holder;
                BaseRecyclerViewAdapter baseRecyclerViewAdapter2 = this.adapter;
                int i4 = ShopItemDetailsHeaderViewHolder.$stable;
                Intrinsics.checkNotNullParameter(shopItemDetailsHeaderViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(baseRecyclerViewAdapter2, "$adapter");
                int g4 = shopItemDetailsHeaderViewHolder.getBindingAdapterPosition();
                if (g4 > -1) {
                    b_2 mediaSession4 = baseRecyclerViewAdapter2.getMediaSession();
                    if (mediaSession4 != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        mediaSession4.i1(baseRecyclerViewAdapter2, shopItemDetailsHeaderViewHolder, view, g4);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
