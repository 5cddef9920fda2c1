/*
 * Adds a HashMap from key to node on top of LinkedEntryMap, so findNode is a hash lookup instead
 * of a scan from head. put and remove update this index alongside the list.
 */
package util.collections;

import java.util.HashMap;

public final class HashLinkedMap<K, V> extends LinkedEntryMap<K, V> {

    public HashMap<K, Node<K, V>> index = new HashMap<K, Node<K, V>>();

    @Override
    public final Node<K, V> findNode(K key) {
        return index.get(key);
    }

    @Override
    public final V put(K key, V value) {
        Node<K, V> found = findNode(key);
        if (found != null)
            return found.value;
        Node<K, V> node = new Node<K, V>(key, value);
        push(node);
        index.put(key, node);
        return null;
    }

    @Override
    public final V remove(K key) {
        V removed = super.remove(key);
        index.remove(key);
        return removed;
    }


}
