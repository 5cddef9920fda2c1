package app.challenge.requirements;

import android.support.v4.media.b_2;
import android.view.View;

import app.challenges.discovery.DiscoveryChallengeAdapter;

import app.error.BaseRecyclerViewAdapter;

import app.error.BaseViewHolder;

import rs.j_2;

import shop.ShopHeaderViewHolder;

import shop.ShopItemDetailsHeaderViewHolder;

/**
 * Typed listener for view holders; the type code picks which concrete holder and adapter the
 * fields are cast to.
 */
public final class AdapterViewClickListener implements View.OnClickListener {
    public final int type;
    public final BaseViewHolder holder;
    public final BaseRecyclerViewAdapter adapter;

    /**
     * Parameter order here is holder, adapter, type, unlike the target, type, owner order of the
     * sibling listeners.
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
            // Passes the clicked view along with the adapter, holder and position.
            case 0:
                ChallengeDetailsLineupAdapter.SuperpowerItemViewHolder superpowerItemViewHolder = (ChallengeDetailsLineupAdapter.SuperpowerItemViewHolder) this.holder;
                ChallengeDetailsLineupAdapter challengeDetailsLineupAdapter = (ChallengeDetailsLineupAdapter) this.adapter;
                j_2.f("this$0", superpowerItemViewHolder);
                j_2.f("this$1", challengeDetailsLineupAdapter);
                int g = superpowerItemViewHolder.g();
                // A holder with no bound item reports -1, and such clicks are dropped.
                if (g > -1) {
                    b_2 mediaSession = challengeDetailsLineupAdapter.mediaSession;
                    if (mediaSession != null) {
                        j_2.e("it", view);
                        mediaSession.i1(challengeDetailsLineupAdapter, superpowerItemViewHolder, view, g);
                        return;
                    }
                    return;
                }
                return;
            // Uses the three-argument callback, so the clicked view is not forwarded.
            case 1:
                DiscoveryChallengeAdapter.CompetitionCardHolder competitionCardHolder = (DiscoveryChallengeAdapter.CompetitionCardHolder) this.holder;
                DiscoveryChallengeAdapter discoveryChallengeAdapter = (DiscoveryChallengeAdapter) this.adapter;
                int i2 = DiscoveryChallengeAdapter.CompetitionCardHolder.VIEW_TYPE_CARD;
                j_2.f("this$0", competitionCardHolder);
                j_2.f("this$1", discoveryChallengeAdapter);
                int g2 = competitionCardHolder.g();
                if (g2 > -1) {
                    b_2 mediaSession2 = discoveryChallengeAdapter.mediaSession;
                    if (mediaSession2 != null) {
                        mediaSession2.h1(discoveryChallengeAdapter, competitionCardHolder, g2);
                        return;
                    }
                    return;
                }
                return;
            // Any BaseRecyclerViewAdapter subclass is accepted for the shop header, so no adapter
            // cast is needed.
            case 2:
                ShopHeaderViewHolder shopHeaderViewHolder = (ShopHeaderViewHolder) this.holder;
                BaseRecyclerViewAdapter baseRecyclerViewAdapter = this.adapter;
                int i3 = ShopHeaderViewHolder.DEFAULT_FLAGS;
                j_2.f("this$0", shopHeaderViewHolder);
                j_2.f("$adapter", baseRecyclerViewAdapter);
                int g3 = shopHeaderViewHolder.g();
                if (g3 > -1) {
                    b_2 mediaSession3 = baseRecyclerViewAdapter.mediaSession;
                    if (mediaSession3 != null) {
                        j_2.e("it", view);
                        mediaSession3.i1(baseRecyclerViewAdapter, shopHeaderViewHolder, view, g3);
                        return;
                    }
                    return;
                }
                return;
            // Catches every type other than 0 to 2, casting the holder to
            // ShopItemDetailsHeaderViewHolder.
            default:
                ShopItemDetailsHeaderViewHolder shopItemDetailsHeaderViewHolder = (ShopItemDetailsHeaderViewHolder) this.holder;
                BaseRecyclerViewAdapter baseRecyclerViewAdapter2 = this.adapter;
                int i4 = ShopItemDetailsHeaderViewHolder.viewType2;
                j_2.f("this$0", shopItemDetailsHeaderViewHolder);
                j_2.f("$adapter", baseRecyclerViewAdapter2);
                int g4 = shopItemDetailsHeaderViewHolder.g();
                if (g4 > -1) {
                    b_2 mediaSession4 = baseRecyclerViewAdapter2.mediaSession;
                    if (mediaSession4 != null) {
                        j_2.e("it", view);
                        mediaSession4.i1(baseRecyclerViewAdapter2, shopItemDetailsHeaderViewHolder, view, g4);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
