package app.avatar

import com.google.android.filament.gltfio.FilamentAsset
import java.nio.Buffer
import kotlin.jvm.internal.Ref

/**
 * Creates a glTF asset from a JSON buffer with the renderer's asset loader and stores it in [assetRef].
 */
class AssetFromJsonContinuation(val assetRef: Ref.ObjectRef<FilamentAsset?>, val viewer: ArSceneRenderer, val jsonBuffer: Buffer) : Function0<Unit> {
    override fun invoke() {
        // Leaves the result in assetRef, since invoke returns Unit and the caller reads the asset
        // from there.
        assetRef.element = viewer.assetLoader.createAssetFromJson(jsonBuffer)
    }
}
