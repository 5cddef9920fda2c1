package app.prize

/**
 * 賽事內單場賽事比分狀態
 */
data class MatchStatus(
    val matchId: Long,
    val matchStatus: String,
    val goalsHome: String?,
    val goalsAway: String?
)
