/*
 * Shows a presenter's items in a RecyclerView inside a SwipeRefreshLayout, with a text view shown
 * for the empty state. onCreateView finds the views and builds the binding, onFinish wires the
 * recycler view, scroll helper and adapter, and the presenter then drives the screen through
 * showItems, setEmptyState and setLoading. Every method that uses binding!! must run between
 * onCreateView and onDestroyView, since onDestroyView sets binding back to null.
 */
package app.error

import android.os.Bundle
import android.support.v4.media.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.rensafen.tfc.R
import databinding.FragmentSimpleListItemBinding
import app.platform.RecyclerViewPagingHelper
import kotlinx.coroutines.Job
import views.setTextRes

/**
 * Subclasses supply the adapter, scroll helper and recycler view setup; onItemSelected does
 * nothing unless overridden.
 */
abstract class BaseSimpleListItemFragment<T : Any, V  : ListView2<T, V, P>, P : DataView<T, P, V>> :
    BaseMvpFragment<V, P>(),
    ListView2<T, V, P> {
    open val layoutRes: Int = R.layout.fragment_simple_list_item

    open val emptyTextRes: Int = R.string.text_no_results

    abstract fun configureRecyclerView(recyclerView: RecyclerView)
    override fun onItemSelected(item: T) {
    }

    abstract val scrollHelper: RecyclerViewPagingHelper
    abstract val adapter: BaseRecyclerViewAdapter<T, *>

    var binding: FragmentSimpleListItemBinding? = null

    override fun setLoading(loading: Boolean) {
        binding!!.swipeRefreshLayout.isRefreshing = loading
    }

    override fun onFinish() {
        binding!!.recyclerView.let {
            configureRecyclerView(it)
            // The helper's callback calls presenter.hideLoading, which asks collectMore for the
            // next page.
            scrollHelper.attach(it) {
                presenter.hideLoading()
            }
            adapter.attachRecyclerView(it)
        }
        // The h1 override takes the item at the given position from this fragment's adapter and
        // hands it to presenter.onItemClick, which forwards it to the attached view's
        // onItemSelected.
        adapter.mediaSession = object : b_2() {
            override fun h1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
                presenter.onItemClick(this@BaseSimpleListItemFragment.adapter.getItem(position))
            }
        }
        // Swiping cannot start a refresh, so the refresh indicator changes only through
        // setLoading.
        binding!!.swipeRefreshLayout.isEnabled = false
        binding!!.textEmptyState.setTextRes(emptyTextRes)
    }

    var loadJob: Job? = null
    override fun showItems(items: List<T>) {
        // Cancelling the previous job keeps an older list from being submitted after a newer one.
        loadJob?.cancel()
        requireActivity().lifecycleScope.launchWhenCreated {
            adapter.submitList(items)
        }.let {
            loadJob = it
        }
    }

    override fun setEmptyState(empty: Boolean) {
        binding!!.textEmptyState.isVisible = empty
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(layoutRes, null)
        val id = R.id.recyclerView
        val recyclerView = view.findViewById<RecyclerView>(id)
        // Each required view is looked up by ID, and a missing one throws with its resource name.
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val root = view as SwipeRefreshLayout?
        val textEmptyState: TextView? = view.findViewById(R.id.text_empty_state)
        if (textEmptyState == null) {
            val resourceName = view.resources.getResourceName(R.id.text_empty_state)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        } else {
            binding = FragmentSimpleListItemBinding(root!!, recyclerView, root, textEmptyState)
            return binding!!.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The helper is detached before binding is cleared, so no later call reaches the released
        // views.
        scrollHelper.detach()
        binding = null
    }
}
