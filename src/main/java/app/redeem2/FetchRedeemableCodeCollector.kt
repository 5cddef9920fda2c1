/*
 * Takes each fetched redeemable code, stores it on the presenter and picks what the view shows
 * from its status. An available code whose start time is still ahead sets the presenter's
 * scheduled flag, then shows either a date and time or a countdown. Used-up and expired codes get
 * their own messages, and any other status only updates the stored value. The presenter's claim
 * handling later reads both the stored code and the flag.
 */
package app.redeem2

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import redeemable.RedeemableCode

class FetchRedeemableCodeCollector(private val presenter: RedeemPresenter) : FlowCollector<RedeemableCode> {

    override suspend fun emit(value: RedeemableCode) {
        // Stored before branching, so a claim tap sees the latest status even when nothing is
        // shown.
        presenter.redeemStatus = value
        when(value.status) {
            "AVAILABLE" -> {
                val activeFrom = value.validFrom
                if (activeFrom != null) {
                    presenter.extendedDateFormatter.parse(activeFrom)?.let { activeFromDate ->
                        if (activeFromDate.after(Date())) {
                            presenter.isScheduled = true
                            // More than a day ahead: show the date and time, otherwise count down
                            if (activeFromDate.time > Date().time + TimeUnit.DAYS.toMillis(1)) {
                                val date = presenter.extendedDateFormatter.formatDate(activeFrom, "dd/MM/yyyy")
                                val time = presenter.extendedDateFormatter.formatDate(activeFrom, "HH:mm")
                                if (date != null && time != null) {
                                    presenter.view?.showArrivalTime(date, time)
                                }
                            } else {
                                presenter.view?.showCountdown(activeFromDate.time)
                            }
                        }
                    }
                }
            }
            "USED_UP" -> presenter.view?.showAlreadyUsed()
            "EXPIRED" -> presenter.view?.showExpired()
        }
    }
}
