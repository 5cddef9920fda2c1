/*
 * After a first 30-second wait, calls doFetchData(false, false) every 30 seconds while the
 * presenter's fetchJob is active, and returns once it is not.
 */
package app.stadium

import kotlinx.coroutines.delay

class PeriodicFetchJob(private val presenter: StadiumPresenter) {
    suspend fun run() {
        delay(30000L)
        while (true) {

            if (presenter.fetchJob?.isActive == true) {
                presenter.doFetchData(false, false)
                delay(30000L)
            } else
                return
        }
    }
}
