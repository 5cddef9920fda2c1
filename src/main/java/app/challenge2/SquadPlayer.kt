package app.challenge2

/**
 * The squad player of a line-up slot; the class stands in the tree as PlayerXs.
 */
typealias SquadPlayer = PlayerXs
