/*
 * A plain holder whose root, int kind and text view are all fixed at construction. When built with
 * the same view twice, root and textView refer to one object.
 */
package app.ui.binding;

import android.view.View;

/**
 * Binding of the shop details' section title (item_list_tag_separator), a lone text view. It is the
 * view-binding half of the merged app.handlers.TagBinding, built as TagBinding(view, kind, view).
 */
public final class TagSeparatorBinding {
    public final View root;
    public final int kind;
    public final View textView;

    public TagSeparatorBinding(View root, int kind, View textView) {
        this.root = root;
        this.kind = kind;
        this.textView = textView;
    }
}
