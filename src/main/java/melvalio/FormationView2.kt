/*
 * View contract: size the list, show formations with a selected index, and mark one selected.
 */
package melvalio

import app.challenge2.UserChallengeFormation
import app.error.MvpView

interface FormationView2 : MvpView<FormationView2, FormationPresenter> {
    fun setItemHeight(formationSize: Int)
    fun showFormations(selected: Int, formations: List<UserChallengeFormation>)
    fun toggleSelection(position: Int)
}
