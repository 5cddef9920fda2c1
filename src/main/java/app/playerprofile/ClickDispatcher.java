/*
 * Serves as a single View.OnClickListener class for several unrelated screens. The integer kind
 * set at construction decides which type the stored target is cast to and which single action a
 * click runs. Most branches call one presenter method on a fragment; one opens a spinner held in a
 * binding; one forwards a list item click to its adapter's listener in the same way as
 * AdapterClickListener. Any kind outside 0 to 7 is treated as a UsernameFragment.
 */
package app.playerprofile;

import android.support.v4.media.b_2;
import android.view.View;
import android.widget.Spinner;

import app.ui.binding.LandingBinding;

import app.trivia.TriviaSingleOptionFragment;
import app.challenges.summary.ChallengeSummaryFragment;
import app.settings.SettingsFragment;
import talnotor.UpgradeRoomFragment;
import app.drop.ui.DropFragment;
import app.drop.ui.DropPopularEvents;
import onboarding.skin.BodySkinFragment;
import onboarding.skin.SkinPresenter;
import app.onboarding.hilt.UsernameFragment;
import app.userprofile.UserProfileAdapter;
import app.error.BaseRecyclerViewAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object so one class can serve every branch. Its real type must match kind, or the
     * cast in onClick throws ClassCastException.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                LandingBinding binding = (LandingBinding) target;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                ((Spinner) binding.textScoreHome).performClick();
                return;

            case 1:
                TriviaSingleOptionFragment triviaSingleOptionFragment = (TriviaSingleOptionFragment) target;
                int initialIndex = TriviaSingleOptionFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(triviaSingleOptionFragment, "this$0");
                // The index is the fixed value 1, so this listener selects the same option
                // whichever view it is attached to.
                triviaSingleOptionFragment.getPresenter().setSelectedIndex(1);
                return;

            case 2:
                ChallengeSummaryFragment challengeSummaryFragment = (ChallengeSummaryFragment) target;
                int defaultIndex = ChallengeSummaryFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(challengeSummaryFragment, "this$0");
                challengeSummaryFragment.getPresenter().showResultsIfReady();
                return;

            case 3:
                UserProfileAdapter.AvatarViewHolder avatarViewHolder = (UserProfileAdapter.AvatarViewHolder) target;
                int vType = UserProfileAdapter.AvatarViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(avatarViewHolder, "this$0");
                int position = avatarViewHolder.getBindingAdapterPosition();
                // -1 means the holder has no adapter position
                if (position > -1) {
                    // Here the adapter is taken from the holder at click time rather than stored.
                    // It must be a BaseRecyclerViewAdapter for the cast to succeed.
                    BaseRecyclerViewAdapter baseRecyclerViewAdapter = (BaseRecyclerViewAdapter) avatarViewHolder.getBindingAdapter();
                    b_2 listener = baseRecyclerViewAdapter.getMediaSession();
                    if (listener != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.i1(baseRecyclerViewAdapter, avatarViewHolder, view, position);
                        // Leaves the switch and so ends onClick, with the same effect as the
                        // return below.
                        break;
                    }
                }
                return;

            case 4:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                int defaultIndex2 = SettingsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                settingsFragment.getPresenter().onContactSupportClicked();
                return;

            case 5:
                UpgradeRoomFragment upgradeRoomFragment = (UpgradeRoomFragment) target;
                int defaultCode = UpgradeRoomFragment.defaultCode;
                Intrinsics.checkNotNullParameter(upgradeRoomFragment, "this$0");
                upgradeRoomFragment.getPresenter().onViewAttached();
                return;

            case 6:
                DropFragment dropFragment = (DropFragment) target;
                int value = DropFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dropFragment, "this$0");
                // The presenter is read directly from the field. If it has not been set yet, the
                // call below throws UninitializedPropertyAccessException, so the click is not
                // ignored, and the following throw is never reached.
                DropPopularEvents dropPopularEvents = dropFragment.presenter;
                if (dropPopularEvents != null) {
                    dropPopularEvents.onPopularTapped();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }

            case 7:
                BodySkinFragment bodySkinFragment = (BodySkinFragment) target;
                int state = BodySkinFragment.INITIAL_SKIN_STATE;
                Intrinsics.checkNotNullParameter(bodySkinFragment, "this$0");
                // Uses the same guard as case 6: an unset presenter throws rather than skipping
                // the click.
                SkinPresenter skinPresenter = bodySkinFragment.presenter;
                if (skinPresenter != null) {
                    skinPresenter.onLeftSkinSelected();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }

            default:
                // Any kind above 7 or below 0 ends here, so the target must be a UsernameFragment
                // for those values.
                UsernameFragment usernameFragment = (UsernameFragment) target;
                int state2 = UsernameFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(usernameFragment, "this$0");
                usernameFragment.getPresenter().onBackClicked();
        }
    }
}
