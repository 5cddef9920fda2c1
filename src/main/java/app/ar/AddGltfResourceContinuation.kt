/*
 * Loads an environment asset and then the given glTF resources into the renderer while the
 * fragment's frame callback is detached. An exception from either load is caught and shown through
 * the fragment's error state.
 */
package app.ar

import app.avatar.ArSceneRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun addGltfResourceToModelViewer(
    scope: CoroutineScope,
    fragment: ArFragment,
    surface: ArSceneRenderer,
    resources: List<Pair<String, String>>,
    getResource: (String, String) -> String?
) {
    if (!scope.isActive) {
        return
    }
    // Rendering is paused while the light and model resources load
    val choreographer = fragment.choreographer
    choreographer?.removeFrameCallback(fragment.frameCallback)
    try {
        fragment.gltfHelper.loadGltf("file:///android_asset/env/tfc_hdr_ibl.ktx", surface)
        fragment.gltfHelper.loadResources(resources, surface, null, true, getResource)
    } catch (e: Exception) {
        fragment.showError()
    }
    // The callback is reposted even after a failed load, but not once the scope is cancelled.
    if (scope.isActive) {
        fragment.choreographer?.postFrameCallback(fragment.frameCallback)
    }
}
