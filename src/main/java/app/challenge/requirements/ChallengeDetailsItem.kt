/*
 * Models the two row kinds of the match list: a match or a date divider.
 */
package app.challenge.requirements

import app.match.Match

sealed class ChallengeDetailsItem {

  data class MatchUiItem(val match: Match) : ChallengeDetailsItem()

  /**
   * @param startTime Match start time
   */
  data class MatchDateDivider(val startTime: String) : ChallengeDetailsItem()
}
