/*
 * One click handler serves several list row holders and one search screen, and picks its behaviour
 * from the kind number fixed at construction. target and extra are untyped, and each branch casts
 * them to the pair its kind expects, so a mismatched pair fails with ClassCastException on the
 * first click rather than at construction. Kinds 0 to 8 look up the row's current adapter
 * position, drop the click when the row is unbound, and otherwise hand it to the listener from
 * getMediaSession() on the adapter, through i1 or h1. Any other kind hides the keyboard, clears
 * the query field's focus and asks the search presenter to reload.
 */
package app.challenge.requirements;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.error.BaseRecyclerViewAdapter;

import com.google.android.material.textfield.TextInputEditText;

import databinding.ShopSearchMainFragmentBinding;

import app.drop.ui.DropItemViewHolder;
import app.drop.ui.ShopHeaderViewHolder;

import app.playerprofile.PlayerProfileHeaderViewHolder;

import shop.ShopBagViewHolder;
import shop.ShopDetailsViewHolder;

import app.shopsearch.ShopSearchMainFragment;

import app.hilt.fragment2.RankAdapter;

import app.userprofile.UserProfileAdapter;

import app.util.ActivityLauncher;

/**
 * Holds only three final fields, so one instance keeps the same branch and the same objects for as
 * long as it stays attached to a view.
 */
public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 to 8 each have their own case, and every other value,
     * negatives included, falls through to the search-reload default.
     */
    public final int kind;
    /**
     * For kinds 0 to 8 this is the row's view holder; for the default branch it is the
     * ShopSearchMainFragment.
     */
    public final Object target;
    /**
     * For kinds 0 to 8 this is the adapter whose listener receives the click; for the default
     * branch it is the fragment's ShopSearchMainFragmentBinding.
     */
    public final Object extra;

    /**
     * The arguments come in the order target, kind, extra, which differs from the field order and
     * from ExpandClickListener's (target, extra, kind), so callers must not swap them.
     */
    public AdapterClickListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends in return, so exactly one branch runs per click.
        switch (this.kind) {
            case 0: {
                RecyclerView.ViewHolder viewHolder = (ChallengeDetailsLineupAdapter.LineupItemViewHolder) this.target;
                BaseRecyclerViewAdapter adapter = (ChallengeDetailsLineupAdapter) this.extra;
                // Both checks throw when target or extra was built as null, so a bad listener
                // fails on the click before any position lookup.
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // RecyclerView returns NO_POSITION (-1) while a holder is unbound or its adapter
                // change is still pending, so only positions of 0 or more reach the listener.
                int position = viewHolder.getBindingAdapterPosition();
                if (position > -1) {
                    // The listener is optional; with none set the click is silently ignored.
                    android.support.v4.media.b_2 listener = adapter.getMediaSession();
                    if (listener != null) {
                        // Throws if onClick was called with a null view, which RecyclerView's own
                        // click path never does.
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        // The listener receives the adapter, the holder, the exact view that was
                        // clicked and the position, so one listener can tell sub-views of a row
                        // apart.
                        listener.i1(adapter, viewHolder, view, position);
                    }
                }
                return;
            }
            case 1: {
                RecyclerView.ViewHolder viewHolder = (ChallengePrizesAdapter.ShowMoreViewHolder) this.target;
                BaseRecyclerViewAdapter adapter = (ChallengePrizesAdapter) this.extra;
                // Reads a static value that is never used in this branch.
                int viewType = ChallengePrizesAdapter.$stable;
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
                        // This branch reports the adapter that actually bound the holder rather
                        // than extra, so the position and the adapter match when the holder sits
                        // inside a ConcatAdapter; extra only supplies the listener.
                        BaseRecyclerViewAdapter holderAdapter = (BaseRecyclerViewAdapter) viewHolder.getBindingAdapter();
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.i1(holderAdapter, viewHolder, view, position);
                    }
                }
                return;
            }
            case 3: {
                RecyclerView.ViewHolder viewHolder = (RankAdapter.WinnerViewHolder) this.target;
                BaseRecyclerViewAdapter adapter = (RankAdapter) this.extra;
                int viewType = RankAdapter.$stable;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // The position is read here and read again for the call below; no work runs
                // between the two reads on the click thread, so both give the same value.
                if (viewHolder.getBindingAdapterPosition() > -1) {
                    android.support.v4.media.b_2 listener = adapter.getMediaSession();
                    if (listener != null) {
                        // h1 gets no view, only the adapter, holder and position, so for this row
                        // the listener cannot tell which sub-view was tapped.
                        listener.h1(adapter, viewHolder, viewHolder.getBindingAdapterPosition());
                    }
                }
                return;
            }
            case 4: {
                // Kinds 4 to 8 repeat the pattern of case 0 and differ only in the holder type
                // they cast to.
                RecyclerView.ViewHolder viewHolder = (UserProfileAdapter.FollowersViewHolder) this.target;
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
            case 5: {
                RecyclerView.ViewHolder viewHolder = (ShopBagViewHolder) this.target;
                BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) this.extra;
                int viewType = ShopBagViewHolder.$stable;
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
            case 6: {
                RecyclerView.ViewHolder viewHolder = (ShopDetailsViewHolder) this.target;
                BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) this.extra;
                int viewType = ShopDetailsViewHolder.$stable;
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
                RecyclerView.ViewHolder viewHolder = (DropItemViewHolder) this.target;
                BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) this.extra;
                int viewType = DropItemViewHolder.$stable;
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
            case 8: {
                RecyclerView.ViewHolder viewHolder = (ShopHeaderViewHolder) this.target;
                BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) this.extra;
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
            // Reached for every kind outside 0 to 8.
            default: {
                ShopSearchMainFragment fragment = (ShopSearchMainFragment) this.target;
                ShopSearchMainFragmentBinding binding = (ShopSearchMainFragmentBinding) this.extra;
                int defaultInt = ShopSearchMainFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // getActivity() is null once the fragment is detached; then only the keyboard step
                // is skipped, and the focus clear and the reload still run.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    ActivityLauncher.INSTANCE.hideKeyboard(activity, null);
                }
                ((TextInputEditText) binding.editQuery).clearFocus();
                // The reload goes through the fragment's presenter, so whatever query handling it
                // does happens there and not in this listener.
                fragment.getPresenter().reload();
                return;
            }
        }
    }
}
