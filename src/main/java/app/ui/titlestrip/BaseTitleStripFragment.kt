/*
 * Gives subclasses a horizontal RecyclerView strip that shows a title character by character;
 * subclasses supply the view, the adapter and the text. The adapter is attached to the view only
 * after onRetry has run once. After that it is re-attached on each resume and detached on each
 * pause.
 */
package app.ui.titlestrip

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseMvpFragment
import app.error.BaseRecyclerViewAdapter
import app.error.MvpView
import app.error.PresenterContract

abstract class BaseTitleStripFragment<V : MvpView<V, P>, P : PresenterContract<P, V>> :
    BaseMvpFragment<V, P>() {

    abstract val recyclerView: RecyclerView
    abstract val charAdapter: BaseRecyclerViewAdapter<Char, TitleCharAdapter.CharViewHolder>
    abstract val titleText: String
    private var adapterBound = false

    override fun onRetry() {
        charAdapter.attachRecyclerView(recyclerView)
        adapterBound = true
    }

    final override fun onPause() {
        super.onPause()
        charAdapter.detachRecyclerView()
    }

    final override fun onResume() {
        super.onResume()
        if (adapterBound) charAdapter.attachRecyclerView(recyclerView)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = charAdapter.also {
                it.submitList(
                    mutableListOf<Char>().apply {
                        // Puts a gap after the last character, so "Hi" is submitted as H, i and a
                        // space.
                        addAll(titleText.toCharArray().toTypedArray())
                        add(' ')
                    }
                )
            }
        }
    }
}
