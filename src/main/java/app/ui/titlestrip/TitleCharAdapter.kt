/*
 * Feeds characters to a horizontal strip and, when attached, posts an automatic scroll onto the
 * RecyclerView. Positions are mapped back into the submitted list by remainder, so the strip
 * repeats its characters.
 */
package app.ui.titlestrip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.autoscroll.ScrollDecoration
import app.autoscroll.SmoothScrollRunnable
import app.databinding.ItemListOnboardingTitleBinding
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import com.rensafen.tfc.R

class TitleCharAdapter :
    BaseRecyclerViewAdapter<Char, TitleCharAdapter.CharViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Char>() {
            // Both checks return false, so every submitted list is treated as entirely new items.
            override fun areItemsTheSame(oldItem: Char, newItem: Char) = false
            override fun areContentsTheSame(oldItem: Char, newItem: Char) = false
        }
    }

    override fun attachRecyclerView(recyclerView: RecyclerView) {
        recyclerView.apply {
            val pixelPerSecond = 500F
            // handler is null while the view is not attached to a window, and then nothing is
            // posted. The runnable and the decoration get the same speed value.
            handler?.post(SmoothScrollRunnable(this, pixelPerSecond))
            addItemDecoration(ScrollDecoration(pixelPerSecond))
        }
    }

    override fun detachRecyclerView() {
        super.detachRecyclerView()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CharViewHolder(ItemListOnboardingTitleBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_list_onboarding_title, parent, false)))

    // Endless strip: any non-empty list reports a practically unlimited size and positions wrap around.
    override fun getItemCount(): Int {
        return if (super.getItemCount() == 0) 0 else Int.MAX_VALUE
    }

    override fun getItem(position: Int): Char {
        // With six characters, position 13 gives 13 % 6 = 1, which is the second character.
        return super.getItem(position % super.getItemCount())
    }

    class CharViewHolder(private val binding: ItemListOnboardingTitleBinding) :
        BaseViewHolder<Char>(binding.textViewChar) {
        override fun bind(data: Char) {
            (data as Char).apply {
                binding.textViewChar.text = toString()
            }
        }
    }
}
