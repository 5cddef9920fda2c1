package app.avatar

import com.google.android.filament.utils.Mat4

/**
 * An interface for loading glTF/GLB models and their resources into the renderer.
 *
 * @see ArSceneRenderer
 */
interface SceneLoader {
    /**
     * Loads a glTF model into the renderer.
     *
     * @param gltfUrl The URL of the glTF or GLB file to load.
     * @param arSceneRenderer The [ArSceneRenderer] instance to which the model will be loaded.
     */
    suspend fun loadGltf(
        gltfUrl: String,
        arSceneRenderer: ArSceneRenderer
    )

    /**
     * Loads a list of models and their resources into the renderer.
     *
     * @param downloads Pairs of strings describing the models to load.
     * @param resourceLoader The [ArSceneRenderer] instance to which the resources will be loaded.
     * @param rootTransform The root transform applied to the loaded models.
     * @param enableDracoDecoder A flag passed on to the loading.
     * @param transform A function combining two strings into one.
     */
    suspend fun loadResources(
        downloads: List<Pair<String, String>>,
        resourceLoader: ArSceneRenderer,
        rootTransform : Mat4?,
        enableDracoDecoder : Boolean,
        transform: Function2<String, String, String?>
    )
}
