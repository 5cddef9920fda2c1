/*
 * Loads the glTF at skyBoxPath into the renderer through sceneHelper.
 */
package wardrobe

import app.avatar.ArSceneRenderer

private suspend fun WardrobeFragment.loadSkyBoxBitmapCoroutine(skyBoxPath: String, resourceLoader: ArSceneRenderer) {
    sceneHelper.loadGltf(skyBoxPath, resourceLoader)
}
