package app.challenge2

/**
 * Concrete subclass keeps the generic list type available at runtime.
 */
class LineupListToken: ap.a_2<List<ChallengeLineup>>()
