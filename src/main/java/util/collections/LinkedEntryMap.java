/*
 * Keeps key-value entries in a doubly linked list in insertion order, with head and tail ends and
 * a size count kept by push and remove. Lookup scans from head, put never replaces an existing
 * value, and entries cannot be changed. Iterators returned by iterator() are registered in a
 * weak-keyed listener map, and remove notifies each live one before unlinking the node, so its
 * cursor can move off the removed entry. ForwardIterator walks from head to tail and
 * DescendingIterator from tail to head, and they share the cursor logic in NodeIterator.
 */
package util.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedEntryMap<K, V> implements Iterable<Map.Entry<K, V>> {

    public interface RemovalListener<K, V> {
        void onNodeRemoved(Node<K, V> node);
    }

    public static abstract class NodeIterator<K, V> implements Iterator, RemovalListener<K, V> {

        public Node<K, V> last;
        /**
         * upcoming is the node next() will return, and last is the final node of the walk.
         */
        public Node<K, V> upcoming;

        public NodeIterator(Node<K, V> from, Node<K, V> to) {
            this.last = to;
            this.upcoming = from;
        }

        public abstract Node<K, V> previousNode(Node<K, V> self);

        public abstract Node<K, V> nextNode(Node<K, V> self);

        @Override
        public final void onNodeRemoved(Node<K, V> node) {
            // Trace for a list a, b, c with upcoming b and last c: removing b moves upcoming to c,
            // and removing c moves last back to b, so the walk ends after b. Removing a node that
            // is both last and upcoming ends the walk.
            if (last == node) {
                if (node == upcoming) {
                    last = upcoming = null;
                }
            }
            if (last == node)
                last = nextNode(last);
            if (upcoming == node)
                upcoming = upcoming != last && last != null ? previousNode(upcoming) : null;
        }

        @Override
        public final boolean hasNext() {
            return upcoming != null;
        }

        @Override
        public final Object next() {
            Node<K, V> now = upcoming;
            // Advances only while the returned node is not last, so returning last leaves upcoming
            // null and hasNext false.
            upcoming = now != last && last != null ? previousNode(now) : null;
            return now;
        }
    }

    public static final class ForwardIterator<K, V> extends NodeIterator<K, V> {

        public ForwardIterator(Node<K, V> from, Node<K, V> to) {
            super(from, to);
        }

        /**
         * Named against its direction: in this forward walk previousNode follows next and nextNode
         * follows prev, which onNodeRemoved uses to pull last back toward head.
         */
        @Override
        public final Node<K, V> previousNode(Node<K, V> self) {
            return self.next;
        }

        @Override
        public final Node<K, V> nextNode(Node<K, V> self) {
            return self.prev;
        }
    }

    public static final class DescendingIterator<K, V> extends NodeIterator<K, V> {

        public DescendingIterator(Node<K, V> from, Node<K, V> to) {
            super(from, to);
        }

        @Override
        public final Node<K, V> previousNode(Node<K, V> self) {
            return self.prev;
        }

        @Override
        public final Node<K, V> nextNode(Node<K, V> self) {
            return self.next;
        }
    }

    /**
     * Starts before head. When its current node is removed it steps back to prev, and atStart
     * turns true again if that leaves it before head, so the next call restarts at head.
     */
    public final class HeadIterator implements Iterator, RemovalListener<K, V> {
        public Node<K, V> current;
        public boolean atStart = true;

        @Override
        public final void onNodeRemoved(Node<K, V> node) {
            if (node == current) {
                current = current.prev;
                atStart = current == null;
            }
        }

        @Override
        public final boolean hasNext() {
            return atStart ? head != null : (current != null && current.next != null);
        }

        @Override
        public final Object next() {
            if (atStart) {
                atStart = false;
                current = head;
            } else {
                current = current != null ? current.next : null;
            }
            return current;
        }
    }

    public static final class Node<K, V> implements Map.Entry<K, V> {

        public final K key;
        public final V value;

        public Node<K, V> prev, next;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public final K getKey() {
            return key;
        }

        @Override
        public final V getValue() {
            return value;
        }

        @Override
        public final V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final int hashCode() {
            // Key and value must be non-null, since both hashCode and equals call methods on them.
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public final String toString() {
            return key + "=" + value;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) return true;
            else if (!(obj instanceof Node)) return false;
            Node<?, ?> other = (Node<?, ?>) obj;
            return !(!key.equals(other.key) || !value.equals(other.value));
        }
    }

    public Node<K, V> head, tail;

    /**
     * Weak keys let iterators that are no longer referenced drop out without being unregistered.
     */
    public WeakHashMap<RemovalListener<K, V>, Boolean> listeners = new WeakHashMap<RemovalListener<K, V>, Boolean>();
    public int size = 0;

    public Node<K, V> findNode(K key) {
        Node<K, V> node = head;
        while (node != null) {
            // Stored keys must be non-null because equals is called on each node's key, and the
            // first match from head wins.
            if (node.key.equals(key))
                return node;
            node = node.next;
        }
        return null;
    }

    void push(Node<K, V> next) {
        size++;
        if (tail == null) {
            head = tail = next;
        } else {
            tail.next = next;
            next.prev = tail;
            tail = next;
        }
    }

    /**
     * An existing key keeps its old value, which is returned. Only a new key is appended at the
     * tail, and that call returns null.
     */
    public V put(K key, V value) {
        Node<K, V> found = findNode(key);
        if (found != null)
            return found.value;
        push(new Node<K, V>(key, value));
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        else if (!(obj instanceof LinkedEntryMap))
            return false;
        LinkedEntryMap other = (LinkedEntryMap<?, ?>) obj;
        // Sizes are compared first, so lists of different length fail without a walk. Entries are
        // then compared pairwise in order, so the same entries in another order are not equal.
        if (this.size != other.size)
            return false;
        Iterator<Map.Entry<K, V>> lefts = iterator();
        Iterator<Map.Entry<K, V>> rights = other.iterator();
        while (lefts.hasNext() && rights.hasNext()) {
            Map.Entry left = lefts.next();
            Object right = rights.next();
            if (left == null && right != null
                    || left != null && !left.equals(right))
                return false;
        }
        return !lefts.hasNext() && !rights.hasNext();
    }

    public V remove(K key) {
        Node<K, V> found = findNode(key);
        if (found == null)
            return null;
        size--;
        // Live iterators are told first so they can step past the removed node
        if (!listeners.isEmpty()) {
            for (RemovalListener<K, V> removalListener : listeners.keySet())
                removalListener.onNodeRemoved(found);
        }
        Node<K, V> prev = found.prev, next = found.next;
        if (prev != null) {
            prev.next = found.next;
        } else {
            this.head = next;
        }
        if (next != null) {
            next.prev = prev;
        } else {
            this.tail = prev;
        }
        // Clearing the removed node's links after the listeners have run keeps it from pointing
        // back into the list.
        found.next = found.prev = null;
        return found.value;
    }

    @Override
    public final int hashCode() {
        // A sum of entry hashes, so unlike equals the result does not depend on order.
        int hashCode = 0;
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext())
            hashCode += iterator.next().hashCode();
        return hashCode;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        // Every call, including those from equals, hashCode and toString, registers a new
        // iterator, so later removals reach it while it is still referenced.
        ForwardIterator<K, V> iterator = new ForwardIterator<>(head, tail);
        listeners.put(iterator, false);
        return iterator;
    }

    @Override
    public final String toString() {
        StringBuilder sb = android.support.v4.media.d_2.d("[");
        Iterator<Map.Entry<K, V>> iter = iterator();
        while (iter.hasNext()) {
            sb.append(iter.next().toString());
            if (iter.hasNext())
                sb.append(", ");
        }
        return sb.append("]").toString();
    }
}
