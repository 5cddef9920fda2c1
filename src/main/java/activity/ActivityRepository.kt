/*
 * Source of activity rows, exposed through state; fetch and refresh suspend and take an
 * ActivityState.
 */
package activity

import activity.ActivityItemsFlow as n1_2

interface ActivityRepository {

    val state: n1_2

    suspend fun fetch(state: ActivityState)
    suspend fun refresh(state: ActivityState)
}
