/*
 * Implements PresenterView by passing each call on to state kept on the shared PixelCopyHelper:
 * its listener list, input connection, update callback and dispatch callback.
 */
package app.inputconnection

import android.view.KeyEvent

class InputConnectionHandler(
    private val holder: PixelCopyHelper,
) : PresenterView {
    override fun removeListener(ic: ConnectionListener) {
        // Only the first match is removed, even if the same listener appears twice, and the loop
        // stops right after the removal.
        for (item in holder.listeners) {
            if (item.get() == ic) {
                holder.listeners.remove(item)
                break
            }
        }
    }

    override fun sendKeyEvent2(event: KeyEvent) {
        holder.inputConnection.value.sendKeyEvent(event)
    }

    override fun updateItems(items: ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        (holder.updateCallback as Function1<ArrayList<*>, Unit>)(items)
    }

    override fun dispatchAction(position: Int) {
        holder.dispatchCallback(PlayerProfileUiItemMapper(position))
    }
}
