/*
 * Click handler for an add cell in PlayerCardAdapter. It reads the holder's current adapter
 * position. When the holder has one and the adapter's getMediaSession() returns an object, it
 * passes the adapter, holder, root FrameLayout and position to that object's i1.
 */
package app.lineup;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.ItemAddCellBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemAddCellBinding binding;
    public final PlayerCardAdapter.PlayerViewHolder holder;
    public final PlayerCardAdapter owner;

    public ItemClickListener(PlayerCardAdapter.PlayerViewHolder playerViewHolder, PlayerCardAdapter playerCardAdapter, ItemAddCellBinding itemAddCellBinding) {
        this.holder = playerViewHolder;
        this.owner = playerCardAdapter;
        this.binding = itemAddCellBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayerCardAdapter.PlayerViewHolder playerViewHolder = this.holder;
        PlayerCardAdapter playerCardAdapter = this.owner;
        ItemAddCellBinding itemAddCellBinding = this.binding;
        Intrinsics.checkNotNullParameter(playerViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(playerCardAdapter, "this$1");
        Intrinsics.checkNotNullParameter(itemAddCellBinding, "$this_apply");
        // Read at click time rather than at bind time, so a cell moved since binding reports where
        // it is now; -1 means the holder has no position and the click is ignored.
        int position = playerViewHolder.getBindingAdapterPosition();
        if (position > -1) {
            android.support.v4.media.b_2 media = playerCardAdapter.getMediaSession();
            if (media != null) {
                FrameLayout frameLayout = (FrameLayout) itemAddCellBinding.root;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "root");
                media.i1(playerCardAdapter, playerViewHolder, frameLayout, position);
            }
        }
    }
}
