package ralnetec

import app.error.MvpView

/** The key sheet's view: nothing beyond the common MVP view. */
interface ZenviRixView : MvpView<ZenviRixView, ZenviRixPresenter>
