/*
 * Screen contract paired with XpHeaderView: refresh and retry requests, plus error display.
 */
package activity

import app.error.PresenterContract

interface ActivityListView : PresenterContract<ActivityListView, XpHeaderView> {

    fun onRefresh()

    fun onRetry()

    fun showError()
}
