/*
 * Extends ArSceneRenderer with one setup step that fits every loaded asset under the transform
 * before any asset's entities are added to the scene.
 */
package app.avatar

import com.google.android.filament.utils.Mat4

/**
 * Fits the loaded models under [transform] and adds their entities to the scene.
 */
fun ArSceneRenderer.setupLoadedGltf(transform: Mat4) {
    ArSceneRenderer.fitAssets(this, transform)
    getAssets().forEach { addAssetEntities(it) }
}
