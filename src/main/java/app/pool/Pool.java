/*
 * Object-pool contract: acquire hands out a pooled instance, and release returns one and reports
 * whether it was kept.
 */
package app.pool;

public interface Pool<T> {

    boolean release(T t);

    T acquire();
}
