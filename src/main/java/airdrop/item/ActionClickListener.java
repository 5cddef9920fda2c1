/*
 * Routes one view click to an action on the object picked at construction. kind chooses both the
 * type that target is cast to and the method called, so the pair must match or onClick throws
 * ClassCastException. Most cases hand the click to the target's presenter. Presenters read from a
 * field throw UninitializedPropertyAccessException while still null, while the getPresenter()
 * cases rely on that accessor. The two view-holder cases pass the adapter, holder and position to
 * the adapter's getMediaSession() result, and do nothing when that is null or the position is
 * negative. Any kind outside 0 to 12 goes to the email-consent fragment.
 */
package airdrop.item;


import android.support.v4.media.b_2;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import activity.ClickableViewHolder;
import app.challenge.join.JoinChallengeFragment;
import app.error.BaseRecyclerViewAdapter;
import app.injection.kyc.KycInformationFragment;
import app.lineup.LineUpFragment;
import app.playerprofile.BaseItemHolder;
import app.pelrotix.PelroTixFragment;
import app.pelrotix.PelroTixPresenter;
import app.settings.SettingsFragment;
import app.stadium.StadiumFragment;
import app.trivia2.TriviaSortingFragment;
import app.trivia2.TriviaSortingPresenter;
import app.ui.trivia.TriviaMultipleImagesFragment;
import onboarding.consent.EmailConsentFragment;
import purchasesuccessful.PurchaseSuccessfulFragment;
import purchasesuccessful.PurchaseSuccessfulPresenterApi;
import trivia.TriviaPresenter;
import app.trivia.TriviaSingleOptionFragment;

public final class ActionClickListener implements View.OnClickListener {

    // Selects which target type and action a click is routed to.
    public final int kind;

    /**
     * The object the click acts on. Its runtime type must match what kind selects in onClick,
     * since every case casts it without checking.
     */
    public final Object target;

