/*
 * Routes a view click to a back, next or continue-style action on the object chosen at
 * construction. kind picks both the cast type and the method, the same scheme ActionClickListener
 * and ViewClickListener use. One target type can get several listeners of different kinds across
 * these classes; KycInformationFragment, PelroTixFragment and EmailConsentFragment each appear in
 * more than one. Field presenters that are still null end in throwUninitialized("presenter"),
 * while the getPresenter() cases do not check. Kinds outside 0 to 7 treat the target as a
 * WebSDKActivity and call its back-press dispatcher.
 */
package airdrop.item;

import static runtime.NullChecks.checkParameter;
import static runtime.NullChecks.throwUninitialized;

import android.view.View;

import app.countdown.CountdownFragment;
import app.belrarex.ItemRevealFragment;
import app.injection.kyc.KycInformationFragment;
import app.pelrotix.PelroTixFragment;
import app.pelrotix.PelroTixPresenter;
import app.stadium.StadiumFragment;
import app.countdown.CountdownPresenterContract;
import com.portto.sdk.core.WebSDKActivity;
import onboarding.consent.EmailConsentFragment;
import purchasesuccessful.PurchaseSuccessfulFragment;
import purchasesuccessful.PurchaseSuccessfulPresenterApi;

public final class NavigationClickListener implements View.OnClickListener {

    // Selects which target type and action a click is routed to.
    public final int kind;

    /**
     * Cast in onClick to the type that kind selects; a mismatch throws ClassCastException on the
     * click, not at construction.
     */
    public final Object target;

    public NavigationClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored. Each case passes the target to checkParameter under the
        // label this$0 before using it.
        switch (kind) {
            case 0:
                PlayerProfilePresenter playerProfilePresenter = (PlayerProfilePresenter) target;
                int k = PlayerProfilePresenter.DEFAULT_VALUE;

                checkParameter("this$0", playerProfilePresenter);

                // Two objects are involved here: the PlayerProfilePresenter target and the
                // NextMatch held in its presenter field, which receives the call.
                NextMatch nextMatch = playerProfilePresenter.presenter;

                if (nextMatch != null) {
                    nextMatch.onBackClicked();
                } else {
                    throwUninitialized("presenter");
                    throw null;
                }
                break;
            case 1: StadiumFragment stadiumFragment = (StadiumFragment) target;
                int h = StadiumFragment.DEFAULT_FLAG;

                checkParameter("this$0", stadiumFragment);
                stadiumFragment.getPresenter().onNavigateBack();
                break;

            case 2: CountdownFragment countdownFragment = (CountdownFragment) target;
                int i = CountdownFragment.INITIAL_INDEX;

                checkParameter("this$0", countdownFragment);
                CountdownPresenterContract countdownPresenterContract = countdownFragment.presenter;

                if (countdownPresenterContract != null) {
                    countdownPresenterContract.onEditTeamClicked();
                    return;
                } else {
                    // The throw null after this call stops the branch from falling through into
                    // case 3 should throwUninitialized ever return.
                    throwUninitialized("presenter");
                    throw null;
                }

            case 3: KycInformationFragment kycInformationFragment = (KycInformationFragment) target;
                int j = KycInformationFragment.REQUEST_CODE;

                checkParameter("this$0", kycInformationFragment);
                kycInformationFragment.getPresenter().onNextClicked();
                break;

            case 4: ItemRevealFragment itemRevealFragment = (ItemRevealFragment) target;
                int l = ItemRevealFragment.defaultIndex;

                checkParameter("this$0", itemRevealFragment);
                itemRevealFragment.getPresenter().onContinueClicked();
                break;

            case 5: PelroTixFragment pelroTixFragment = (PelroTixFragment) target;
                int m = PelroTixFragment.INITIAL_INDEX;

                checkParameter("this$0", pelroTixFragment);
                PelroTixPresenter pelroTixPresenter = pelroTixFragment.presenter;
                if (pelroTixPresenter != null) {
                    pelroTixPresenter.onWardrobeClicked();
                    break;
                } else {
                    throwUninitialized("presenter");
                    throw null;
                }

            case 6: PurchaseSuccessfulFragment purchaseSuccessfulFragment = (PurchaseSuccessfulFragment) target;
                int n = PurchaseSuccessfulFragment.DEFAULT_INDEX;

                checkParameter("this$0", purchaseSuccessfulFragment);
                PurchaseSuccessfulPresenterApi purchaseSuccessfulPresenterApi = purchaseSuccessfulFragment.presenter;
                if (purchaseSuccessfulPresenterApi != null) {
                    purchaseSuccessfulPresenterApi.onContinueToBagOpening();
                    break;
                } else {
                    throwUninitialized("presenter");
                    throw null;
                }

            case 7: EmailConsentFragment emailConsentFragment = (EmailConsentFragment) target;
                int o = EmailConsentFragment.INITIAL_FLAG;

                checkParameter("this$0", emailConsentFragment);
                emailConsentFragment.getPresenter().onCloseClicked();
                break;

            // Reached for any kind other than 0 to 7, including negative ones, so those listeners
            // must be built with a WebSDKActivity.
            default: WebSDKActivity webSDKActivity = (WebSDKActivity) target;
                int p = WebSDKActivity.DEFAULT_FLAG;

                checkParameter("this$0", webSDKActivity);
                // Calls the activity's back-press dispatcher field instead of finishing the
                // activity directly.
                webSDKActivity.mOnBackPressedDispatcher.onBackPressed();
                break;
        }
    }
}
