/*
 * Click handler for list rows, chosen by a kind number and a view holder target, with extra cast
 * per kind to an adapter or a shop list item. Most kinds resolve the holder's adapter position,
 * drop clicks at -1, and hand the click to the listener from getMediaSession() on the adapter
 * through i1 or h1. Kind 4 instead toggles a shop category row open and closed in place. It fills
 * a nested RecyclerView with that category's sub-categories and rotates the row's arrow image, and
 * it reads whether the row is open from the nested list's item count instead of keeping a flag.
 */
package app.challenge.requirements;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.error.BaseRecyclerViewAdapter;
import app.error.BaseViewHolder;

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
 * Unlike the sibling listeners, target is typed as BaseViewHolder, so only holders of that type
 * can be passed in.
 */
public final class ExpandClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 have their own case; every other value runs the DropWaitingRoomViewHolder
     * branch.
     */
    public final int kind;
    public final BaseViewHolder target;
    /**
     * An adapter for every kind except 4, where it is the ShopListItem bound to the row.
     */
    public final Object extra;

    /**
     * Note the order target, extra, kind, which differs from the other listeners in this package.
     */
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
                // A value of -1 means the holder is not currently bound, and the click is then
                // dropped.
                int position = viewHolder.getBindingAdapterPosition();
                if (position > -1) {
                    // The listener is optional; when it is null the click is ignored.
                    android.support.v4.media.b_2 listener = adapter.getMediaSession();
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
                int viewType = ItemListAdapter.BaseItemViewHolder.$stable;
                Intrinsics.checkNotNullParameter(baseItemViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                int position = baseItemViewHolder.getBindingAdapterPosition();
                if (position > -1) {
                    android.support.v4.media.b_2 listener = adapter.getMediaSession();
                    if (listener != null) {
                        // Passes the adapter that bound the holder instead of extra, so position
                        // and adapter agree when the holder lives inside a concatenated adapter.
                        listener.h1(baseItemViewHolder.getBindingAdapter(), baseItemViewHolder, position);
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
                int position = viewHolder.getBindingAdapterPosition();
                if (position > -1) {
                    android.support.v4.media.b_2 listener = adapter.getMediaSession();
                    if (listener != null) {
                        // The holder's own binding adapter is reported with the click, while extra
                        // only provides the listener.
                        BaseRecyclerViewAdapter holderAdapter = (BaseRecyclerViewAdapter) viewHolder.getBindingAdapter();
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.i1(holderAdapter, viewHolder, view, position);
                    }
                }
                return;
            }
            case 3: {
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
            case 4: {
                // Expand and collapse toggle for a shop category header; the state is held by the
                // nested list itself.
                HeaderItemViewHolder viewHolder = (HeaderItemViewHolder) this.target;
                ShopListItem item = (ShopListItem) this.extra;
                int defaultType = HeaderItemViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // A null adapter means the row has never been expanded, so it falls straight
                // through to the expand path.
                RecyclerView.Adapter adapter = ((RecyclerView) viewHolder.getBinding().secondView).getAdapter();
                ArrayList list = null;
                if (adapter != null) {
                    RecyclerView.Adapter currentAdapter = ((RecyclerView) viewHolder.getBinding().secondView).getAdapter();
                    // The ternary is 1 only when the nested list exists and is empty; comparing it
                    // with 0 therefore picks the branch where the row currently shows
                    // sub-categories.
                    if ((currentAdapter != null && currentAdapter.getItemCount() == 0 ? 1 : 0) == 0) {
                        // the sub-categories are shown, so collapse them
                        ((ImageView) viewHolder.getBinding().firstView).setRotation(0.0F);
                        // Submitting null empties the nested list, so the next click sees a count
                        // of 0 and expands again. For example, a category with 3 sub-categories
                        // alternates between 3 rows and 0 rows on each click.
                        viewHolder.getTypeDispatcher().submitList(null);
                        return;
                    }
                }
                // The cast throws ClassCastException if the row was bound to any ShopListItem
                // other than Category.
                ShopCategory shopCategory = ((ShopListItem.Category) item).getShopCategory();
                ((ImageView) viewHolder.getBinding().firstView).setRotation(180.0F);
                // Setup runs only on the first expansion; later expansions reuse the same adapter,
                // layout manager and listener.
                if (((RecyclerView) viewHolder.getBinding().secondView).getAdapter() == null) {
                    RecyclerView recyclerView = (RecyclerView) viewHolder.getBinding().secondView;
                    recyclerView.setAdapter(viewHolder.getTypeDispatcher());
                    recyclerView.getContext();
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                    // Sub-category clicks are routed through a ForwardingBindListener that wraps
                    // this header holder.
                    viewHolder.getTypeDispatcher().setMediaSession(new ForwardingBindListener(viewHolder));
                }
                androidx.recyclerview.widget.ListAdapter dispatcher = viewHolder.getTypeDispatcher();
                Iterable subCategories = shopCategory.getSubcategories();
                if (subCategories != null) {
                    // Gives the collection's size when it is a Collection and 10 otherwise, used
                    // only as the list's starting capacity.
                    int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(subCategories, 10);
                    list = new ArrayList<>(size);
                    // Each sub-category is wrapped as its own ShopListItem so that the type
                    // dispatcher can bind it.
                    for (ShopSubCategory subCategory : (Iterable<ShopSubCategory>) subCategories) {
                        list.add(new ShopListItem.SubCategory(subCategory));
                    }
                }
                // When getSubcategories() returns null, list stays null and the nested list is
                // emptied even though the arrow was rotated open.
                dispatcher.submitList(list);
                return;
            }
            case 5: {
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
                // Reached for every kind outside 0 to 5.
                DropWaitingRoomViewHolder dropWaitingRoomViewHolder = (DropWaitingRoomViewHolder) this.target;
                BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) this.extra;
                int viewType = DropWaitingRoomViewHolder.$stable;
                Intrinsics.checkNotNullParameter(dropWaitingRoomViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                if (dropWaitingRoomViewHolder.getBindingAdapterPosition() > -1) {
                    android.support.v4.media.b_2 listener = adapter.getMediaSession();
                    if (listener != null) {
                        // The listener always receives this binding's TextView rather than the
                        // clicked view, so it sees the same view no matter which view the listener
                        // was attached to.
                        TextView textView = dropWaitingRoomViewHolder.getBinding().value;
                        Intrinsics.checkNotNullExpressionValue(textView, "binding.textViewHowToBuy");
                        listener.i1(adapter, dropWaitingRoomViewHolder, textView, dropWaitingRoomViewHolder.getBindingAdapterPosition());
                    }
                }
                return;
            }
        }
    }
}
