/*
 * Presenter contract for the formation sheet, plus selecting by list position.
 */
package melvalio

import app.error.PresenterContract

interface FormationPresenter : PresenterContract<FormationPresenter, FormationView2> {
    fun selectFormation(position: Int)
}
