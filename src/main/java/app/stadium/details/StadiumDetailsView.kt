/*
 * View contract for stadium details pages, exposing the list, a loading toggle and a selected-id
 * setter.
 */
package app.stadium.details

import androidx.recyclerview.widget.RecyclerView

import app.error.MvpView

interface StadiumDetailsView<V : StadiumDetailsView<V, P>, P : StadiumDetailsPresenter<P, V>> : MvpView<V, P> {
    fun getRecyclerView(): RecyclerView

    fun setLoadingVisible(isVisible: Boolean)

    fun setSelectedId(selectedId: Long)
}