    /**
     * Stores the pair as given and validates nothing, so a mismatched kind and target only fails
     * on the first click.
     */
    public ActionClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // The view argument is never read; only kind and target decide the outcome. Each case
        // first passes the cast target to checkNotNullParameter, which throws NullPointerException
        // naming this$0 when the listener was built with a null target.
        switch (kind) {
            case 0:
                AirdropItemFragment airdropItemFragment = (AirdropItemFragment) this.target;
                int i = AirdropItemFragment.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(airdropItemFragment, "this$0");

                // The presenter is read straight from the field rather than through a getter, so a
                // click before it is assigned reaches the uninitialized-property branch.
                AirdropItemPresenter2 airdropItemPresenter = airdropItemFragment.presenter;
                if (airdropItemPresenter != null) {
                    airdropItemPresenter.onLockerClicked();
                    return;
                } else {
                    // This call always throws UninitializedPropertyAccessException for presenter.
                    // The throw after it ends the branch so control cannot fall into the next
                    // case.
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            case 1:
                ClickableViewHolder clickableViewHolder = (ClickableViewHolder) this.target;
                int j = ClickableViewHolder.Companion.getViewType();

                Intrinsics.checkNotNullParameter(clickableViewHolder, "this$0");
                int layoutPosition = clickableViewHolder.getPosition();

                // Positions below 0 are dropped. For example, a holder at position 4 forwards
                // (adapter, holder, 4) to h1, while -1 returns without touching the adapter.
                if (layoutPosition > -1) {
                    BaseRecyclerViewAdapter baseRecyclerViewAdapter = clickableViewHolder.getAdapter();
                    b_2 itemClickListener = baseRecyclerViewAdapter.getMediaSession();

                    // When getMediaSession returns null, the click is ignored without error.
                    if (itemClickListener != null) {
                        itemClickListener.h1(baseRecyclerViewAdapter, clickableViewHolder, layoutPosition);
                    }
                }
                break;
            case 2:
                LineUpFragment lineUpFragment = (LineUpFragment) this.target;
                int k = LineUpFragment.DEFAULT_STATE;

                Intrinsics.checkNotNullParameter(lineUpFragment, "this$0");
                lineUpFragment.getPresenter().onAddClicked();
                break;
            case 3:
                JoinChallengeFragment joinChallengeFragment = (JoinChallengeFragment) this.target;
                int m = JoinChallengeFragment.NO_FLAGS;

                Intrinsics.checkNotNullParameter(joinChallengeFragment, "this$0");
                joinChallengeFragment.getPresenter().onJoinButtonClick();
                break;
            case 4:
                BaseItemHolder baseItemHolder = (BaseItemHolder) this.target;
                int n = BaseItemHolder.INITIAL_INDEX;

                Intrinsics.checkNotNullParameter(baseItemHolder, "this$0");
                // This is the same forwarding as kind 1, except that getPosition is read again for
                // the h1 argument instead of being kept in a local.
                if (baseItemHolder.getPosition() > -1) {
                    BaseRecyclerViewAdapter baseRecyclerViewAdapter1 = baseItemHolder.getAdapter();
                    b_2 itemClickListener = baseRecyclerViewAdapter1.getMediaSession();

                    if (itemClickListener != null) {
                        itemClickListener.h1(baseRecyclerViewAdapter1, baseItemHolder, baseItemHolder.getPosition());
                    }
                }
                break;
            case 5:
                StadiumFragment stadiumFragment = (StadiumFragment) this.target;
                int o = StadiumFragment.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(stadiumFragment, "this$0");
                stadiumFragment.getPresenter().onTitleClick();
                break;
            case 6:
                TriviaMultipleImagesFragment triviaMultipleImagesFragment = (TriviaMultipleImagesFragment) this.target;
                int l = TriviaMultipleImagesFragment.DEFAULT_POSITION;

                Intrinsics.checkNotNullParameter(triviaMultipleImagesFragment, "this$0");
                TriviaPresenter triviaPresenter = triviaMultipleImagesFragment.presenter;

                if (triviaPresenter != null) {
                    triviaPresenter.refreshView();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }

            case 7:
                TriviaSingleOptionFragment triviaSingleOptionFragment = (TriviaSingleOptionFragment) this.target;
                int p = TriviaSingleOptionFragment.INITIAL_INDEX;

                Intrinsics.checkNotNullParameter(triviaSingleOptionFragment, "this$0");
                // Selects option index 3. ViewClickListener kind 3 on the same fragment type
                // selects index 2, so each option button gets its own listener kind.
                triviaSingleOptionFragment.getPresenter().setSelectedIndex(3);
                break;
            case 8:
                TriviaSortingFragment triviaSortingFragment = (TriviaSortingFragment) this.target;
                int q = TriviaSortingFragment.INITIAL_INDEX;

                Intrinsics.checkNotNullParameter(triviaSortingFragment, "this$0");
                TriviaSortingPresenter triviaSortingPresenter = triviaSortingFragment.presenter;
                if (triviaSortingPresenter != null) {
                    triviaSortingPresenter.onCheckInClicked();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }

            case 9:
                KycInformationFragment kycInformationFragment = (KycInformationFragment) this.target;
                int r = KycInformationFragment.REQUEST_CODE;

                Intrinsics.checkNotNullParameter(kycInformationFragment, "this$0");
                // KycInformationFragment also receives NavigationClickListener kind 3
                // (onNextClicked) and ViewClickListener kind 5 (dismiss); this kind runs
                // verification.
                kycInformationFragment.getPresenter().verifyUserInformation();
                break;
            case 10:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                int s = SettingsFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                settingsFragment.getPresenter().onLogoutClicked();
                break;
            case 11:
                PelroTixFragment pelroTixFragment = (PelroTixFragment) this.target;
                int t = PelroTixFragment.INITIAL_INDEX;

                Intrinsics.checkNotNullParameter(pelroTixFragment, "this$0");
                PelroTixPresenter pelroTixPresenter = pelroTixFragment.presenter;
                if (pelroTixPresenter != null) {
                    pelroTixPresenter.onShareClicked();
                    // Uses break where neighbouring cases use return; both leave onClick with
                    // nothing else run.
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }

            case 12:
                PurchaseSuccessfulFragment purchaseSuccessfulFragment = (PurchaseSuccessfulFragment) this.target;
                int u = PurchaseSuccessfulFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(purchaseSuccessfulFragment, "this$0");
                PurchaseSuccessfulPresenterApi purchaseSuccessfulPresenterApi = purchaseSuccessfulFragment.presenter;
                if (purchaseSuccessfulPresenterApi != null) {
                    purchaseSuccessfulPresenterApi.onGoToProfile();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }

            // Every kind not matched above, including negatives and values over 12, lands here, so
            // the target must then be an EmailConsentFragment.
            default:
                EmailConsentFragment emailConsentFragment = (EmailConsentFragment) this.target;
                int v = EmailConsentFragment.INITIAL_FLAG;

                Intrinsics.checkNotNullParameter(emailConsentFragment, "this$0");
                emailConsentFragment.getPresenter().sentConsent();
                break;
        }
    }
}
