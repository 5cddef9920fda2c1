package helpers

import app.event.GlobalEvent
import fcm.isChallengeUpdate

/** A push the stadium acts on: an update of a challenge (its entity id names which). */
fun isRelevantFcm(event: GlobalEvent.GlobalFCMEvent): Boolean = event.isChallengeUpdate()
