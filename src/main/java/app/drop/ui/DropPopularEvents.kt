/*
 * Presenter contract paired with DropPopularCallbacks that receives the popular-item tap.
 */
package app.drop.ui

import app.error.PresenterContract

interface DropPopularEvents : PresenterContract<DropPopularEvents, DropPopularCallbacks> {
    fun onPopularTapped()
}
