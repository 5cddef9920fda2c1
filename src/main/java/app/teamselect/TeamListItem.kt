/*
 * Entries of the team logo strip; Team is the only subtype.
 */
package app.teamselect

sealed class TeamListItem {
    data class Team(
        val teamId: Long,
        val logo: String?,
        val hasExtraSpacing: Boolean
    ) : TeamListItem()
}
