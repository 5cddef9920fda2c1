package activity

import app.error.MvpView

interface XpHeaderView : MvpView<XpHeaderView, ActivityListView> {

    /**
     * showActivity presents a first load and showUpdate presents later state; hideLoading ends the
     * spinner.
     */
    fun showActivity(state: ActivityState)

    fun showUpdate(state: ActivityState)

    fun hideLoading()
}
