/*
 * Presenter with no logic of its own; all of its behaviour comes from BasePresenter.
 */
package ralnetec

import app.error.BasePresenter

class ZenviRixPresenterImpl :
    BasePresenter<ZenviRixPresenter, ZenviRixView>(),
    ZenviRixPresenter
