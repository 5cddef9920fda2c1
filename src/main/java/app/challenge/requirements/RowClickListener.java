/*
 * Click handler for row view holders, with the branch picked by a kind number. Each branch casts
 * the holder, checks its adapter position, skips clicks while the position is -1, and passes the
 * click to the listener from getMediaSession() on the adapter. Kind 2 reports the adapter that
 * bound the holder, and kind 1 passes no view. Since extra is typed as BaseRecyclerViewAdapter,
 * only adapters of that type can be paired with a holder here.
 */
package app.challenge.requirements;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import activity.ClickableViewHolder;

import app.error.BaseRecyclerViewAdapter;
import app.error.BaseViewHolder;

import app.braralor.PurchasedCoinsViewHolder;

import app.drop.ui.ShopHeaderViewHolder;

import app.playerprofile.PlayerProfileHeaderViewHolder;

import shop.ShopItemDetailsHeaderViewHolder;

import app.stadium.details.HeaderHolder;

import app.ranking.StadiumUserAdapter;

import app.userprofile.UserProfileAdapter;

/**
 * Every branch shares one shape, and only the holder cast, the adapter reported and the listener
 * method differ, so adding a row type means adding a case with its own kind number.
 */
public final class RowClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 have their own case; every other value is handled as a ShopHeaderViewHolder
     * click.
     */
    public final int kind;
    /**
     * Must be the holder type that the chosen kind casts to, or the first click throws
     * ClassCastException.
     */
    public final BaseViewHolder target;
    /**
     * The adapter whose listener receives the clicks; kinds 0, 4 and 5 also downcast it to a
     * specific adapter class.
     */
    public final BaseRecyclerViewAdapter extra;

    /**
     * Argument order is target, extra, kind, matching ExpandClickListener.
     */
    public RowClickListener(BaseViewHolder target, BaseRecyclerViewAdapter extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                RecyclerView.ViewHolder viewHolder = (ChallengeDetailsLineupAdapter.FormationStatsViewHolder) this.target;
                BaseRecyclerViewAdapter adapter = (ChallengeDetailsLineupAdapter) this.extra;
                // These checks throw when the listener was built with a null holder or a null
                // adapter.
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // RecyclerView gives -1 while the holder is unbound or an adapter change is
                // pending; such clicks never reach the listener.
                int position = viewHolder.getBindingAdapterPosition();
                if (position > -1) {
                    // With no listener registered on the adapter, the click is dropped.
                    android.support.v4.media.b_2 listener = adapter.getMediaSession();
                    if (listener != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        // Passing the clicked view lets one listener tell apart several clickable
                        // children of the same row.
                        listener.i1(adapter, viewHolder, view, position);
                    }
                }
                return;
            }
            case 1: {
                // Unlike most branches, this one needs no adapter downcast because extra is
                // already the base adapter type.
                RecyclerView.ViewHolder viewHolder = (ClickableViewHolder) this.target;
                BaseRecyclerViewAdapter adapter = this.extra;
                // Reads the view type from the holder's companion object; the value is not used
                // later in this branch.
                int viewType = ClickableViewHolder.Companion.getViewType();
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                int position = viewHolder.getBindingAdapterPosition();
                if (position > -1) {
                    android.support.v4.media.b_2 listener = adapter.getMediaSession();
                    if (listener != null) {
                        // h1 receives no view, so clickable-row listeners respond to the row as a
                        // whole.
                        listener.h1(adapter, viewHolder, position);
                    }
                }
                return;
            }
            case 2: {
                PlayerProfileHeaderViewHolder viewHolder = (PlayerProfileHeaderViewHolder) this.target;
                BaseRecyclerViewAdapter adapter = this.extra;
                int viewType = PlayerProfileHeaderViewHolder.VIEW_TYPE_HEADER;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                int position = viewHolder.getBindingAdapterPosition();
                if (position > -1) {
                    android.support.v4.media.b_2 listener = adapter.getMediaSession();
                    if (listener != null) {
                        // The adapter sent to the listener is the one that bound this holder,
                        // which can differ from extra when adapters are nested or concatenated;
                        // extra only provides the listener.
                        BaseRecyclerViewAdapter holderAdapter = (BaseRecyclerViewAdapter) viewHolder.getBindingAdapter();
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.i1(holderAdapter, viewHolder, view, position);
                    }
                }
                return;
            }
            case 3: {
                RecyclerView.ViewHolder viewHolder = (HeaderHolder) this.target;
                BaseRecyclerViewAdapter adapter = this.extra;
                int viewType = HeaderHolder.VIEW_TYPE;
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
            case 4: {
                // The holder is an inner class of StadiumUserAdapter, so extra must be that exact
                // adapter class.
                RecyclerView.ViewHolder viewHolder = (StadiumUserAdapter.UserSummaryViewHolder) this.target;
                BaseRecyclerViewAdapter adapter = (StadiumUserAdapter) this.extra;
                int viewType = StadiumUserAdapter.$stable;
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
            case 5: {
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
            case 6: {
                RecyclerView.ViewHolder viewHolder = (ShopItemDetailsHeaderViewHolder) this.target;
                BaseRecyclerViewAdapter adapter = this.extra;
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
            case 7: {
                RecyclerView.ViewHolder viewHolder = (PurchasedCoinsViewHolder) this.target;
                BaseRecyclerViewAdapter adapter = this.extra;
                int viewType = PurchasedCoinsViewHolder.$stable;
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
                // Reached for every kind outside 0 to 7.
                RecyclerView.ViewHolder viewHolder = (ShopHeaderViewHolder) this.target;
                BaseRecyclerViewAdapter adapter = this.extra;
                int viewType = ShopHeaderViewHolder.$stable;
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
        }
    }
}
