/*
 * Treats a skip and the end of the video the same way. It removes the seen-intro key from the
 * key-value store, then asks the attached view, if any, to close.
 */
package introvideo

import app.error.BaseRepositoryPresenter
import app.platform.KeyValueStore
import app.platform.Logger
import app.platform.ReadyCheck
import kotlin.coroutines.CoroutineContext

class IntroVideoPresenterImpl(
    private val cache: KeyValueStore,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger
) : BaseRepositoryPresenter<IntroVideoPresenter, IntroVideoView>(
    connectivity,
    logger,
    coroutineContext
), IntroVideoPresenter {

    override fun skipIntro() {
        cache.remove("com.rensafen.tfc.utils.Constant.Cache.USER_SEEN_INTRO_VIDEO")
        // When no view is attached, only the cache entry is removed.
        view?.close()
    }

    override fun onVideoEnded() {
        cache.remove("com.rensafen.tfc.utils.Constant.Cache.USER_SEEN_INTRO_VIDEO")
        view?.close()
    }
}
