// Stand-in for Filament's com.google.android.filament.Engine (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament;

public class Engine {
    public enum Backend { DEFAULT, OPENGL, VULKAN, METAL, NOOP }

    private final TransformManager transformManager = new TransformManager();
    private final RenderableManager renderableManager = new RenderableManager();
    private final LightManager lightManager = new LightManager();

    public static Engine create() { return new Engine(); }
    /**
     * Backend and shared context are ignored here; Filament uses them to create the native engine.
     */
    public static Engine create(Backend backend) { return new Engine(); }
    public static Engine create(Object sharedContext) { return new Engine(); }

    public Renderer createRenderer() { return new Renderer(); }
    public Scene createScene() { return new Scene(); }
    public Camera createCamera(@Entity int entity) { return new Camera(entity); }
    public View createView() { return new View(); }
    public SwapChain createSwapChain(Object surface) { return new SwapChain(); }

    /**
     * Destroy calls do nothing here; Filament frees the native object.
     */
    public void destroySwapChain(SwapChain swapChain) {}
    public void destroyRenderer(Renderer renderer) {}
    public void destroyView(View view) {}
    public void destroyScene(Scene scene) {}
    public void destroyCameraComponent(@Entity int entity) {}
    public void destroyEntity(@Entity int entity) {}
    public void destroyMaterialInstance(MaterialInstance instance) {}
    public void destroyMaterial(Material material) {}
    public void destroyTexture(Texture texture) {}
    public void destroyStream(Stream stream) {}
    public void destroyVertexBuffer(VertexBuffer buffer) {}
    public void destroyIndexBuffer(IndexBuffer buffer) {}
    public void destroy() {}
    public void flushAndWait() {}

    public TransformManager getTransformManager() { return transformManager; }
    public RenderableManager getRenderableManager() { return renderableManager; }
    public LightManager getLightManager() { return lightManager; }
    public EntityManager getEntityManager() { return EntityManager.get(); }
}
