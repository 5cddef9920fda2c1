/*
 * Stores the view between attachContract and onDetach and ignores the other lifecycle hooks.
 */
package app.error

abstract class BasePresenter<P, V> : PresenterContract<P, V> where V : MvpView<V, P>, P : PresenterContract<P, V> {
    open var view: V? = null

    override fun onDetach() {
        // Routes through attachContract so an override of it also sees the detach.
        attachContract(null)
    }

    override fun attachContract(view: V?) {
        this.view = view
    }

    override fun onViewReady() {}
    override fun onEnterAnimationEnd() {}
    override fun onDataRefresh() {}
}
