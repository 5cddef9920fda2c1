/*
 * Adds the scale screen's view calls: showing correct and majority values, reading the slider and
 * receiving the user.
 */
package app.trivia.scale

import app.trivia.launcher.TriviaView
import app.user3.User

interface TriviaScaleView : TriviaView<TriviaScaleView, TriviaScaleCallbacks> {
    fun showCorrectAnswer(answer: Int)
    fun getProgress2(): Int
    fun setUser(user: User)
    fun showMajorityAnswer(answer: Int)
}
