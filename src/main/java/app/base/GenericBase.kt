package app.base

import app.error.BasePresenter
import app.error.MvpView
import app.error.PresenterContract

/**
 * A BasePresenter that adds nothing to it.
 */
class GenericBase<P : PresenterContract<P, V>, V : MvpView<V, P>> : BasePresenter<P, V>()
