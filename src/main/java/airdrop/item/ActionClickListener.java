package airdrop.item;

import static runtime.NullChecks.checkParameter;
import static runtime.NullChecks.throwUninitialized;

import android.support.v4.media.ItemClickListener;
import android.view.View;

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

/**
 * Same dispatch scheme as the other click listeners: kind chooses the cast and the presenter call,
 * so kind and target must be created together.
 */
public final class ActionClickListener implements View.OnClickListener {

    // Selects which target type and action a click is routed to.
    public final int kind;

    public final Object target;

    public ActionClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PlayerProfilePresenter playerProfilePresenter = (PlayerProfilePresenter) this.target;
                int i = PlayerProfilePresenter.DEFAULT_VALUE;

                checkParameter("this$0", playerProfilePresenter);

                NextMatch nextMatch = playerProfilePresenter.presenter;
                if (nextMatch != null) {
                    nextMatch.onActionClicked();
                    return;
                } else {
                    throwUninitialized("presenter");
                    throw null;
                }
            case 1:
                ClickableViewHolder clickableViewHolder = (ClickableViewHolder) this.target;
                int j = ClickableViewHolder.viewType;

                checkParameter("this$0", clickableViewHolder);
                int layoutPosition = clickableViewHolder.getPosition();

                // Clicks on holders no longer bound to a row, where position is -1, are dropped.
                if (layoutPosition > -1) {
                    BaseRecyclerViewAdapter baseRecyclerViewAdapter = clickableViewHolder.adapter;
                    ItemClickListener itemClickListener = baseRecyclerViewAdapter.mediaSession;

                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(baseRecyclerViewAdapter, clickableViewHolder, layoutPosition);
                    }
                }
                break;
            case 2:
                LineUpFragment lineUpFragment = (LineUpFragment) this.target;
                int k = LineUpFragment.DEFAULT_STATE;

                checkParameter("this$0", lineUpFragment);
                lineUpFragment.getPresenter().onConfirmClicked();
                break;
            case 3:
                JoinChallengeFragment joinChallengeFragment = (JoinChallengeFragment) this.target;
                int m = JoinChallengeFragment.NO_FLAGS;

                checkParameter("this$0", joinChallengeFragment);
                joinChallengeFragment.getPresenter2().onJoinClicked();
                break;
            case 4:
                BaseItemHolder baseItemHolder = (BaseItemHolder) this.target;
                int n = BaseItemHolder.INITIAL_INDEX;

                checkParameter("this$0", baseItemHolder);
                // Position is read again for the callback, so the reported index is the current
                // one.
                if (baseItemHolder.getPosition() > -1) {
                    BaseRecyclerViewAdapter baseRecyclerViewAdapter1 = baseItemHolder.adapter;
                    ItemClickListener itemClickListener = baseRecyclerViewAdapter1.mediaSession;

                    if (itemClickListener != null) {
                        // A null item listener leaves the click unhandled.
                        itemClickListener.onItemClick(baseRecyclerViewAdapter1, baseItemHolder, baseItemHolder.getPosition());
                    }
                }
                break;
            case 5:
                StadiumFragment stadiumFragment = (StadiumFragment) this.target;
                int o = StadiumFragment.DEFAULT_FLAG;

                checkParameter("this$0", stadiumFragment);
                stadiumFragment.getPresenter().onChallengeHeaderClicked();
                break;
            case 6:
                TriviaMultipleImagesFragment triviaMultipleImagesFragment = (TriviaMultipleImagesFragment) this.target;
                int l = TriviaMultipleImagesFragment.DEFAULT_POSITION;

                checkParameter("this$0", triviaMultipleImagesFragment);
                TriviaPresenter triviaPresenter = triviaMultipleImagesFragment.presenter;

                if (triviaPresenter != null) {
                    triviaPresenter.refreshView();
                    return;
                } else {
                    // Throws for a presenter field not yet injected; the throw null is
                    // unreachable.
                    throwUninitialized("presenter");
                    throw null;
                }

            case 7:
                TriviaSingleOptionFragment triviaSingleOptionFragment = (TriviaSingleOptionFragment) this.target;
                int p = TriviaSingleOptionFragment.INITIAL_INDEX;

                checkParameter("this$0", triviaSingleOptionFragment);
                // This button always selects answer index 3.
                triviaSingleOptionFragment.getPresenter().selectAnswer(3);
                break;
            case 8:
                TriviaSortingFragment triviaSortingFragment = (TriviaSortingFragment) this.target;
                int q = TriviaSortingFragment.DEFAULT_INDEX;

                checkParameter("this$0", triviaSortingFragment);
                TriviaSortingPresenter triviaSortingPresenter = triviaSortingFragment.presenter;
                if (triviaSortingPresenter != null) {
                    triviaSortingPresenter.onRefresh();
                    return;
                } else {
                    throwUninitialized("presenter");
                    throw null;
                }

            case 9:
                KycInformationFragment kycInformationFragment = (KycInformationFragment) this.target;
                int r = KycInformationFragment.REQUEST_CODE;

                checkParameter("this$0", kycInformationFragment);
                kycInformationFragment.getPresenter().onSubmitClicked();
                break;
            case 10:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                int s = SettingsFragment.DEFAULT_INDEX;

                checkParameter("this$0", settingsFragment);
                settingsFragment.getPresenter().onSignOutClicked();
                break;
            case 11:
                PelroTixFragment pelroTixFragment = (PelroTixFragment) this.target;
                int t = PelroTixFragment.INITIAL_INDEX;

                checkParameter("this$0", pelroTixFragment);
                PelroTixPresenter pelroTixPresenter = pelroTixFragment.presenter;
                if (pelroTixPresenter != null) {
                    pelroTixPresenter.onShareClicked();
                    break;
                } else {
                    throwUninitialized("presenter");
                    throw null;
                }

            case 12:
                PurchaseSuccessfulFragment purchaseSuccessfulFragment = (PurchaseSuccessfulFragment) this.target;
                int u = PurchaseSuccessfulFragment.DEFAULT_INDEX;

                checkParameter("this$0", purchaseSuccessfulFragment);
                PurchaseSuccessfulPresenterApi purchaseSuccessfulPresenterApi = purchaseSuccessfulFragment.presenter;
                if (purchaseSuccessfulPresenterApi != null) {
                    purchaseSuccessfulPresenterApi.onGoToProfile();
                    return;
                } else {
                    throwUninitialized("presenter");
                    throw null;
                }

            // Every kind outside 0 to 12 is routed to EmailConsentFragment, and a target of
            // another type fails the cast.
            default:
                EmailConsentFragment emailConsentFragment = (EmailConsentFragment) this.target;
                int v = EmailConsentFragment.INITIAL_FLAG;

                checkParameter("this$0", emailConsentFragment);
                emailConsentFragment.getPresenter().onContinueClicked();
                break;
        }
    }
}
