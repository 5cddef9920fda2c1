// Stand-in for Filament's com.google.android.filament.EntityManager (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament;

public class EntityManager {
    private static final EntityManager INSTANCE = new EntityManager();
    private int next = 1;

    public static EntityManager get() { return INSTANCE; }

    @Entity
    public synchronized int create() { return next++; }

    /**
     * Ignores the entity here; Filament's manager destroys it.
     */
    public void destroy(@Entity int entity) {}
}
