/*
 * Every variant carries the challenge, position and name filters, and two of them add a team. A
 * when over the sealed class can therefore route each kind to its endpoint exhaustively. Being
 * data classes, two equal queries compare equal.
 */
package app.fragment

/**
 * Which players of a challenge a select-player page asks for, by position and name; each kind goes
 * to its own endpoint (app.player3.PlayerRemoteDataSource).
 */
sealed class PlayerQueryParams {
    abstract val challengeId: Long
    abstract val position: String
    abstract val name: String

    data class ChallengeQueryParams(override val challengeId: Long, override val position: String, override val name: String) : PlayerQueryParams()

    /**
     * teamId is required here, unlike FollowingQueryParams, where null means every team.
     */
    data class TeamQueryParams(override val challengeId: Long, val teamId: Long, override val position: String, override val name: String) : PlayerQueryParams()

    data class StartingQueryParams(override val challengeId: Long, override val position: String, override val name: String) : PlayerQueryParams()

    /** A null team leaves the followed players of every team. */
    data class FollowingQueryParams(override val challengeId: Long, override val position: String, override val name: String, val teamId: Long?) : PlayerQueryParams()

    data class SuperpowersQueryParams(override val challengeId: Long, override val position: String, override val name: String) : PlayerQueryParams()
}
