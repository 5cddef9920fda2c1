package app.prize

import app.serial.SerialKey

/**
 * 每個賽事的賽事狀態
 */
data class ChallengeStatus(
    val status: String,
    @SerialKey("matcheStatuses")
    val matchStatuses: List<MatchStatus>
)
