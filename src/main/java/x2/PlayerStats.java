/*
 * One Runnable class serves several deferred actions. The constructor stores a target, a kind and
 * an item, and run switches on kind to pick the action, doing nothing for any kind it does not
 * list.
 */
package x2;

import app.braralor.CoinPurchasedViewHolder;

/**
 * The app's own R8-merged runnable; kind picks the body. 1: once the purchased-coins flash has
 * grown, the purchase details fade in over 500 ms.
 */
public final class PlayerStats implements Runnable {
    public final Object target;
    public final int kind;
    public final Object item;

    public PlayerStats(Object target, int kind, Object item) {
        this.target = target;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                // Kind 1 requires target to be a CoinPurchasedViewHolder; otherwise this cast
                // throws.
                CoinPurchasedViewHolder holder = (CoinPurchasedViewHolder) this.target;
                holder.getBinding().groupDetails.animate().alpha(1f).setDuration(500L).start();
                return;
            }
            default:
                return;
        }
    }
}
