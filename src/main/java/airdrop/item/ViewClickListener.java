/*
 * Routes a view click to one action on the object given at construction; kind fixes both the type
 * that target is cast to and the call made. Most kinds call a presenter method on a fragment. Kind
 * 2 finishes the host activity, and kind 9 forwards a view holder's position to its adapter's
 * getMediaSession() result. Every kind outside 0 to 12 treats target as a ClickHandler. Field
 * presenters that are still null throw UninitializedPropertyAccessException naming presenter.
 */
package airdrop.item;


import android.app.Activity;
import android.support.v4.media.b_2;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.drop.ui.DropFragment;
import app.drop.ui.DropPopularEvents;
import app.braralor.EldeLinViewHolder;
import app.challenges.summary.ChallengeSummaryFragment;
import app.error.BaseRecyclerViewAdapter;
import app.hilt.bottomsheet.SocialPresenter;
import app.hilt.bottomsheet.UpdateSocialFragment;
import app.injection.kyc.KycInformationFragment;
import app.onboarding.hilt.UsernameFragment;
import app.settings.SettingsFragment;
import app.stadium.StadiumFragment;
import app.stadium.details.MainStadiumDetailsFragment;
import app.trivia.TriviaSingleOptionFragment;
import talnotor.UpgradeRoomFragment;
import handlers.ClickHandler;
import introvideo.IntroVideoFragment;
import introvideo.IntroVideoPresenter;

public final class ViewClickListener implements View.OnClickListener {

    // Selects which target type and action a click is routed to.
    public final int kind;

    /**
     * Must be of the type that kind selects. onClick casts without checking, so a mismatch throws
     * ClassCastException when clicked.
     */
    public final Object target;

    /**
     * Stores kind and target unchanged; both are final, so one instance always performs the same
     * action.
     */
    public ViewClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // The view is unused. Every typed case calls checkNotNullParameter on the cast target
        // first, throwing NullPointerException labelled this$0 for a null target.
        switch (kind) {
            case 0:
                AirdropItemFragment airdropItemFragment = (AirdropItemFragment) target;
                int i = AirdropItemFragment.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(airdropItemFragment, "this$0");

                AirdropItemPresenter2 airdropItemPresenter = airdropItemFragment.presenter;
                if (airdropItemPresenter != null) {
                    // On the same fragment, this kind calls onClaimNextClicked, while
                    // ActionClickListener kind 0 calls onLockerClicked.
                    airdropItemPresenter.onClaimNextClicked();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            case 1:
                StadiumFragment stadiumFragment = (StadiumFragment) target;
                int j = StadiumFragment.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(stadiumFragment, "this$0");
                stadiumFragment.getPresenter().onDismissed();
                break;
            case 2:
                MainStadiumDetailsFragment mainStadiumDetailsFragment = (MainStadiumDetailsFragment) target;
                int k = MainStadiumDetailsFragment.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(mainStadiumDetailsFragment, "this$0");
                // getActivity is null while the fragment is not attached to an activity, and the
                // click then does nothing. Otherwise finishAfterTransition runs any exit
                // transition before the activity finishes.
                Activity activity = mainStadiumDetailsFragment.getActivity();
                if (activity != null) {
                    activity.finishAfterTransition();
                    return;
                }
                break;
            case 3:
                TriviaSingleOptionFragment triviaSingleOptionFragment = (TriviaSingleOptionFragment) target;
                int l = TriviaSingleOptionFragment.INITIAL_INDEX;

                Intrinsics.checkNotNullParameter(triviaSingleOptionFragment, "this$0");
                // Selects option index 2; ActionClickListener kind 7 selects index 3 on the same
                // fragment type.
                triviaSingleOptionFragment.getPresenter().setSelectedIndex(2);
                break;
            case 4:
                ChallengeSummaryFragment challengeSummaryFragment = (ChallengeSummaryFragment) target;
                int m = ChallengeSummaryFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(challengeSummaryFragment, "this$0");
                challengeSummaryFragment.getPresenter().showStoredResults();
                break;
            case 5:
                KycInformationFragment kycInformationFragment = (KycInformationFragment) target;
                int n = KycInformationFragment.REQUEST_CODE;

                Intrinsics.checkNotNullParameter(kycInformationFragment, "this$0");
                // The same fragment's verification and next actions come from ActionClickListener
                // kind 9 and NavigationClickListener kind 3.
                kycInformationFragment.getPresenter().dismiss();
                break;
            case 6:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                int o = SettingsFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                settingsFragment.getPresenter().onPlanClicked();
                break;
            case 7:
                UpdateSocialFragment updateSocialFragment = (UpdateSocialFragment) target;
                int p = UpdateSocialFragment.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(updateSocialFragment, "this$0");
                // Read from the field, so a click before the presenter is assigned goes to the
                // throwing branch instead of saving.
                SocialPresenter socialPresenter = updateSocialFragment.presenter;
                if (socialPresenter != null) {
                    socialPresenter.saveSocial();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            case 8:
                UpgradeRoomFragment upgradeRoomFragment = (UpgradeRoomFragment) target;
                int q = UpgradeRoomFragment.defaultCode;

                Intrinsics.checkNotNullParameter(upgradeRoomFragment, "this$0");
                upgradeRoomFragment.getPresenter().onRefresh();
                break;
            case 9:
                EldeLinViewHolder eldeLinViewHolder = (EldeLinViewHolder) target;
                int r = EldeLinViewHolder.DEFAULT_ID;

                Intrinsics.checkNotNullParameter(eldeLinViewHolder, "this$0");
                int layoutPosition = eldeLinViewHolder.getPosition();
                // Positions below 0 skip the forwarding. A holder at position 2 passes (adapter,
                // holder, 2) to h1 on the getMediaSession() result.
                if (layoutPosition > -1) {

                    BaseRecyclerViewAdapter adapter = eldeLinViewHolder.getAdapter();
                    b_2 mediaSession = adapter.getMediaSession();

                    // A null getMediaSession() result makes the click a no-op.
                    if (mediaSession != null) {
                        mediaSession.h1(adapter, eldeLinViewHolder, layoutPosition);
                    }
                }
                break;

            case 10: DropFragment dropFragment = (DropFragment) target;
                int s = DropFragment.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(dropFragment, "this$0");
                DropPopularEvents dropPopularEvents = dropFragment.presenter;

                if (dropPopularEvents != null) {
                    dropPopularEvents.onPopularTapped();
                    // break leaves the switch just as return does in the neighbouring cases,
                    // because nothing follows the switch.
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }

            case 11: IntroVideoFragment introVideoFragment = (IntroVideoFragment) target;
                int t = IntroVideoFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(introVideoFragment, "this$0");

                IntroVideoPresenter introVideoPresenter = introVideoFragment.presenter;
                if (introVideoPresenter != null) {
                    introVideoPresenter.skipIntro();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }

            case 12: UsernameFragment usernameFragment = (UsernameFragment) target;
                int u = UsernameFragment.INITIAL_STATE;

                Intrinsics.checkNotNullParameter(usernameFragment, "this$0");
                usernameFragment.getPresenter().onContinueClicked();
                break;
            // Any kind outside 0 to 12, including negatives, lands here and needs target to
            // implement ClickHandler. This branch has no null check, so a null target throws
            // NullPointerException from the handleClick call.
            default:
                ((ClickHandler) target).handleClick();
                break;
        }
    }
}
