/*
 * Declares the lifecycle calls a presenter receives from its paired MvpView.
 */
package app.error

interface PresenterContract<P : PresenterContract<P, V>, V : MvpView<V, P>> {
    fun onViewReady()
    fun onEnterAnimationEnd()
    fun onDataRefresh()
    fun onDetach()
    fun attachContract(view: V?)
}
