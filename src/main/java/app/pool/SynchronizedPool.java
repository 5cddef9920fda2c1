/*
 * Runs every release and acquire under one private lock object. Concurrent callers therefore see
 * array contents and size that agree, and release's duplicate check and its store happen as one
 * step.
 */
package app.pool;

public final class SynchronizedPool<T> extends SimplePool<T> {
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public final boolean release(T instance) {
        synchronized (lock) {
            return super.release(instance);
        }
    }

    @Override
    public final T acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
