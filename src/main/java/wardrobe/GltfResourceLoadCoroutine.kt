/*
 * Reloads glTF resources into the scene renderer with interaction paused. It shows loading and
 * stops frame callbacks, touch handling and rotation, then loads the files through gltfHelper, and
 * restores those three only if the coroutine is still active.
 */
package wardrobe

import app.avatar.ArSceneRenderer
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

private suspend fun WardrobeFragment.gltfResourceLoadCoroutine(
    useCachedModel: Boolean,
    resourceLoader: ArSceneRenderer,
    gltfFileNames: List<Pair<String, String>>,
    createIndirectLight: Boolean,
    transformToUnitCube: (String, String) -> String
) {
    buttonsDirty = true
    // If the coroutine was already cancelled, nothing is paused or loaded.
    if (coroutineContext.isActive) {
        setLoading(buttonsDirty)
        choreographer.removeFrameCallback(frameCallback)
        getBinding()?.surfaceView?.setOnTouchListener(null)
        if (useCachedModel) {
            resourceLoader.clearModel()
        }
        rotationAnimator.pause()
        try {
            gltfHelper.loadResources(
                gltfFileNames,
                resourceLoader,
                avatarMatrix,
                createIndirectLight,
                transformToUnitCube
            )
        } catch (e: Exception) {
        }
        // After a cancellation during loading, the touch listener, frame callback and rotation
        // stay off.
        if (coroutineContext.isActive) {
            attachTouchListener()
            choreographer.postFrameCallback(frameCallback)
            rotationAnimator.resume()
        }
    }
}
