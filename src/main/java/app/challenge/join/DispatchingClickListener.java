/*
 * Single View.OnClickListener class shared by many screens. The constructor stores an index and a
 * target, and onClick switches on the index to cast the target to the matching fragment or view
 * holder and forward the click to its presenter or adapter listener. Index and target type must
 * agree, because each case casts unchecked and a mismatch throws ClassCastException. Fragments
 * that keep the presenter in a field are checked first and throw
 * UninitializedPropertyAccessException naming "presenter" if it was never assigned. The other
 * fragments go through getPresenter().
 */
package app.challenge.join;

import android.view.View;

import app.error.BaseRecyclerViewAdapter;

import stadium.wallcontent.event.EventPresenterContract;

import app.trivia.TriviaSinglePresenter;

import app.shopsearch.ShopSearchMainFragment;

import app.onboarding.SkinFragment;
import app.onboarding.SkinPresenter;

import app.drop.details.DropDetailsFragment;

import app.drop.ui.DropViewHolder;

import app.userprofile.UserProfileAdapter;

import app.belrarex.ItemRevealFragment;

import app.trivia5.TriviaFitBattleFragment;

import stadium.wallcontent.event.EventFragment;

import app.stadium.StadiumFragment;

import app.trivia.scale.TriviaScaleCallbacks;

import app.trivia.scale.TriviaScaleFragment;

import onboarding.consent.EmailConsentFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchingClickListener implements View.OnClickListener {

    /**
     * Chooses the case in onClick. Values 0 through 10 each name one target type; any other value,
     * negatives included, falls to the SkinFragment case.
     */
    public final int index;
    /**
     * The object the click is forwarded to. Its runtime type must be the one the index selects.
     */
    public final Object target;

    public DispatchingClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: // JoinChallengeFragment2
            {
                JoinChallengeFragment2 fragment = (JoinChallengeFragment2) target;
                JoinChallengePresenterContract presenter = fragment.presenter;
                // A null presenter field means nothing has assigned it yet. The Kotlin intrinsic
                // always throws, so the throw on the following line is never reached.
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                presenter.onJoinConfirmed();
                return;
            }
            case 1: // StadiumFragment
            {
                StadiumFragment fragment = (StadiumFragment) target;
                // No null check here: the presenter comes from getPresenter() rather than a field.
                fragment.getPresenter().onDismissed();
                return;
            }
            case 2: // TriviaFitBattleFragment
            {
                TriviaFitBattleFragment fragment = (TriviaFitBattleFragment) target;
                TriviaSinglePresenter presenter = fragment.presenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                // Always passes 1 as the selected index, whichever view was clicked.
                presenter.setSelectedIndex(1);
                return;
            }
            case 3: // TriviaScaleFragment
            {
                TriviaScaleFragment fragment = (TriviaScaleFragment) target;
                TriviaScaleCallbacks presenter = fragment.presenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                presenter.onCheckInClicked();
                return;
            }
            case 4: // EventFragment
            {
                EventFragment fragment = (EventFragment) target;
                EventPresenterContract presenter = fragment.presenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                presenter.onEventAnimationEnd();
                return;
            }
            case 5: // UserProfileAdapter.AvatarViewHolder
            {
                UserProfileAdapter.AvatarViewHolder holder = (UserProfileAdapter.AvatarViewHolder) target;
                // RecyclerView reports -1 (NO_POSITION) for a holder that is not currently bound,
                // and such clicks are dropped. A holder bound at position 3 forwards 3.
                int position = holder.getBindingAdapterPosition();
                if (position > -1) {
                    BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) holder.getBindingAdapter();
                    // The adapter may have no listener set, in which case the click does nothing.
                    android.support.v4.media.b_2 listener = adapter.getMediaSession();
                    if (listener != null) {
                        // Passes the clicked view along with the adapter, the holder and the
                        // position.
                        listener.i1(adapter, holder, v, position);
                    }
                }
                return;
            }
            case 6: // ItemRevealFragment
            {
                ItemRevealFragment fragment = (ItemRevealFragment) target;
                fragment.getPresenter().onNextRequested();
                return;
            }
            case 7: // DropViewHolder
            {
                DropViewHolder holder = (DropViewHolder) target;
                int position = holder.getBindingAdapterPosition();
                if (position > -1) {
                    BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) holder.getBindingAdapter();
                    android.support.v4.media.b_2 listener = adapter.getMediaSession();
                    if (listener != null) {
                        // Unlike the avatar case, the clicked view is not passed to h1.
                        listener.h1(adapter, holder, position);
                    }
                }
                return;
            }
            case 8: // DropDetailsFragment
            {
                DropDetailsFragment fragment = (DropDetailsFragment) target;
                fragment.getPresenter().onMoreClicked();
                return;
            }
            case 9: // ShopSearchMainFragment
            {
                ShopSearchMainFragment fragment = (ShopSearchMainFragment) target;
                fragment.getPresenter().reload();
                return;
            }
            case 10: // EmailConsentFragment
            {
                EmailConsentFragment fragment = (EmailConsentFragment) target;
                fragment.getPresenter().sentConsent();
                return;
            }
            // Catch-all: a wrong index paired with a target that is not a SkinFragment fails on
            // this cast.
            default: // SkinFragment
            {
                SkinFragment fragment = (SkinFragment) target;
                SkinPresenter presenter = fragment.presenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                presenter.onContinue();
                return;
            }
        }
    }
}
