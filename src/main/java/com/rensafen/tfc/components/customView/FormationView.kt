/*
 * Shows a formation as a vertical list of rows, each row a horizontal list of lineup items, built
 * from a dash-separated string of row sizes. Assigning formation rebuilds the mutable slots rows
 * with placeholders chosen by slotType and attaches a ColumnAdapter on first use; updateSlot then
 * replaces single items in place. scheduleUpdate posts one updateTask on the main thread, and
 * refreshAdapter submits copies of the rows so the row diff can compare old and new contents. Each
 * row's inner adapter reports row position, slot index and player to onFormationSlotClick.
 */
package com.rensafen.tfc.components.customView

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.support.v4.media.b_2
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.h_2
import androidx.appcompat.widget.g1_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import app.challenge2.SquadPlayer
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ListDividerDecoration
import app.lineup.LineupAdapter2
import app.lineup.LineupAdapter2.LineupItem
import app.motion.TaskRunnable
import app.platform.GlideImageLoader
import dimens.ViewDimens
import com.rensafen.tfc.R
import databinding.ItemFormationRowBinding
import viewbinding.PlainItemBinding

class FormationView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0, 0) {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * The one runnable scheduleUpdate posts; keeping a single instance lets removeCallbacks drop a
     * pending post before a new one.
     */
    private val updateTask = TaskRunnable(0, this)
    private lateinit var binding: PlainItemBinding
    private var scrollToEnd = false
    /**
     * Read from attribute index 0 and used by createItem to pick the placeholder kind for new
     * slots.
     */
    private var slotType = 0
    var onFormationSlotClick: SlotClickListener? = null
    /**
     * Rows in display order, rebuilt by the formation setter and edited in place by updateSlot.
     */
    private val slots = ArrayList<SlotLineHolder>()

    var formation: String? = null
        set(value) {
            field = value
            this.slots.clear()
            if (value == null) {
                if ((binding.recyclerView as RecyclerView).adapter is ColumnAdapter && scrollToEnd) {
                    scheduleUpdate()
                }
                return
            }

            val lines = value.split("-")
            if (lines.isEmpty()) return
            lines.forEach {
                try {
                    Integer.parseInt(it)
                } catch (e: NumberFormatException) {
                }
            }
            // Rows are built bottom-up: a one-slot row with id 0 goes in first and each size is
            // inserted at the front with the next id, so "4-4-2" yields ids 3,2,1,0 with sizes
            // 2,4,4,1.
            var index = 1
            this.slots.add(SlotLineHolder(0, List(1) { createItem(it) }.toMutableList()))
            lines.forEach {
                // Each part must be a decimal integer; a non-numeric part throws
                // NumberFormatException out of this setter.
                val size = Integer.parseInt(it)
                this.slots.add(0, SlotLineHolder(index++, List(size) { createItem(it) }.toMutableList()))
            }
            val recyclerView = binding.recyclerView as RecyclerView
            // The adapter is created only on the first non-null formation and then reused; this
            // setter does not submit rows to it.
            if (recyclerView.adapter == null) {
                recyclerView.adapter = ColumnAdapter(this)
            }
            if (scrollToEnd)
                scheduleUpdate()
        }

    /**
     * Clicks on the view itself are ignored; slot clicks are reported through onFormationSlotClick
     * instead.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        // nop
    }

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.layout_formation_content, this, false))
        val rootView = getChildAt(0) ?: throw NullPointerException("rootView")
        val contentView = rootView as RecyclerView
        binding = PlainItemBinding(contentView, 7, contentView)
        (binding.recyclerView as RecyclerView).let { recyclerView ->
            recyclerView.run {
                setHasFixedSize(true)
                itemAnimator = null

                addItemDecoration(
                    ListDividerDecoration(
                        resources.getDimensionPixelOffset(R.dimen.app_item_list_divider_small),
                        RecyclerView.VERTICAL,
                        false
                    )
                )
                layoutManager = LinearLayoutManager(context)

                val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FormationView, 0, 0)

                // Inside run these set the RecyclerView's background, not this FrameLayout's; a
                // drawable at index 1 wins, otherwise its color, defaulting to white.
                typedArray.getDrawable(1)?.let {
                    background = it
                } ?: typedArray.getColor(1, Color.WHITE)
                    .let {
                        setBackgroundColor(it)
                    }

                // scrollToEnd and slotType are read before formation is assigned because the
                // setter consults both when building rows.
                typedArray.getBoolean(3, false).let {
                    this@FormationView.scrollToEnd = it
                }

                typedArray.getInteger(0, 0).let {
                    this@FormationView.slotType = it
                }

                // The string is read before recycle and assigned last, so binding and the other
                // attributes are in place when the setter runs.
                typedArray.getString(2).let { formation ->
                    typedArray.recycle()
                    this@FormationView.formation = formation
                }
            }
        }
    }

    /**
     * Placeholder for a new slot; index is the slot's position within its row, and unknown
     * slotType values fall back to NothingItem.
     */
    private fun createItem(index: Int) = when (slotType) {
        1 -> LineupItem.EmptyItem(index.toLong(), false)
        2 -> LineupItem.EmptyStadiumItem(index.toLong())
        3 -> LineupItem.AddItem(index.toLong(), false)
        else -> LineupItem.NothingItem(index.toLong())
    }

    /**
     * Removing before posting collapses several requests in one main-loop turn into a single run
     * of updateTask.
     */
    private fun scheduleUpdate() {
        handler.removeCallbacks(updateTask)
        handler.post(updateTask)
    }

