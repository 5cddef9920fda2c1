/*
 * Routes a click on a list item view to the item listener of a BaseRecyclerViewAdapter, using the
 * integer kind to decide which view holder class the stored holder is cast to. The holder creates
 * one instance with itself, its adapter and a kind. At click time, onClick reads the holder's
 * current binding position. If that position is valid and the adapter's getMediaSession returns a
 * non-null b_2, onClick passes the adapter, the holder, the clicked view and the position to that
 * object's i1. Kinds 0 to 6 each name a holder class, and every other value goes to the
 * ShopHeaderViewHolder branch.
 */
package app.playerprofile;

import android.support.v4.media.b_2;
import android.view.View;

import app.error.BaseViewHolder;
import app.error.BaseRecyclerViewAdapter;

import app.country.CountrySelectAdapter;
import app.userprofile.UserProfileAdapter;
import shop.ShopBagViewHolder;
import shop.ShopDetailsViewHolder;
import app.braralor.PurchasedCoinsViewHolder;
import app.drop.ui.DropItemViewHolder;
import app.drop.ui.ShopHeaderViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Chooses the switch branch, and with it the class that holder, and in cases 1 and 2 adapter,
     * are cast to. A kind that does not match the holder's real type makes that cast throw
     * ClassCastException on the first click, not at construction.
     */
    public final int kind;
    public final BaseViewHolder holder;
    /**
     * Supplies the listener in every case. For kinds 1 and 2 it must be the concrete
     * CountrySelectAdapter or UserProfileAdapter, not just any BaseRecyclerViewAdapter.
     */
    public final BaseRecyclerViewAdapter adapter;

    /**
     * Only stores its arguments and checks nothing. A null holder or adapter shows up on the first
     * click, when a Kotlin null check throws.
     */
    public AdapterClickListener(BaseViewHolder baseViewHolder, BaseRecyclerViewAdapter baseRecyclerViewAdapter, int kind) {
        this.kind = kind;
        this.holder = baseViewHolder;
        this.adapter = baseRecyclerViewAdapter;
    }

    // Each case forwards the click to the adapter's item listener; -1 means no adapter position
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PlayerProfileHeaderViewHolder playerProfileHeaderViewHolder = (PlayerProfileHeaderViewHolder) holder;
                BaseRecyclerViewAdapter baseRecyclerViewAdapter = adapter;
                Intrinsics.checkNotNullParameter(playerProfileHeaderViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(baseRecyclerViewAdapter, "$adapter");
                // The position is read when the click happens, not when the holder is bound, so it
                // reflects inserts and removals made since binding. While the holder has no
                // adapter position the value is -1 and the click does nothing.
                int adapterPosition = playerProfileHeaderViewHolder.getBindingAdapterPosition();
                if (adapterPosition > -1) {
                    b_2 listener = baseRecyclerViewAdapter.getMediaSession();
                    if (listener != null) {
                        // Only this case passes the adapter returned by the holder's getAdapter()
                        // to i1, not the stored adapter. The listener itself still comes from the
                        // stored adapter.
                        BaseRecyclerViewAdapter holderAdapter = playerProfileHeaderViewHolder.getAdapter();
                        // The Kotlin null check throws if the clicked view is null rather than
                        // handing null to i1, and every case repeats it.
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.i1(holderAdapter, playerProfileHeaderViewHolder, view, adapterPosition);
                        // Both this break and the one after the if leave the switch. A missing
                        // listener or an invalid position therefore ends the click silently, with
                        // nothing logged or thrown.
                        break;
                    }
                }
                break;
            }

            case 1: {
                CountrySelectAdapter.CountryViewHolder countryViewHolder = (CountrySelectAdapter.CountryViewHolder) holder;
                // Casting to CountrySelectAdapter makes this kind valid only for holders whose
                // adapter is that class. The cast object, the same instance as the stored adapter,
                // is what reaches i1.
                CountrySelectAdapter countrySelectAdapter = (CountrySelectAdapter) adapter;
                int position = CountrySelectAdapter.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(countryViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(countrySelectAdapter, "this$1");
                int adapterPosition = countryViewHolder.getBindingAdapterPosition();
                if (adapterPosition > -1) {
                    b_2 listener = countrySelectAdapter.getMediaSession();
                    if (listener != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.i1(countrySelectAdapter, countryViewHolder, view, adapterPosition);
                        break;
                    }
                }
                break;
            }

            case 2: {
                UserProfileAdapter.HeaderViewHolder headerViewHolder = (UserProfileAdapter.HeaderViewHolder) holder;
                // As in case 1, the adapter must really be a UserProfileAdapter, and the cast
                // reference is the one passed to the listener.
                UserProfileAdapter userProfileAdapter = (UserProfileAdapter) adapter;
                int i = UserProfileAdapter.HeaderViewHolder.$stable;
                Intrinsics.checkNotNullParameter(headerViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(userProfileAdapter, "this$1");
                int adapterPosition = headerViewHolder.getBindingAdapterPosition();
                if (adapterPosition > -1) {
                    b_2 listener = userProfileAdapter.getMediaSession();
                    if (listener != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.i1(userProfileAdapter, headerViewHolder, view, adapterPosition);
                        break;
                    }
                }
                break;
            }

            case 3: {
                // Example: a ShopBagViewHolder made with kind 3, bound at position 2, with a
                // listener present, ends in i1(adapter, holder, view, 2). If the position is -1,
                // nothing is called.
                ShopBagViewHolder shopBagViewHolder = (ShopBagViewHolder) holder;
                BaseRecyclerViewAdapter baseRecyclerViewAdapter = adapter;
                int defaultValue = ShopBagViewHolder.defaultValue;
                Intrinsics.checkNotNullParameter(shopBagViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(baseRecyclerViewAdapter, "$adapter");
                int adapterPosition = shopBagViewHolder.getBindingAdapterPosition();
                if (adapterPosition > -1) {
                    b_2 listener = baseRecyclerViewAdapter.getMediaSession();
                    if (listener != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.i1(baseRecyclerViewAdapter, shopBagViewHolder, view, adapterPosition);
                        break;
                    }
                }
                break;
            }

            case 4: {
                // Same flow as case 3, with the holder cast to ShopDetailsViewHolder and the
                // stored adapter passed through unchanged.
                ShopDetailsViewHolder shopDetailsViewHolder = (ShopDetailsViewHolder) holder;
                BaseRecyclerViewAdapter baseRecyclerViewAdapter = adapter;
                int defaultValue = ShopDetailsViewHolder.defaultValue;
                Intrinsics.checkNotNullParameter(shopDetailsViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(baseRecyclerViewAdapter, "$adapter");
                int adapterPosition = shopDetailsViewHolder.getBindingAdapterPosition();
                if (adapterPosition > -1) {
                    b_2 listener = baseRecyclerViewAdapter.getMediaSession();
                    if (listener != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.i1(baseRecyclerViewAdapter, shopDetailsViewHolder, view, adapterPosition);
                        break;
                    }
                }
                break;
            }

            case 5: {
                // Same flow for a PurchasedCoinsViewHolder. Only the holder's type differs from
                // cases 3 and 4.
                PurchasedCoinsViewHolder purchasedCoinsViewHolder = (PurchasedCoinsViewHolder) holder;
                BaseRecyclerViewAdapter baseRecyclerViewAdapter = adapter;
                int value = PurchasedCoinsViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(purchasedCoinsViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(baseRecyclerViewAdapter, "$adapter");
                int adapterPosition = purchasedCoinsViewHolder.getBindingAdapterPosition();
                if (adapterPosition > -1) {
                    b_2 listener = baseRecyclerViewAdapter.getMediaSession();
                    if (listener != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.i1(baseRecyclerViewAdapter, purchasedCoinsViewHolder, view, adapterPosition);
                        break;
                    }
                }
                break;
            }

            case 6: {
                // Same flow for a DropItemViewHolder. The adapter is used only through the
                // BaseRecyclerViewAdapter type.
                DropItemViewHolder dropItemViewHolder = (DropItemViewHolder) holder;
                BaseRecyclerViewAdapter baseRecyclerViewAdapter = adapter;
                int value = DropItemViewHolder.$stable;
                Intrinsics.checkNotNullParameter(dropItemViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(baseRecyclerViewAdapter, "$adapter");
                int adapterPosition = dropItemViewHolder.getBindingAdapterPosition();
                if (adapterPosition > -1) {
                    b_2 listener = baseRecyclerViewAdapter.getMediaSession();
                    if (listener != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.i1(baseRecyclerViewAdapter, dropItemViewHolder, view, adapterPosition);
                        break;
                    }
                }
                break;
            }

            default: {
                // Any kind outside 0 to 6, including negative values, lands here and casts the
                // holder to ShopHeaderViewHolder, so an unexpected kind fails here with
                // ClassCastException.
                ShopHeaderViewHolder shopHeaderViewHolder = (ShopHeaderViewHolder) holder;
                BaseRecyclerViewAdapter baseRecyclerViewAdapter = adapter;
                int position = ShopHeaderViewHolder.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(shopHeaderViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(baseRecyclerViewAdapter, "$adapter");
                int adapterPosition = shopHeaderViewHolder.getBindingAdapterPosition();
                if (adapterPosition > -1) {
                    b_2 listener = baseRecyclerViewAdapter.getMediaSession();
                    if (listener != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.i1(baseRecyclerViewAdapter, shopHeaderViewHolder, view, adapterPosition);
                        break;
                    }
                }
                break;
            }
        }
    }
}
