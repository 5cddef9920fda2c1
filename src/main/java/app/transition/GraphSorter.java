/*
 * Orders the nodes of a dependency graph so each node follows its dependencies. It uses
 * depth-first search over a SimpleMap from node to an ArrayList of dependencies and throws on
 * cycles.
 */
package app.transition;

import android.view.View;
import android.view.ViewGroup;

import app.pool.SimplePool;

import collection.SimpleMap;

import java.util.ArrayList;
import java.util.HashSet;

public final class GraphSorter {

    public final Object pool;
    public final Object graph;
    public final Object sorted;
    public final Object visiting;

    public final int kind;

    /**
     * In this constructor, pool takes the ViewGroup and the two views go into sorted and visiting.
     * visitNode uses only its arguments and graph, which must then be a SimpleMap.
     */
    public GraphSorter(ViewGroup viewGroup, Object obj, View view, View view2, int i) {
        this.kind = i;
        this.graph = obj;
        this.sorted = view;
        this.visiting = view2;
        this.pool = viewGroup;
    }

    // Depth-first visit: a node's dependencies are added to the result before the node itself.
    public final void visitNode(Object obj, ArrayList arrayList, HashSet hashSet) {
        // Nodes already placed return at once, so a shared dependency appears only once; contains
        // is a linear scan of the result.
        if (arrayList.contains(obj)) {
            return;
        }
        // A node still on the current path means a cycle. With A->[B] and B->[A], visiting A then
        // B reaches A again and throws.
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        ArrayList arrayList2 = (ArrayList) ((SimpleMap) this.graph).getOrDefault(obj, null);
        if (arrayList2 != null) {
            for (int i = 0; i < arrayList2.size(); i++) {
                visitNode(arrayList2.get(i), arrayList, hashSet);
            }
        }
        // Removing the node before adding it lets a later path reach it without a false cycle. For
        // example, A->[B] and B->[C] yields [C, B, A].
        hashSet.remove(obj);
        arrayList.add(obj);
    }

    public GraphSorter() {
        this.kind = 0;
        this.pool = new SimplePool(10);
        this.graph = new SimpleMap();
        this.sorted = new ArrayList();
        this.visiting = new HashSet();
    }
}
