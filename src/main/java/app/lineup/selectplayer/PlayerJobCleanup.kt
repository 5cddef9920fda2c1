/*
 * Job completion handler that removes its key from pendingJobsByCode, whatever the outcome.
 */
package app.lineup.selectplayer

class PlayerJobCleanup(
    private val presenter: BaseSelectPlayerPresenter<*, *, *>,
    private val key: String,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        presenter.pendingJobsByCode.remove(key)
    }
}
