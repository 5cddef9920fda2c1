/*
 * Contract every presenter-driven view implements; the self-referencing V and P bounds pair each
 * view type with its presenter type.
 */
package app.error

import android.view.View
import app.event.ChallengeEventBus2

interface MvpView<V : MvpView<V, P>, P : PresenterContract<P, V>> {

    val presenter: P

    fun setLoading(loading: Boolean)

    fun getContentView(): View?

    fun showInAppNotification(inAppNotificationEvent: ChallengeEventBus2.ChallengeEvent)

    fun sendEvent(name: String?, value: Any?)
}
