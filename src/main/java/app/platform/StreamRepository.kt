package app.platform

import kotlinx.coroutines.flow.Flow

interface StreamRepository {
    /**
     * The body may be null when no stream is returned for the token.
     */
    fun fetchStream(token: String): Flow<ResponseBody?>

    fun fetchPlaylist(): Flow<MediaPlaylists?>

    fun buildRequest(
        startTime: String,
        stopTime: List<*>
    ): mv.f0_2<*>
}
