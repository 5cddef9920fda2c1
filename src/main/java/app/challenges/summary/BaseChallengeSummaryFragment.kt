/*
 * Reads the challenge id, user id, stats and rewards from the fragment arguments and hands them to
 * the presenter before the base class finishes setting up the view. Subclasses fix the concrete
 * view and presenter types. Callers must use the companion keys as the argument names.
 */
package app.challenges.summary

import android.os.Bundle
import android.view.View
import app.error.BaseMvpFragment
import app.scoring.Rewards
import app.scoring.UserStats

abstract class BaseChallengeSummaryFragment<
        V : ChallengeSummaryView<V, P>,
        P : ChallengeSummaryPresenterContract<P, V>>
    : BaseMvpFragment<V, P>(), ChallengeSummaryView<V, P> {

    companion object {

        const val EXTRA_KEY_CHALLENGE_ID = "com.rensafen.tfc.components.home.challenges.summary.BaseChallengeSummaryFragment.EXTRA_KEY_CHALLENGE_ID"
        const val EXTRA_KEY_USER_ID = "com.rensafen.tfc.components.home.challenges.summary.BaseChallengeSummaryFragment.EXTRA_KEY_USER_ID"
        const val EXTRA_KEY_USER_STATS = "com.rensafen.tfc.components.home.challenges.summary.BaseChallengeSummaryFragment.EXTRA_KEY_USER_STATS"
        const val EXTRA_KEY_USER_REWARDS = "com.rensafen.tfc.components.home.challenges.summary.BaseChallengeSummaryFragment.EXTRA_KEY_USER_REWARDS"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing ids fall back to -1L, and missing stats or rewards arrive as null.
        // requireArguments throws if the fragment was created without an arguments bundle.
        presenter.setChallengeData(
            requireArguments().getLong(EXTRA_KEY_CHALLENGE_ID, -1L),
            requireArguments().getLong(EXTRA_KEY_USER_ID, -1L),
            requireArguments().getParcelable<UserStats>(EXTRA_KEY_USER_STATS),
            requireArguments().getParcelable<Rewards>(EXTRA_KEY_USER_REWARDS)
            )
        super.onViewCreated(view, savedInstanceState)
    }
}
