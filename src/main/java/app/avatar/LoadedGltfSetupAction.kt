/*
 * Wraps one setupLoadedGltf call with a fixed transform as a suspend function object; the scope
 * argument is unused.
 */
package app.avatar

import com.google.android.filament.utils.Mat4
import kotlinx.coroutines.CoroutineScope

internal class LoadedGltfSetupAction(
    private val sceneRenderer: ArSceneRenderer,
    private val transform: Mat4,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sceneRenderer.setupLoadedGltf(transform)
    }
}
