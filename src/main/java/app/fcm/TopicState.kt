package app.fcm

import app.repository.Result
import kotlinx.coroutines.flow.Flow

/** The device token as the subscribe flow yields it: one Result, then completion. */
typealias TopicState = Flow<Result<String>>
