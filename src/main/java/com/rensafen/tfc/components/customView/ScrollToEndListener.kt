package com.rensafen.tfc.components.customView

import androidx.recyclerview.widget.RecyclerView
import app.motion.ActionRunnable

class ScrollToEndListener(private val recyclerView: RecyclerView) : RecyclerView.r_2() {
    var totalDx = 0
    override fun a(newState: Int, recyclerView: RecyclerView) {
        // State 0 is idle: after one scroll stops, the listener removes itself and posts a single
        // follow-up action.
        if (newState == 0) {
            this.recyclerView.e0(this)
            this.recyclerView.post(ActionRunnable(this, 0, this.recyclerView))
        }
    }

    override fun b(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // totalDx adds up horizontal movement during the scroll.
        this.totalDx += dx
    }
}
