package app.matchstatus

import app.match.Match
import app.match.StatusMapper

/** The match is being played. */
fun Match.isLive(): Boolean = StatusMapper.isLive(this)

/** The match is over. */
fun Match.isFinished(): Boolean = StatusMapper.isFinished(this)
