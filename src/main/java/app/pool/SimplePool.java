/*
 * Fixed-capacity, last-in-first-out pool backed by an array. size counts the occupied slots at the
 * front: release stores at index size, and acquire takes from index size - 1. The class has no
 * locking of its own; SynchronizedPool adds it.
 */
package app.pool;

import ll.y0_2;
import ll.z0_2;

public class SimplePool<T> implements Pool<T>, y0_2 {
    // Holds an Object[] for the pool; read as z0_2 by a()
    public final Object items;
    public int size;

    public SimplePool(int maxPoolSize) {
        // The capacity is fixed here and never grows, so zero or negative sizes are rejected up
        // front.
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        items = new Object[maxPoolSize];
    }

    @Override
    public final Object a() {
        ((z0_2) items).b(size).c.d = 5;
        return null;
    }

    @Override
    public boolean release(T instance) {
        // Identity scan over the occupied slots: releasing the same instance twice throws, so it
        // can never be handed out twice.
        for (int i = 0; i < size; i++) {
            if (((Object[]) items)[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        // When the pool is full the instance is not stored and false is returned. With capacity 2
        // and two pooled items, a third release returns false.
        if (size < ((Object[]) items).length) {
            ((Object[]) items)[size] = instance;
            size++;
            return true;
        }
        return false;
    }

    @Override
    public T acquire() {
        if (size > 0) {
            final Object[] items2 = (Object[]) items;
            final int lastPooledIndex = size - 1;
            @SuppressWarnings("unchecked")
            final T instance = (T) items2[lastPooledIndex];
            ((Object[]) items)[lastPooledIndex] = null;
            size--;
            return instance;
        }
        // An empty pool returns null, and the caller has to create a new instance.
        return null;
    }
}
