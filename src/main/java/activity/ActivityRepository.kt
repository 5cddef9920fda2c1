package activity

import mv.n1_2

/**
 * fetch and refresh both take the current state to build on.
 */
internal interface ActivityRepository {

    val state: n1_2

    suspend fun fetch(state: ActivityState)
    suspend fun refresh(state: ActivityState)
}
