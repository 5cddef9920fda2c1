/*
 * Sends the username and gender through the presenter's collectFor helper, with a request lambda,
 * a lambda that gets its result, and a lambda that logs an error and makes the continue button
 * clickable again.
 */
package app.onboarding.hilt

import app.landing.decode
import java.util.Objects
import app.util.ActivityLauncher

internal suspend fun updateUsername(presenter: OnBoardingUsernamePresenter) {
    presenter.collectFor(
        { presenter.userService.updateUsernameAndBodyType(presenter.username, presenter.gender) },
        {
            Objects.toString(it)
            presenter.logger.logFinish()
            ActivityLauncher.delay(400)
            presenter.view?.openHome()
            // The redeem screen opens only when the decoded dynamic link is non-null, and the
            // intro video shows only while its cache flag is false.
            var dynamic_link = presenter.dynamicLink.decode()
            if (dynamic_link != null)
                presenter.view?.openRedeem(dynamic_link!!)
            if(!presenter.cache.getBoolean("com.rensafen.tfc.utils.Constant.Cache.USER_SEEN_INTRO_VIDEO"))
                presenter.view?.showIntroVideo()
            presenter.view?.closeScreen()
        },
        {
            presenter.logger.logError()
            presenter.view?.setContinueClickable(true)
        }
    )
}
