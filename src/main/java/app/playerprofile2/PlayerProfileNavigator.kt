/*
 * Opens the player profile screen for a squad player, putting the player and an optional challenge
 * into a bundle as parcelable extras.
 */
package app.playerprofile2

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.challenge2.SquadPlayer
import app.prize.Challenge
import com.rensafen.tfc.components.home.challenges.stadium.details.teamscrore.playerprofile.PlayerProfileActivity
import app.util.ActivityLauncher

class PlayerProfileNavigator: ChallengeCallback {
    override fun showChallenge(activity: FragmentActivity, playerXs: SquadPlayer, challenge: Challenge?) {
        val bundle = Bundle().apply {
            // A null challenge is still stored under this key, so the receiving screen must cope
            // with its absence.
            putParcelable("com.rensafen.tfc.components.home.challenges.stadium.details.teamscrore.playerprofile.PlayerProfileActivity.EXTRA_KEY_CHALLENGE", challenge)
            // The keys are spelled out as full strings, so they must match exactly the keys
            // PlayerProfileActivity reads.
            putParcelable("com.rensafen.tfc.components.home.challenges.stadium.details.teamscrore.playerprofile.PlayerProfileActivity.EXTRA_KEY_PLAYER_XS", playerXs)
        }
        ActivityLauncher.launchActivity(activity, PlayerProfileActivity::class.java, false, bundle)
    }
}
