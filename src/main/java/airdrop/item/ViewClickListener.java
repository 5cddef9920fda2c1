package airdrop.item;

import static runtime.NullChecks.checkParameter;
import static runtime.NullChecks.throwUninitialized;

import android.app.Activity;
import android.support.v4.media.ItemClickListener;
import android.view.View;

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

/**
 * One listener class serves many screens; kind picks the target's type, so a kind paired with a
 * target of another type fails with ClassCastException on click.
 */
public final class ViewClickListener implements View.OnClickListener {

    // Selects which target type and action a click is routed to.
    public final int kind;

    public final Object target;

    public ViewClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PlayerProfilePresenter playerProfilePresenter = (PlayerProfilePresenter) target;
                // The local is unused; reading the static field has no effect on the click.
                int i = PlayerProfilePresenter.DEFAULT_VALUE;

                // Fails fast if the target is null.
                checkParameter("this$0", playerProfilePresenter);

                NextMatch nextMatch = playerProfilePresenter.presenter;
                if (nextMatch != null) {
                    nextMatch.onItemClicked();
                    return;
                } else {
                    // throwUninitialized always throws; the following throw null only tells the
                    // compiler this path ends.
                    throwUninitialized("presenter");
                    throw null;
                }
            case 1:
                StadiumFragment stadiumFragment = (StadiumFragment) target;
                int j = StadiumFragment.DEFAULT_FLAG;

                checkParameter("this$0", stadiumFragment);
                stadiumFragment.getPresenter().onCloseClicked();
                break;
            case 2:
                MainStadiumDetailsFragment mainStadiumDetailsFragment = (MainStadiumDetailsFragment) target;
                int k = MainStadiumDetailsFragment.DEFAULT_VALUE;

                checkParameter("this$0", mainStadiumDetailsFragment);
                Activity activity = mainStadiumDetailsFragment.getActivity();
                // With no attached activity the click does nothing.
                if (activity != null) {
                    activity.finishAfterTransition();
                    return;
                }
                break;
            case 3:
                TriviaSingleOptionFragment triviaSingleOptionFragment = (TriviaSingleOptionFragment) target;
                int l = TriviaSingleOptionFragment.INITIAL_INDEX;

                checkParameter("this$0", triviaSingleOptionFragment);
                // Answer index 2 is fixed for this button.
                triviaSingleOptionFragment.getPresenter().selectAnswer(2);
                break;
            case 4:
                ChallengeSummaryFragment challengeSummaryFragment = (ChallengeSummaryFragment) target;
                int m = ChallengeSummaryFragment.DEFAULT_INDEX;

                checkParameter("this$0", challengeSummaryFragment);
                challengeSummaryFragment.getPresenter().showStoredResults();
                break;
            case 5:
                KycInformationFragment kycInformationFragment = (KycInformationFragment) target;
                int n = KycInformationFragment.REQUEST_CODE;

                checkParameter("this$0", kycInformationFragment);
                kycInformationFragment.getPresenter().onContinueClicked();
                break;
            case 6:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                int o = SettingsFragment.DEFAULT_INDEX;

                checkParameter("this$0", settingsFragment);
                settingsFragment.getPresenter().onPlanClicked();
                break;
            case 7:
                UpdateSocialFragment updateSocialFragment = (UpdateSocialFragment) target;
                int p = UpdateSocialFragment.DEFAULT_VALUE;

                checkParameter("this$0", updateSocialFragment);
                SocialPresenter socialPresenter = updateSocialFragment.presenter;
                if (socialPresenter != null) {
                    socialPresenter.saveSocial();
                    return;
                } else {
                    throwUninitialized("presenter");
                    throw null;
                }
            case 8:
                UpgradeRoomFragment upgradeRoomFragment = (UpgradeRoomFragment) target;
                int q = UpgradeRoomFragment.defaultCode;

                checkParameter("this$0", upgradeRoomFragment);
                upgradeRoomFragment.getPresenter().onConfirmClicked();
                break;
            case 9:
                EldeLinViewHolder eldeLinViewHolder = (EldeLinViewHolder) target;
                int r = EldeLinViewHolder.DEFAULT_ID;

                checkParameter("this$0", eldeLinViewHolder);
                int layoutPosition = eldeLinViewHolder.getPosition();
                // A position of -1 means the holder is not bound to an adapter row, so the click
                // is ignored.
                if (layoutPosition > -1) {

                    BaseRecyclerViewAdapter adapter = eldeLinViewHolder.adapter;
                    ItemClickListener mediaSession = adapter.mediaSession;

                    // An adapter with no item listener silently ignores clicks.
                    if (mediaSession != null) {
                        mediaSession.onItemClick(adapter, eldeLinViewHolder, layoutPosition);
                    }
                }
                break;

            case 10: DropFragment dropFragment = (DropFragment) target;
                int s = DropFragment.DEFAULT_FLAG;

                checkParameter("this$0", dropFragment);
                DropPopularEvents dropPopularEvents = dropFragment.presenter;

                if (dropPopularEvents != null) {
                    dropPopularEvents.onPopularTapped();
                    break;
                } else {
                    throwUninitialized("presenter");
                    throw null;
                }

            case 11: IntroVideoFragment introVideoFragment = (IntroVideoFragment) target;
                int t = IntroVideoFragment.DEFAULT_POSITION;
                checkParameter("this$0", introVideoFragment);

                IntroVideoPresenter introVideoPresenter = introVideoFragment.presenter;
                if (introVideoPresenter != null) {
                    introVideoPresenter.skipIntro();
                    return;
                } else {
                    throwUninitialized("presenter");
                    throw null;
                }

            case 12: UsernameFragment usernameFragment = (UsernameFragment) target;
                int u = UsernameFragment.INITIAL_STATE;

                checkParameter("this$0", usernameFragment);
                usernameFragment.getPresenter().onNextClicked();
                break;
            // Any kind above 12 treats the target as a ClickHandler.
            default:
                ((ClickHandler) target).handleClick();
                break;
        }
    }
}
