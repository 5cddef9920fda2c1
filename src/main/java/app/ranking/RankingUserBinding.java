/*
 * Immutable holder: kind and root are set once by the constructor and exposed as public final
 * fields.
 */
package app.ranking;

import android.widget.FrameLayout;

/**
 * Binding of item_list_player_card_xs_nothing, a slot that shows nothing; it holds only its root.
 */
public final class RankingUserBinding {
    public final int kind;
    public final FrameLayout root;

    public RankingUserBinding(int kind, FrameLayout root) {
        this.kind = kind;
        this.root = root;
    }
}
