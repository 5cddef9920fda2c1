package app.prize

/**
 * A challenge as the v2 challenge list returns it, with only what the discovery list shows and
 * needs to open the challenge.
 */
data class Challenge2(
    val id: Long,
    val title: String?,
    val status: String?,
    val isFeatured: Boolean,
    val rules: String?,
    val lineup: String?,
    val bannerImage: String?,
    val rankingStartDate: Int?,
    val isUserInProject: Boolean,
    val type: String?,
    val start: String?
)
