/*
 * Loaded data for each activity kind as a list of entries. Only Xp also carries the user's Level,
 * which may be null when no level is known.
 */
package activity

import app.activity2.ActivityCoins
import app.activity2.ActivityScore
import app.activity2.ActivityXp
import app.activity2.Level

sealed class ActivityState {

    data class Xp(
            val activity: List<ActivityXp>,
            val userLevel: Level?
    ) : ActivityState()

    data class Coins(
            val activity: List<ActivityCoins>

    ) : ActivityState()

    data class Score(
            val activity: List<ActivityScore>

    ) : ActivityState()
}
