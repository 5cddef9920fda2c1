package app.prize

/**
 * A competition that the challenges can be filtered by.
 */
data class ChallengeItem(
    val id: Long,
    val name: String?,
    val logo: String?
)
