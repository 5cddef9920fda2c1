/*
 * Compares the status ignoring case, so "playing" and "PLAYING" both count as live, and a null
 * status matches none of the three checks.
 */
package app.match

/**
 * Reads a match's feed status.
 */
object StatusMapper {

    @JvmStatic
    fun isLive(match: Match): Boolean = match.matchStatus.equals("Playing", ignoreCase = true)

    @JvmStatic
    fun isFinished(match: Match): Boolean = match.matchStatus.equals("Played", ignoreCase = true)

    @JvmStatic
    fun isCancelled(match: Match): Boolean = match.matchStatus.equals("Cancelled", ignoreCase = true)
}
