package app.prize

import com.google.gson.annotations.SerializedName

/**
 * 每個賽事的賽事狀態
 */
data class ChallengeStatus(
    val status: String,
    @SerializedName("matcheStatuses")
    val matchStatuses: List<MatchStatus>
)
