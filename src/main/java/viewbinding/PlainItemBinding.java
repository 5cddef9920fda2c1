/*
 * Holds a layout's root with its kind and one more view. Both views are typed Object so one class
 * can serve several layouts, and callers cast them by kind.
 */
package viewbinding;

/**
 * Merged binding of a layout whose root is its only view; kind 7 is the formation pitch, whose
 * root is the RecyclerView of its rows.
 */
public final class PlainItemBinding {
    public final int kind;
    public final Object root;
    public final Object recyclerView;

    public PlainItemBinding(Object root, int kind, Object recyclerView) {
        this.kind = kind;
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
