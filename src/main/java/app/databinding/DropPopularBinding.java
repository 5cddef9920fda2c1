/*
 * Plain holder of a drag-dismiss root and four untyped slots. Readers must cast each Object slot
 * themselves, guided by kind.
 */
package app.databinding;

import android.view.View;

import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;

/**
 * Binding of a drag-dismiss list screen (the followers screen), its views in slots second to
 * fifth; kind tells which layout filled them.
 */
public final class DropPopularBinding {
    public final ElasticDragDismissFrameLayout root;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int kind;

    /**
     * fifth is taken as a View but stored as Object, so it too needs a cast when read. No slot is
     * checked for null.
     */
    public DropPopularBinding(ElasticDragDismissFrameLayout root, Object second, Object third, Object fourth, View fifth, int kind) {
        this.root = root;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    public ElasticDragDismissFrameLayout getRoot() {
        return root;
    }
}
