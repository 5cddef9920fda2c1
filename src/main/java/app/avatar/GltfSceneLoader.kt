/*
 * Every read goes through buffer, so a file that fails to load is skipped instead of raising an
 * error.
 */
package app.avatar

import app.repository.Result
import com.google.android.filament.utils.Mat4
import java.nio.Buffer

/**
 * Loads models and the resources they name through the buffer loader (app assets, data URIs or
 * the network, with its memory cache) into an [ArSceneRenderer].
 */
class GltfSceneLoader(private val bufferLoader: BufferResourceLoader2) : SceneLoader {

    /**
     * Any result other than Result.Success, an error included, gives null.
     */
    private suspend fun buffer(uri: String): Buffer? =
        (bufferLoader.loadBuffer(uri, true) as? Result.Success)?.value

    /** Loads the model at [gltfUrl], keyed by its url. */
    override suspend fun loadGltf(gltfUrl: String, arSceneRenderer: ArSceneRenderer) {
        // A model that cannot be read is skipped without notice.
        val buffer = buffer(gltfUrl) ?: return
        // Resources that the model names are read by their own uri; a resource that fails to load
        // reaches the renderer as null.
        arSceneRenderer.loadAsset(gltfUrl, buffer) { uri -> buffer(uri) }
    }

    /**
     * Loads each (asset key, model url) pair, reading the resources a model names from the urls
     * [transform] gives for them, then fits the loaded models into view under [rootTransform].
     */
    override suspend fun loadResources(
        downloads: List<Pair<String, String>>,
        resourceLoader: ArSceneRenderer,
        rootTransform: Mat4?,
        enableDracoDecoder: Boolean,
        transform: Function2<String, String, String?>
    ) {
        for ((key, url) in downloads) {
            val model = buffer(url) ?: continue
            // Resource uris are mapped through transform with the asset key; when transform
            // returns null, nothing is read.
            resourceLoader.loadAsset(key, model) { uri -> transform(key, uri)?.let { buffer(it) } }
        }
        // Runs once after the loop, even when every model was skipped.
        ArSceneRenderer.fitAssets(resourceLoader, rootTransform)
    }
}
