/*
 * Opens results for the given questions, optionally finishing the calling activity.
 */
package app.trivia.launcher

import androidx.fragment.app.FragmentActivity
import app.trivia4.Question

interface ResultNavigator {
    fun navigateToResults(
        activity: FragmentActivity,
        results: List<Question>,
        finishActivity: Boolean
    )
}
