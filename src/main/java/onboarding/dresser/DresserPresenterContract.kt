/*
 * Presenter contract: the view reports the "lets go" click through it.
 */
package onboarding.dresser

import app.error.PresenterContract

interface DresserPresenterContract : PresenterContract<DresserPresenterContract,DresserView>{
    fun onLetsGoClicked()

}
