package app.lineup.selectplayer

import app.challenge2.UserChallenge
import app.prize.Challenge

/** The most the line-up's players may cost together (the challenge's team cap). */
val Challenge.maxScore: Double get() = teamCap.toDouble()

/** The user challenge the request was made for. */
val SelectRequest.userChallenge: UserChallenge get() = userChallengeAtRequest

/** The line-up the request was made with. */
val SelectRequest.lineup: UserChallenge get() = userChallengeAtRequest

/** How many players of one team a line-up may hold; null or 0 for no limit. */
val Challenge.maxPlayersPerTeam: Int? get() = playerLimit

/** The competitions whose matches' teams the players come from. */
val Challenge.competitions: List<app.prize.ChallengeCompetition> get() = challengeCompetitions
