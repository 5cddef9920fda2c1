/*
 * Forwards clicks on list rows from several recycler adapters to the adapter's b_2 object. The
 * value of kind decides which types owner and host are cast to. For every kind except 5, the click
 * goes through only when the holder has a valid adapter position and the host's getMediaSession
 * returns a non-null b_2. Kinds 1, 8, 9 and the default branch call h1 with the position, and the
 * other kinds call i1, which also gets the clicked view. Kind 5 instead starts an avatar coroutine
 * for avatar items, and a wrong kind, owner and host pairing only fails with ClassCastException
 * when a click arrives.
 */
package app.challenges.discovery;

import android.support.v4.media.b_2;
import android.view.View;

import app.ui.binding.ItemListUserProfileAvatarBinding;
import app.error.BaseRecyclerViewAdapter;
import app.error.BaseViewHolder;
import app.lineup.LineupAdapter2;
import app.playerprofile.PlayerProfileFollowersViewHolder;
import app.stadium.details.TeamScoreViewHolder;
import app.fragment.LeaderboardUserAdapter;
import app.userprofile.UserProfileAdapter;
import app.userprofile.SetAndShow3dCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import shop.ShopHeaderViewHolder;
import bradania.BradaNiaAdapter;
import app.braralor.CoinPurchasedViewHolder;
import bottomsheet.SeriesAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterClickHandler implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick. Values 0 to 9 have their own branches, and any other
     * value takes the default branch, which expects a SeriesAdapter item holder.
     */
    public final int kind;
    /**
     * The view holder the click came from; its runtime type must match the branch that kind
     * selects.
     */
    public final BaseViewHolder owner;
    /**
     * Usually the adapter that owns the holder, but for kind 5 it is the ProfileItem bound to the
     * avatar row.
     */
    public final Object host;

    /**
     * Stores the three values without checks, so a mismatched pairing is only found when onClick
     * casts them.
     */
    public AdapterClickHandler(BaseViewHolder owner, Object host, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0: {
                DiscoveryChallengeAdapter.GlobalBarHolder holder = (DiscoveryChallengeAdapter.GlobalBarHolder) owner;
                DiscoveryChallengeAdapter adapter = (DiscoveryChallengeAdapter) host;

                // checkNotNullParameter throws NullPointerException, naming the Kotlin parameter,
                // when holder or adapter is null, before anything else runs.
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is
                // unbound or an update is pending, so the pos > -1 test drops clicks that cannot
                // be mapped to an item.
                int pos = holder.getAdapterPosition();
                if(pos > -1) {
                    // A null b_2 means nothing is set on the adapter, and the click is ignored
                    // without error.
                    b_2 listener = adapter.getMediaSession();
                    if(listener != null) {
                        // Kotlin null check on the clicked view, which i1 receives together with
                        // the adapter, holder and position.
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.i1(adapter, holder, view, pos);
                    }
                }

                return;
            }

            case 1: {
                LineupAdapter2.BaseCardViewHolder holder = (LineupAdapter2.BaseCardViewHolder) owner;
                LineupAdapter2 adapter = (LineupAdapter2) host;
                int defaultCode = LineupAdapter2.BaseCardViewHolder.$stable;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                int pos = holder.getAdapterPosition();
                if(pos > -1) {
                    b_2 listener = adapter.getMediaSession();
                    if(listener != null) {
                        // This branch calls h1, which takes no view, so only the adapter, holder
                        // and position are passed.
                        listener.h1(adapter, holder, pos);
                    }
                }

                return;
            }

            case 2: {
                PlayerProfileFollowersViewHolder holder = (PlayerProfileFollowersViewHolder) owner;
                BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) host;
                int defaultIndex = PlayerProfileFollowersViewHolder.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                int pos = holder.getAdapterPosition();
                if(pos > -1) {
                    // The b_2 comes from host, but the adapter argument to i1 is whatever the
                    // holder's own getAdapter returns, not host itself.
                    b_2 listener = adapter.getMediaSession();
                    if(listener != null) {
                        BaseRecyclerViewAdapter holderAdapter = holder.getAdapter();
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.i1(holderAdapter, holder, view, pos);
                    }
                }

                return;
            }

            case 3: {
                // Same guard and i1 call as kind 0, for team score rows with a generic
                // BaseRecyclerViewAdapter host.
                TeamScoreViewHolder holder = (TeamScoreViewHolder) owner;
                BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) host;
                int viewType = TeamScoreViewHolder.viewType;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                int pos = holder.getAdapterPosition();
                if(pos > -1) {
                    b_2 listener = adapter.getMediaSession();
                    if(listener != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.i1(adapter, holder, view, pos);
                    }
                }

                return;
            }

            case 4: {
                // Same flow as kind 0, for leaderboard user rows.
                LeaderboardUserAdapter.UserViewHolder holder = (LeaderboardUserAdapter.UserViewHolder) owner;
                LeaderboardUserAdapter adapter = (LeaderboardUserAdapter) host;
                int defaultValue = LeaderboardUserAdapter.UserViewHolder.$stable;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                int pos = holder.getAdapterPosition();
                if(pos > -1) {
                    b_2 listener = adapter.getMediaSession();
                    if(listener != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.i1(adapter, holder, view, pos);
                    }
                }

                return;
            }

            case 5: {
                UserProfileAdapter.AvatarViewHolder holder = (UserProfileAdapter.AvatarViewHolder) owner;
                // Here host is the bound item, not an adapter; any item that is not a UserAvatar
                // makes the click a no-op.
                final UserProfileAdapter.ProfileItem item = (UserProfileAdapter.ProfileItem) host;
                int viewType = UserProfileAdapter.AvatarViewHolder.$stable;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                if(item instanceof UserProfileAdapter.ProfileItem.UserAvatar) {
                    final ItemListUserProfileAvatarBinding binding = holder.getBinding();
                    // Only start a new avatar job when none is currently running
                    if(holder.getAvatarJob() == null || !holder.getAvatarJob().isActive()) {
                        // The Job returned by launch is stored on the holder, so the check above
                        // sees it as active until SetAndShow3dCoroutine finishes, and taps made
                        // while it runs start nothing new.
                        holder.setAvatarJob(BuildersKt.launch(holder.getCoroutineScope(), holder.getCoroutineContext(), CoroutineStart.DEFAULT, (scope, continuation) -> new SetAndShow3dCoroutine((UserProfileAdapter.ProfileItem.UserAvatar) item, binding, holder).run(continuation)));
                    }
                }

                return;
            }

            case 6: {
                // Profile button rows follow the kind 0 flow, using the UserProfileAdapter as
                // host.
                UserProfileAdapter.ButtonsViewHolder holder = (UserProfileAdapter.ButtonsViewHolder) owner;
                UserProfileAdapter adapter = (UserProfileAdapter) host;
                int viewType = UserProfileAdapter.ButtonsViewHolder.$stable;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                int pos = holder.getAdapterPosition();
                if(pos > -1) {
                    b_2 listener = adapter.getMediaSession();
                    if(listener != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.i1(adapter, holder, view, pos);
                    }
                }

                return;
            }

            case 7: {
                // Shop header rows follow the kind 0 flow, using a generic adapter host.
                ShopHeaderViewHolder holder = (ShopHeaderViewHolder) owner;
                BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) host;
                int defaultFlags = ShopHeaderViewHolder.$stable;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                int pos = holder.getAdapterPosition();
                if(pos > -1) {
                    b_2 listener = adapter.getMediaSession();
                    if(listener != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.i1(adapter, holder, view, pos);
                    }
                }

                return;
            }

            case 8: {
                BradaNiaAdapter.BradaNiaViewHolder holder = (BradaNiaAdapter.BradaNiaViewHolder) owner;
                BradaNiaAdapter adapter = (BradaNiaAdapter) host;
                int viewType = BradaNiaAdapter.BradaNiaViewHolder.$stable;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // For an int, >= 0 is the same test as > -1; the position is read again for the h1
                // call.
                if(holder.getAdapterPosition() >= 0) {
                    b_2 listener = adapter.getMediaSession();
                    if(listener != null) {
                        listener.h1(adapter, holder, holder.getAdapterPosition());
                    }
                }

                return;
            }

            case 9: {
                // Coin purchase rows use the same guard as kind 1 and call h1 with the checked
                // position.
                CoinPurchasedViewHolder holder = (CoinPurchasedViewHolder) owner;
                BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) host;
                int defaultId = CoinPurchasedViewHolder.DEFAULT_ID2;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                int pos = holder.getAdapterPosition();
                if(pos > -1) {
                    b_2 listener = adapter.getMediaSession();
                    if(listener != null) {
                        listener.h1(adapter, holder, pos);
                    }
                }

                return;
            }

            default: {
                // Any kind outside 0 to 9 lands here and must carry a SeriesAdapter item holder
                // and its adapter.
                SeriesAdapter.ItemViewHolder holder = (SeriesAdapter.ItemViewHolder) owner;
                SeriesAdapter adapter = (SeriesAdapter) host;
                int viewType = SeriesAdapter.ItemViewHolder.viewType;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                int pos = holder.getAdapterPosition();
                if(pos > -1) {
                    b_2 listener = adapter.getMediaSession();
                    if(listener != null) {
                        listener.h1(adapter, holder, holder.getAdapterPosition());
                    }
                }

                return;
            }
        }
    }
}
