/*
 * Runs an action chosen by kind on the given target; kind 4 restarts analysing on a
 * ScoreAnalysingHolder, and any other kind does nothing.
 */
package app.graphics

import app.stadium.details.ScoreAnalysingHolder

/**
 * A posted action chosen by kind; kind 4 returns a stadium data processing row to its analysing
 * state once no new update has arrived for the delay.
 */
class DelayedRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            4 -> (target as ScoreAnalysingHolder).startAnalyzing()
        }
    }
}
