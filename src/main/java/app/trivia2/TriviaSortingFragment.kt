/*
 * Shows a timed trivia question whose answer options the user reorders by vertical dragging and
 * then submits with the check-in button. Each drag step goes through ItemTouchHelper to
 * presenter.onItemDropped, and onItemMoved is the view callback that moves the row and renumbers
 * the two affected rows. showOptions supplies the list, and setOptions later pushes each option as
 * a payload to reveal results in place. The binding exists only between onCreateView and
 * onDestroyView. Dragging only works after onFinish, which creates the ItemTouchHelper and wires
 * up the RecyclerView.
 */
package app.trivia2

import android.graphics.Canvas
import android.os.Bundle
import android.support.v4.media.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.ListDividerDecoration
import app.trivia.launcher.ResultNavigator
import app.trivia4.Options
import app.trivia4.Question
import app.ui.binding.FragmentTriviaSortingBinding
import app.ui.fadeOut
import android.widget.ImageView
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TriviaSortingFragment : HiltViewFragment<TriviaSortingView, TriviaSortingPresenter>(), TriviaSortingView {

    /**
     * Only up and down drags are allowed; the swipe directions are 0, so swiping is disabled and
     * onSwiped has nothing to do.
     */
    private val itemTouchCallback =
        object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // ItemTouchHelper calls onMove each time the dragged row crosses another row, so
                // the presenter receives every intermediate step, not just the final drop;
                // returning true reports that the move took place.
                presenter.onItemDropped(viewHolder.adapterPosition, target.adapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                // Keeps the dragged item inside the list's bounds
                viewHolder.itemView.apply {
                    var displacement = dY
                    val maxTop = 0f
                    // maxBottom is the offset that puts the item's bottom edge on the list's
                    // bottom edge.
                    val maxBottom = recyclerView.height - height - top
                    // Example with a list height of 1000, item top 300 and item height 100: dY
                    // -400 becomes -300, so the top sits at 0; dY 700 becomes 600, so the bottom
                    // sits at 1000; any other value passes through unchanged.
                    if (dY + top < maxTop) {
                        displacement = maxTop - top
                    } else if (dY + top + height > recyclerView.height) {
                        displacement = maxBottom.toFloat()
                    }
                    // Only the vertical offset is clamped; dX is passed on as it is.
                    super.onChildDraw(c, recyclerView, viewHolder, dX, displacement, actionState, isCurrentlyActive)
                }

            }
        }

    @Inject
    override lateinit var presenter: TriviaSortingPresenter

    @Inject
    lateinit var adapter: BaseRecyclerViewAdapter<Options, TriviaSortingAdapter.AnswerViewHolder>

    @Inject
    lateinit var triviaNav: ResultNavigator

    /**
     * Null outside the view lifecycle, so every binding!! getter throws if used before
     * onCreateView or after onDestroyView.
     */
    private var binding: FragmentTriviaSortingBinding? = null

    /**
     * Assigned at the start of onFinish, before the adapter's mediaSession override that calls
     * startDrag on it is set.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper

    override fun showOptions(options: List<Options>) {
        adapter.submitList(options)
    }

    override fun getResultNavigator(): ResultNavigator = triviaNav

    override val timerText: TextView get() = binding!!.cellTimer.textTime

    override val feedbackView: ImageView get() = binding!!.imageAnswerIndicator

    override val resultIcon: ImageView? get() = binding!!.imageAnswerIcon

    override val progressBar: ProgressBar get() = binding!!.cellTimer.progressBarTimer

    override fun getDismissLayout(): ElasticDragDismissFrameLayout = binding!!.root

    override fun getResizeTargetView(): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_trivia_sorting, null, false)
        with(FragmentTriviaSortingBinding.bind(root)) {
            binding = this

            return binding!!.root
        }
    }

    override fun setOptions(options: ArrayList<Options>) {
        // Each option is sent as a payload to the row at the same index, so the row updates in
        // place instead of fully rebinding; this relies on the list having the same order as the
        // adapter's current rows.
        options.forEachIndexed { index, b ->
            adapter.notifyItemChanged(index, b)
        }
    }

    override fun onFinish() {
        val bd = binding!!

        with(bd) {

            itemTouchHelper = ItemTouchHelper(itemTouchCallback)

            // Attaching the helper enables the drag callbacks defined in itemTouchCallback for
            // this list.
            itemTouchHelper.attachToRecyclerView(recyclerViewSort)

            with(recyclerViewSort) {
                setNestedScrollingEnabled(false)
                adapter = this@TriviaSortingFragment.adapter
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(ListDividerDecoration(resources.getDimensionPixelSize(R.dimen.app_item_list_divider_x_x_small), 1, false))
            }

            buttonCheckIn.setOnClickListener {
                presenter.onCheckInClicked()
            }

            // The h1 override starts a drag on the given view holder through itemTouchHelper.
            adapter.mediaSession = object : b_2() {
                override fun h1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, fromPosition: Int) {
                    itemTouchHelper.startDrag(viewHolder)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared to match the view's destruction; any binding!! access after this point throws.
        binding = null
    }

    override fun showQuestion(question: Question) {
        binding!!.cellHeader.apply {
            labelRewardCoins.textQuestionLabel.text = question.winCoins.toString()
            labelRewardCoins.imageQuestionLabel.apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_coin_gold)
            }
            androidx.emoji2.text.b_2.H(labelRewardCoins.textQuestionLabel)

            labelRewardXp.textQuestionLabel.text =
                labelRewardXp.textQuestionLabel.context.getString(R.string.text_placeholder_xp, question.winXp.toString())
        }

        binding!!.cellQuestion.apply {
            textQuestion.text = question.question
        }
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        with(adapter) {
            // The row is moved first, then both indices receive the drag payload, so their labels
            // are read from the new positions. For example, a move from 3 to 2 relabels the
            // dragged row as 3 and the displaced row as 4.
            notifyItemMoved(fromPosition, toPosition)
            // The drag payload is only sent when the adapter is a TriviaSortingAdapter, whose
            // bindWithPayloads handles it.
            if (this is TriviaSortingAdapter) {
                notifyItemChanged(fromPosition, TriviaSortingAdapter.ITEM_UPDATE_DURING_DRAGGING)
                notifyItemChanged(toPosition, TriviaSortingAdapter.ITEM_UPDATE_DURING_DRAGGING)
            }
        }
    }

    override fun showTimeUp() {
        binding!!.apply {
            // Clears the mediaSession set in onFinish, and fades out and disables the check-in
            // button so its click listener can no longer reach the presenter.
            adapter.mediaSession = null
            fadeOut(buttonCheckIn)
            buttonCheckIn.isEnabled = false
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
