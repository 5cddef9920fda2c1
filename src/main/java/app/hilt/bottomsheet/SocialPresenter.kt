/*
 * Presenter contract paired with SocialView, adding one save action.
 */
package app.hilt.bottomsheet

import app.error.PresenterContract

interface SocialPresenter :
	PresenterContract<SocialPresenter, SocialView> {

	fun saveSocial()
}
