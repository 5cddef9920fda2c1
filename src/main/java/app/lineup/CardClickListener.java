/*
 * Forwards a player-card tap, with the card's current position, to h1 of the object the adapter
 * returns from getMediaSession.
 */
package app.lineup;

import android.view.View;

/**
 * A tap on a player card: reports an item click of the card's position to the adapter's media
 * session (the select-player screen opens the player's profile on it).
 */
public final class CardClickListener implements View.OnClickListener {
    public final PlayerCardAdapter.PlayerViewHolder holder;
    public final PlayerCardAdapter owner;

    public CardClickListener(PlayerCardAdapter.PlayerViewHolder playerViewHolder, PlayerCardAdapter playerCardAdapter) {
        this.holder = playerViewHolder;
        this.owner = playerCardAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at tap time, so it stays correct after items move. A value of -1
        // means the holder is no longer bound, and the tap is dropped.
        int position = holder.getBindingAdapterPosition();
        if (position > -1) {
            android.support.v4.media.b_2 media = owner.getMediaSession();
            // If no callback object is set on the adapter, the tap does nothing.
            if (media != null) {
                media.h1(owner, holder, position);
            }
        }
    }
}
