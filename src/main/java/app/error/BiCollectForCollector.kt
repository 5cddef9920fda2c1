/*
 * Dispatches each result of a paired flow: success values go to onValue, failures go to onError if
 * it was given or to the presenter's pair error handler otherwise, then loading is cleared when
 * refreshLoading is set.
 */
package app.error

import app.repository.Result
import kotlinx.coroutines.flow.FlowCollector

class BiCollectForCollector(
    private val presenter: BaseRepositoryPresenter<*, *>,
    private val onValue: suspend (Any) -> Unit,
    private val onError: (suspend (Throwable) -> Unit)?,
    private val refreshLoading: Boolean
) :
    FlowCollector<Result<Pair<Any, Any>>> {

    override suspend fun emit(value: Result<Pair<Any, Any>>) {
        when (value) {
            is Result.Success -> {
                onValue(value.value)
            }
            is Result.Failure -> {
                // This cast requires every failure to carry a PairThrowable; any other throwable
                // raises ClassCastException here.
                val error = value.error as BaseRepositoryPresenter.PairThrowable
                onError?.let {
                    it(error)
                } ?: presenter.handlePairError(error)
            }
        }

        if (refreshLoading)
            presenter.view?.setLoading(false)
    }
}
