package app.lineup.selectplayer

import app.challenge2.UserChallenge
import app.prize.Challenge

/** The most the line-up's players may cost together (the challenge's team cap). */
val Challenge.maxScore: Double get() = teamCap.toDouble()

/** The user challenge the request was made for. */
val SelectRequest.userChallenge: UserChallenge get() = userChallengeAtRequest