    /**
     * Row 0 is the top row in display order; an out-of-range index is logged, not thrown, but a
     * null formation throws.
     */
    fun updateSlot(row: Int, slot: Int, item: LineupItem) {
        if (formation == null)
            throw NullPointerException("You must set formation first")

        try {
            slots[row].slots[slot] = item
            scheduleUpdate()
        } catch (e: Exception) {
            Log.e("FormationView", "", e)
        }
    }

    val selectedCount: Int
        get() = if (this.formation == null) throw NullPointerException("You must set formation first")
        else {
            var count = 0
            this.slots.forEach {
                count += it.slots.count { item -> item is LineupItem.PlayerItem || item is LineupItem.PlayerStadiumItem }
            }
            count
        }

    /**
     * Copies each row's list so a later updateSlot, which mutates the live lists, leaves the
     * submitted rows untouched and the diff can see the change.
     */
    private val newCurrentList: List<SlotLineHolder>
        get() = this.slots.map { holder ->
            SlotLineHolder(holder.id, holder.slots.toMutableList())
        }

    /**
     * row is the outer adapter position, slot the index inside that row, and player is null for
     * any non-player item.
     */
    interface SlotClickListener {
        fun onSlotClick(row: Int, slot: Int, player: SquadPlayer?)
    }

    data class SlotLineHolder(
        val id: Int,
        val slots: MutableList<LineupItem>
    )

    class ColumnAdapter(private val formationView: FormationView) :
        BaseRecyclerViewAdapter<SlotLineHolder, ColumnAdapter.ColumnViewHolder>(
            diffCallback
        ) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ) = ColumnViewHolder(
            ItemFormationRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        companion object {
            // Rows match by id; returning the new id as change payload means a changed row arrives
            // with a non-empty payload list.
            private val diffCallback = object : DiffUtil.ItemCallback<SlotLineHolder>() {
                override fun areContentsTheSame(
                    oldItem: SlotLineHolder,
                    newItem: SlotLineHolder
                ): Boolean {
                    // Rows count as the same content when they hold equal items in the same order.
                    return oldItem.slots == newItem.slots
                }

                override fun areItemsTheSame(
                    oldItem: SlotLineHolder,
                    newItem: SlotLineHolder
                ): Boolean = (oldItem.id == newItem.id)

                override fun getChangePayload(
                    oldItem: SlotLineHolder,
                    newItem: SlotLineHolder
                ): Any? = newItem.id
            }
        }

        inner class ColumnViewHolder(private val binding: ItemFormationRowBinding) :
            BaseViewHolder<SlotLineHolder>(binding.root) {

            private val lineupAdapter: LineupAdapter2

            init {
                lineupAdapter = LineupAdapter2(GlideImageLoader())
                with(binding.recyclerView) {
                    setHasFixedSize(true)
                    itemAnimator = null
                    layoutManager =
                        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    addItemDecoration(
                        ListDividerDecoration(
                            ViewDimens.getDimen(
                                this@with,
                                R.dimen.app_item_list_divider_x_x_small
                            ), RecyclerView.HORIZONTAL, true
                        )
                    )
                }

                lineupAdapter.attachRecyclerView(binding.recyclerView)
                lineupAdapter.mediaSession = object : b_2() {
                    // Forwards row, slot and the item's player to onFormationSlotClick; a row
                    // position of -1 means the holder is unbound, so nothing is sent.
                    override fun h1(parent: RecyclerView.Adapter<*>, holder: RecyclerView.ViewHolder, index: Int) {
                        val item = (parent as BaseRecyclerViewAdapter<*, *>).getItem(index)
                        val player = when (item) {
                            is LineupItem.PlayerItem -> item.player
                            is LineupItem.PlayerStadiumItem -> item.player
                            else -> null
                        }
                        val adapterPosition = this@ColumnViewHolder.bindingAdapterPosition
                        if (adapterPosition > -1) {
                            formationView.onFormationSlotClick?.onSlotClick(
                                adapterPosition,
                                index,
                                player
                            )
                        }
                    }
                }
            }

            override fun bind(item: SlotLineHolder) {
                with(item as SlotLineHolder) {
                    lineupAdapter.submitList(this.slots, g1_2(4, this@ColumnViewHolder))
                }
            }

            /**
             * Handles the id payload the same way as bind, resubmitting the row's slots without
             * reading payloads.
             */
            override fun bindWithPayloads(item: SlotLineHolder, payloads: List<Any>) {
                with(item as SlotLineHolder) {
                    lineupAdapter.submitList(this.slots, h_2(2, this@ColumnViewHolder))
                }
            }

            /**
             * Scrolls unless the last item is fully visible: with 5 items and position 3 last
             * fully visible, it scrolls to 4 and attaches a ScrollToEndListener; -1 also scrolls.
             */
            fun scrollToEnd() {
                binding.recyclerView.let {
                    val adapter = it.adapter
                    if (adapter != null) {
                        val lm = (it.layoutManager as LinearLayoutManager)

                        val inViewIndex = lm.findLastCompletelyVisibleItemPosition()

                        if (inViewIndex < adapter.itemCount - 1) {
                            with(ScrollToEndListener(it)) {
                                it.smoothScrollToPosition(adapter.itemCount - 1)
                                it.addOnScrollListener(this)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun refreshAdapter(formationView: FormationView) {
            ((formationView.binding.recyclerView as RecyclerView).adapter as ColumnAdapter).run {
                submitList(formationView.newCurrentList)
            }
        }
    }
}
