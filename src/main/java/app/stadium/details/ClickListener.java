/*
 * Handles clicks from many screens with one listener class. The kind given at construction picks
 * which class the target is cast to and which call is made on it. Adapter view holders pass their
 * position to the adapter's media session, and fragments forward the click to their presenter.
 * Nothing changes between clicks, since kind and target are fixed once built.
 */
package app.stadium.details;

import android.view.View;

import app.error.BaseRecyclerViewAdapter;
import app.hilt.presenter.SponsorFragment;
import app.hilt.presenter.SponsorPresenterContract;
import app.trivia.singleoption.TriviaSingleOptionFragment;
import app.trivia6.TriviaPredictionFragment;
import app.trivia6.TriviaPredictionPresenter;
import app.userprofile.UserProfileAdapter;
import melteren.MelteRenFragment;
import talnotor.UpgradeConfirmationFragment;
import talnotor.UpgradePresenter;
import bradania.BurnerFragment;
import bradania.BurnerPresenter;
import app.checkout.CheckoutDoneFragment;
import app.checkout.CheckoutDonePresenterContract;
import app.login.LoginFragment;
import app.onboarding2.OnboardingTypeFragment;
import app.onboarding2.OnboardingTypePresenter;
import shop.main.ShopMainFragment;
import rs.Intrinsics;

public final class ClickListener implements View.OnClickListener {

    /**
     * Selects the case in onClick. Values 0 to 10 have their own cases, and every other value,
     * negative ones included, falls to the default case.
     */
    public final int kind;
    /**
     * Must be an instance of the class that the kind's case casts to, or the first click throws
     * ClassCastException.
     */
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                BaseViewHolder holder = (BaseViewHolder) this.target;
                Intrinsics.f("this$0", holder);
                // Positions below 0 stop here, so a holder reporting -1 sends nothing, while
                // position 0 or above reaches the session.
                int position = holder.g();
                if (position > -1) {
                    BaseRecyclerViewAdapter adapter = holder.getAdapter();
                    android.support.v4.media.b_2 session = adapter.getMediaSession();
                    // With no session on the adapter, the click is dropped without error.
                    if (session != null) {
                        session.h1(adapter, holder, position);
                    }
                }
                break;
            }
            case 1: {
                TriviaPredictionFragment fragment = (TriviaPredictionFragment) this.target;
                int i = TriviaPredictionFragment.INITIAL_INDEX;
                Intrinsics.f("this$0", fragment);
                TriviaPredictionPresenter presenter = fragment.presenter;
                // If the presenter field is still null, Intrinsics.m is called with the field
                // name, and the following throw null raises a NullPointerException if that call
                // returns. A click before the presenter is set therefore fails loudly instead of
                // being ignored.
                if (presenter != null) {
                    presenter.onCheckInClicked();
                    break;
                } else {
                    Intrinsics.m("presenter");
                    throw null;
                }
            }
            case 2: {
                TriviaSingleOptionFragment fragment = (TriviaSingleOptionFragment) this.target;
                int i = TriviaSingleOptionFragment.ANSWER_INDEX_START;
                Intrinsics.f("this$0", fragment);
                // Like cases 5, 9 and 10, this case reaches its presenter through a getter, with
                // no null check on the presenter here.
                fragment.getPresenter().F2(1);
                break;
            }
            case 3: {
                SponsorFragment fragment = (SponsorFragment) this.target;
                int i = SponsorFragment.INITIAL_POSITION;
                Intrinsics.f("this$0", fragment);
                SponsorPresenterContract presenter = fragment.presenter;
                if (presenter != null) {
                    presenter.onSponsorClicked();
                    break;
                } else {
                    Intrinsics.m("presenter");
                    throw null;
                }
            }
            case 4: {
                UserProfileAdapter.AvatarViewHolder holder = (UserProfileAdapter.AvatarViewHolder) this.target;
                int i = UserProfileAdapter.AvatarViewHolder.VIEW_TYPE;
                Intrinsics.f("this$0", holder);
                int position = holder.g();
                if (position > -1) {
                    BaseRecyclerViewAdapter adapter = holder.getAdapter();
                    android.support.v4.media.b_2 session = adapter.getMediaSession();
                    if (session != null) {
                        // Uses the same position and session guards as case 0, but also hands the
                        // clicked view to i1 along with the adapter, holder and position.
                        Intrinsics.e("it", v);
                        session.i1(adapter, holder, v, position);
                    }
                }
                break;
            }
            case 5: {
                MelteRenFragment fragment = (MelteRenFragment) this.target;
                int i = MelteRenFragment.NO_FLAGS;
                Intrinsics.f("this$0", fragment);
                fragment.getPresenter6().c0();
                break;
            }
            case 6: {
                UpgradeConfirmationFragment fragment = (UpgradeConfirmationFragment) this.target;
                int i = UpgradeConfirmationFragment.DEFAULT_FLAG;
                Intrinsics.f("this$0", fragment);
                UpgradePresenter presenter = fragment.presenter;
                if (presenter != null) {
                    presenter.onUpgradeStarted();
                    break;
                } else {
                    Intrinsics.m("presenter");
                    throw null;
                }
            }
            case 7: {
                BurnerFragment fragment = (BurnerFragment) this.target;
                int i = BurnerFragment.REQUEST_CODE_NONE;
                Intrinsics.f("this$0", fragment);
                BurnerPresenter presenter = fragment.presenter;
                if (presenter != null) {
                    presenter.onButtonClicked();
                    break;
                } else {
                    Intrinsics.m("presenter");
                    throw null;
                }
            }
            case 8: {
                CheckoutDoneFragment fragment = (CheckoutDoneFragment) this.target;
                int i = CheckoutDoneFragment.defaultIndex;
                Intrinsics.f("this$0", fragment);
                CheckoutDonePresenterContract presenter = fragment.presenter;
                if (presenter != null) {
                    presenter.onWearItemNow();
                    break;
                } else {
                    Intrinsics.m("presenter");
                    throw null;
                }
            }
            case 9: {
                ShopMainFragment fragment = (ShopMainFragment) this.target;
                int i = ShopMainFragment.DEFAULT_TAB_INDEX;
                Intrinsics.f("this$0", fragment);
                fragment.getPresenter().i3();
                break;
            }
            case 10: {
                LoginFragment fragment = (LoginFragment) this.target;
                int i = LoginFragment.INITIAL_VALUE;
                Intrinsics.f("this$0", fragment);
                fragment.getPresenter7().B();
                break;
            }
            // Reached by any kind outside 0 to 10, so an unexpected kind ends here and fails on
            // the OnboardingTypeFragment cast unless the target is one.
            default: {
                OnboardingTypeFragment fragment = (OnboardingTypeFragment) this.target;
                int i = OnboardingTypeFragment.INITIAL_INDEX;
                Intrinsics.f("this$0", fragment);
                OnboardingTypePresenter presenter = fragment.presenter;
                if (presenter != null) {
                    presenter.onContinueClicked();
                    break;
                } else {
                    Intrinsics.m("presenter");
                    throw null;
                }
            }
        }
    }

}
