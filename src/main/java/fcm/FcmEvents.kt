package fcm

import app.event.GlobalEvent

/**
 * Whether the push is about a challenge (scope CHALLENGE), as the messaging service reads it.
 */
fun GlobalEvent.GlobalFCMEvent.isChallengeUpdate(): Boolean = scope == "CHALLENGE"
