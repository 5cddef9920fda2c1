/*
 * A plain holder for the add card's root and image, plus an int kind stored as given; all three
 * fields are final and set once.
 */
package app.cards;

import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of item_list_player_card_xs_add, the card that adds a player to a free slot.
 */
public final class AddBinding {
    public final int kind;
    public final MaterialCardView root;
    public final ImageView imgAdd;

    public AddBinding(MaterialCardView root, int kind, ImageView imgAdd) {
        this.kind = kind;
        this.root = root;
        this.imgAdd = imgAdd;
    }
}
