/*
 * Declares how a user's activity is read: three paged log histories (XP, score, coins) and the
 * current level, each delivered as a Flow keyed by a long-valued query.
 */
package app.activity

import app.activity2.ActivityCoins
import app.activity2.ActivityScore
import app.activity2.ActivityXp
import app.activity2.Level
import app.repository.QueryParam
import kotlinx.coroutines.flow.Flow

interface ActivityDataSource {
    fun getXpActivity(activityParams: QueryParam.LongValueQuery): Flow<List<ActivityXp>>
    fun getScoreActivity(activityParams: QueryParam.LongValueQuery): Flow<List<ActivityScore>>
    fun getCoinsActivity(activityParams: QueryParam.LongValueQuery): Flow<List<ActivityCoins>>
    fun getUserLevel(activityParams: QueryParam.LongValueQuery): Flow<Level>
}
