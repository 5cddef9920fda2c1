/*
 * Keeps its own copy of the given values and exposes them only by position, with indices() listing
 * the positions 0 to size minus 1.
 */
package script;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A list of script values, e.g. the statements of a block. */
public final class ScriptList implements ScriptValue {
    private final List<ScriptValue> items;

    public ScriptList(List<ScriptValue> items) {
        // Because the list is copied, later changes to the caller's list do not reach this one.
        this.items = new ArrayList<>(items);
    }

    /** The indices of the entries, in order. */
    public Iterator<Integer> indices() {
        // Builds a fresh list on every call, so an empty ScriptList yields an empty iterator.
        List<Integer> indices = new ArrayList<>(this.items.size());
        for (int i = 0; i < this.items.size(); i++)
            indices.add(i);
        return indices.iterator();
    }

    public ScriptValue get(int index) {
        return this.items.get(index);
    }
}
