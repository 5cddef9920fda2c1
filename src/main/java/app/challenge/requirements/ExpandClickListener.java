package app.challenge.requirements;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.error.BaseRecyclerViewAdapter;
import base.BaseViewHolder;

import app.model.item.ShopCategory;
import app.model.item.ShopSubCategory;

import app.drop.ui.DropWaitingRoomViewHolder;

import itemlist.ItemListAdapter;

import java.util.ArrayList;

import app.playerprofile.PlayerProfileHeaderViewHolder;

import shop.ForwardingBindListener;
import shop.HeaderItemViewHolder;
import shop.ShopItemDetailsHeaderViewHolder;
import shop.ShopListItem;

import app.userprofile.UserProfileAdapter;

/**
 * Expand or row click listener; kind picks the holder type and what extra must be: an adapter, or
 * a shop list item for kind 4.
 */
public final class ExpandClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseViewHolder target;
    public final Object extra;

    public ExpandClickListener(BaseViewHolder target, Object extra, int kind) {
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
                int position = viewHolder.g();
                if (position > -1) {
                    android.support.v4.media.b_2 listener = adapter.mediaSession;
                    if (listener != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.i1(adapter, viewHolder, view, position);
                    }
                }
                return;
            }
            case 1: {
                ItemListAdapter.BaseItemViewHolder baseItemViewHolder = (ItemListAdapter.BaseItemViewHolder) this.target;
                BaseRecyclerViewAdapter adapter = (ItemListAdapter) this.extra;
                int viewType = ItemListAdapter.BaseItemViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(baseItemViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                int position = baseItemViewHolder.g();
                if (position > -1) {
                    android.support.v4.media.b_2 listener = adapter.mediaSession;
                    if (listener != null) {
                        // Reports the holder's own adapter, not the one stored in extra.
                        listener.h1(baseItemViewHolder.adapter, baseItemViewHolder, position);
                    }
                }
                return;
            }
            case 2: {
                PlayerProfileHeaderViewHolder viewHolder = (PlayerProfileHeaderViewHolder) this.target;
                BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) this.extra;
                int viewType = PlayerProfileHeaderViewHolder.VIEW_TYPE_HEADER;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                int position = viewHolder.g();
                if (position > -1) {
                    android.support.v4.media.b_2 listener = adapter.mediaSession;
                    if (listener != null) {
                        BaseRecyclerViewAdapter holderAdapter = viewHolder.adapter;
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.i1(holderAdapter, viewHolder, view, position);
                    }
                }
                return;
            }
            case 3: {
                RecyclerView.ViewHolder viewHolder = (UserProfileAdapter.HeaderViewHolder) this.target;
                BaseRecyclerViewAdapter adapter = (UserProfileAdapter) this.extra;
                int viewType = UserProfileAdapter.HeaderViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                int position = viewHolder.g();
                if (position > -1) {
                    android.support.v4.media.b_2 listener = adapter.mediaSession;
                    if (listener != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.i1(adapter, viewHolder, view, position);
                    }
                }
                return;
            }
            case 4: {
                HeaderItemViewHolder viewHolder = (HeaderItemViewHolder) this.target;
                ShopListItem item = (ShopListItem) this.extra;
                int defaultType = HeaderItemViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // Kind 4 toggles a category open or closed; extra must be a category item or the
                // cast below fails.
                RecyclerView.Adapter adapter = ((RecyclerView) viewHolder.binding.recyclerView).getAdapter();
                ArrayList list = null;
                if (adapter != null) {
                    RecyclerView.Adapter currentAdapter = ((RecyclerView) viewHolder.binding.recyclerView).getAdapter();
                    // An adapter with zero items counts as collapsed, so the code falls through
                    // and expands it.
                    if ((currentAdapter != null && currentAdapter.getItemCount() == 0 ? 1 : 0) == 0) {
                        // the sub-categories are shown, so collapse them
                        ((ImageView) viewHolder.binding.imageViewArrow).setRotation(0.0F);
                        // Passing null empties the nested list, which collapses it.
                        viewHolder.typeDispatcher.t(null);
                        return;
                    }
                }
                ShopCategory shopCategory = ((ShopListItem.Category) item).shopCategory;
                ((ImageView) viewHolder.binding.imageViewArrow).setRotation(180.0F);
                // The nested adapter and layout are set up once, on first expand, and reused
                // afterwards.
                if (((RecyclerView) viewHolder.binding.recyclerView).getAdapter() == null) {
                    RecyclerView recyclerView = (RecyclerView) viewHolder.binding.recyclerView;
                    recyclerView.setAdapter(viewHolder.typeDispatcher);
                    recyclerView.getContext();
                    recyclerView.setLayoutManager(new LinearLayoutManager());
                    // Clicks on sub-category rows go through a forwarding listener tied to this
                    // holder.
                    viewHolder.typeDispatcher.mediaSession = new ForwardingBindListener(viewHolder);
                }
                androidx.recyclerview.widget.v_2 dispatcher = viewHolder.typeDispatcher;
                Iterable subCategories = shopCategory.getSubCategories();
                // A category without sub-categories passes null, which leaves the nested list
                // empty.
                if (subCategories != null) {
                    int size = gs.p_2.t0(10, subCategories);
                    list = new ArrayList<>(size);
                    for (ShopSubCategory subCategory : (Iterable<ShopSubCategory>) subCategories) {
                        list.add(new ShopListItem.SubCategory(subCategory));
                    }
                }
                dispatcher.t(list);
                return;
            }
            case 5: {
                RecyclerView.ViewHolder viewHolder = (ShopItemDetailsHeaderViewHolder) this.target;
                BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) this.extra;
                int viewType = ShopItemDetailsHeaderViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                int position = viewHolder.g();
                if (position > -1) {
                    android.support.v4.media.b_2 listener = adapter.mediaSession;
                    if (listener != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.i1(adapter, viewHolder, view, position);
                    }
                }
                return;
            }
            default: {
                DropWaitingRoomViewHolder dropWaitingRoomViewHolder = (DropWaitingRoomViewHolder) this.target;
                BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) this.extra;
                int viewType = DropWaitingRoomViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(dropWaitingRoomViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                if (dropWaitingRoomViewHolder.g() > -1) {
                    android.support.v4.media.b_2 listener = adapter.mediaSession;
                    if (listener != null) {
                        TextView textView = dropWaitingRoomViewHolder.binding.textViewHowToBuy;
                        Intrinsics.checkNotNullExpressionValue(textView, "binding.textViewHowToBuy");
                        // Reports the how-to-buy text view as the clicked view, whatever view was
                        // tapped.
                        listener.i1(adapter, dropWaitingRoomViewHolder, textView, dropWaitingRoomViewHolder.g());
                    }
                }
                return;
            }
        }
    }
}
