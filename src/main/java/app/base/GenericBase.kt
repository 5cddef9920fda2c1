package app.base

import app.error.BasePresenter

/**
 * Binds both type parameters to Any, so it imposes no view or contract typing.
 */
class GenericBase : BasePresenter<Any, Any>()
