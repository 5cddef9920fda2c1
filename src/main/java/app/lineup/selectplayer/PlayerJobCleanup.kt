package app.lineup.selectplayer

/**
 * Completion handler that drops this key's entry from the presenter's pending jobs, whatever the
 * outcome.
 */
class PlayerJobCleanup(
    private val presenter: BaseSelectPlayerPresenter<Any, PlayerSelectionView<Any, Any, Any>, SelectionListView<Any, Any, Any>>,
    private val key: String,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        presenter.pendingJobsByCode.remove(key)
    }
}
