package app.challenge.details

/** The challenge details presenter, under the name its join and refresh steps use. */
typealias ChallengePresenter = ChallengeDetailsPresenter
