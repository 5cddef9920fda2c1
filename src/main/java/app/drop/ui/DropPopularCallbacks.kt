/*
 * View contract for the popular-drop screen, covering user price updates and an openEldeLin
 * request.
 */
package app.drop.ui

import app.error.MvpView
import app.user3.User

interface DropPopularCallbacks : MvpView<DropPopularCallbacks, DropPopularEvents> {

    fun onPriceUpdated(user: User)

    fun openEldeLin()

}
