/*
 * Presents a bag-opening screen for one NftDto, driving a media player and the view from lifecycle
 * callbacks. The player is prepared when the view is ready, muted and started after the enter
 * animation, and played again on data refresh. It is stopped and released on detach. Sharing
 * launches OpenBagCoroutine, and the enter animation launches EventBusSubscriptionCoroutine; both
 * are built from this presenter. bagItems holds the status whose nfts onItemsLoaded passes to the
 * view.
 */
package app.belrarex

import app.burn.BagBurnStatus
import app.error.BaseRepositoryPresenter
import app.event.EventChannel
import app.event.GlobalEvent
import app.model.item.NftDto
import app.platform.Logger
import app.platform.MediaPlayerControls
import app.platform.ReadyCheck
import app.platform.StreamRepository
import app.shop.ShopItemApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BagOpeningPresenter constructor(
    val bag: NftDto,
    val shopItemService: ShopItemApi,
    val fclHelper: StreamRepository,
    private var mediaPlayer: MediaPlayerControls,
    val eventBus: EventChannel<GlobalEvent>,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    val logger35: Logger
) : BaseRepositoryPresenter<MainBelraRexPresenter, MainBelraRexView>(connectivity, logger35, coroutineContext),
    MainBelraRexPresenter {

    /**
     * When set, the next onViewReady hides the loading indicator and clears the flag, so it acts
     * on one call only.
     */
    var resumePending = false
    private var loadJob: Job? = null
    var bagItems: BagBurnStatus? = null
    private var soundOn = true

    override fun onViewReady() {
        super.onViewReady()
        if (resumePending) {
            view?.setLoadingVisible(false)
            resumePending = false
        }
        mediaPlayer.prepare()
    }

    override fun onEnterAnimationEnd() {
        view?.showShareTarget(bag)
        launch {
            EventBusSubscriptionCoroutine(this@BagOpeningPresenter).run()
        }
        mediaPlayer.setMuted(true)
        mediaPlayer.start()
    }

    private suspend fun CoroutineScope.openBagCoroutine() = with(OpenBagCoroutine(this@BagOpeningPresenter)) { invoke() }

    override fun onBagOpened() {
        view?.hideLoading()
    }

    override fun onShareClicked() {

        // A new open-bag job starts only when none exists yet or the previous one is no longer
        // active, so repeated share taps during a load do not run it twice.
        loadJob?.let {
            if (!it.isActive) {
                loadJob = launch { openBagCoroutine() }
            }
        } ?: run {
            loadJob = launch { openBagCoroutine() }
        }
    }

    override fun onDataRefresh() {
        super.onDataRefresh()
        mediaPlayer.play()
    }

    override fun onDetach() {
        super.onDetach()
        mediaPlayer.stop()
        mediaPlayer.release()
    }

    override fun onBackPressed() {
        view?.hideLoading()
    }

    override fun onItemsLoaded() {
        val items = bagItems
        if (items != null) {
            items.nfts?.let { nfts ->
                view?.showItems(nfts)
            }
        }
    }

    override fun onRetry() {
        // Each call flips soundOn. True restarts playback from the start and false pauses it, and
        // navigation is enabled only while it is true.
        soundOn = !soundOn
        if (soundOn) {
            mediaPlayer.seekToStart()
        } else {
            mediaPlayer.pausePlayback()
        }

        view?.setNavigationEnabled(soundOn)
    }
}
