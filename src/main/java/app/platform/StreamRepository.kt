package app.platform

import kotlinx.coroutines.flow.Flow

interface StreamRepository {
    /**
     * Emits the id of the sealed transaction once the account at the given address is set up.
     */
    fun fetchStream(token: String): Flow<String>

    fun fetchPlaylist(): Flow<String>

    fun buildRequest(
        startTime: String,
        stopTime: List<Long>
    ): Flow<String>
}
