// Stand-in for Filament's com.google.android.filament.Scene (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament;

import java.util.LinkedHashSet;
import java.util.Set;

public class Scene {
    private Skybox skybox;
    private final Set<Integer> entities = new LinkedHashSet<>();

    public Skybox getSkybox() { return skybox; }
    public void setSkybox(Skybox skybox) { this.skybox = skybox; }
    public void addEntity(@Entity int entity) { entities.add(entity); }
    public void addEntities(@Entity int[] list) { for (int e : list) entities.add(e); }
    public void removeEntity(@Entity int entity) { entities.remove(entity); }
    public void removeEntities(@Entity int[] list) { for (int e : list) entities.remove(e); }
    public int getEntityCount() { return entities.size(); }
}
