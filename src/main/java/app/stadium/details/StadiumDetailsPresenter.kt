/*
 * Presenter contract for stadium details that receives the selected challenge and handles back
 * presses.
 */
package app.stadium.details

import app.error.PresenterContract
import app.prize.Challenge

interface StadiumDetailsPresenter<P : StadiumDetailsPresenter<P, V>, V : StadiumDetailsView<V, P>> :
    PresenterContract<P, V> {

    fun onBackPressed()

    fun setChallenge(challenge: Challenge)
}
