/*
 * Extension forms of StatusMapper's finished and live checks.
 */
package app.match.status

import app.match.Match
import app.match.StatusMapper

fun Match.isFinished(): Boolean = StatusMapper.isFinished(this)

fun Match.isInProgress(): Boolean = StatusMapper.isLive(this)
