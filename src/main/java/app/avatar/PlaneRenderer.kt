package app.avatar

import androidx.fragment.app.FragmentActivity
import app.util.readAsset
import com.rensafen.tfc.R
import com.google.android.filament.Entity
import com.google.android.filament.EntityManager
import com.google.android.filament.IndexBuffer
import com.google.android.filament.Material
import com.google.android.filament.MaterialInstance
import com.google.android.filament.TextureSampler
import com.google.android.filament.VertexBuffer
import com.google.android.filament.textured.TextureType
import com.google.android.filament.textured.loadTexture
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer

/**
 * Holds the resources for rendering detected planes in an AR scene.
 *
 * This class creates the textured plane material instance, the shadow material, the vertex,
 * UV and index buffers, and an entity that is added to the viewer's scene.
 *
 * @param activity The application's current activity, used to access resources.
 * @param viewer The [ArSceneRenderer] instance, which provides access to the Filament engine and scene.
 */
class PlaneRenderer(activity: FragmentActivity, val viewer: ArSceneRenderer) {
    val textureMaterialInstance: MaterialInstance
    val shadowMaterial: Material

    val vertices: FloatBuffer
    val uvs: FloatBuffer
    val indices: ShortBuffer

    val vertexBuffer: VertexBuffer
    val indexBuffer: IndexBuffer

    @Entity
    val entity:Int

    init {

        // The material payload is read from the named asset file and must be compiled for the
        // engine's backend.
        readAsset(activity, "textured.filamat").let {
            textureMaterialInstance = Material.Builder()
                .payload(it, it.remaining())
                .build(viewer.engine)
                .createInstance()
                .apply {
                        val engine =  viewer.engine
                    val resource = activity.resources
                    val id =   R.drawable.sceneform_plane
                    // Anisotropic filtering keeps the plane texture sharp at the grazing angles
                    // floors are usually seen from.
                    setParameter("texture", loadTexture(engine, resource, id, TextureType.COLOR), TextureSampler().apply {
                        anisotropy = 8.0f
                    })
                    setParameter("alpha", 1.0f)
                }
        }

        shadowMaterial = readAsset(activity, "shadow.filamat").let {
            Material.Builder().payload(it, it.remaining()).build(viewer.engine)}

        // 1000 vertices × FLOAT4 × 4 bytes = 16000 bytes, in native order as Filament requires;
        // buffer 0 holds POSITION.
        vertices = ByteBuffer.allocateDirect(4 * 4 * 1000).order(ByteOrder.nativeOrder()).asFloatBuffer()
        // 1000 vertices × FLOAT2 × 4 bytes = 8000 bytes for UV0 in buffer 1.
        uvs = ByteBuffer.allocateDirect(4 * 2 * 1000).order(ByteOrder.nativeOrder()).asFloatBuffer()
        // 2994 = 998 × 3, which is the index count of a fan of 998 triangles over 1000 vertices;
        // this must match indexCount below.
        indices = ShortBuffer.allocate(2994)

        vertexBuffer = VertexBuffer.Builder()
            .vertexCount(1000)
            .bufferCount(2)
            .attribute(VertexBuffer.VertexAttribute.POSITION, 0, VertexBuffer.AttributeType.FLOAT4, 0, 0)
            .attribute(VertexBuffer.VertexAttribute.UV0, 1, VertexBuffer.AttributeType.FLOAT2, 0, 0)
            .build(viewer.engine)

        indexBuffer = IndexBuffer.Builder().indexCount(2994)
            .bufferType(IndexBuffer.Builder.IndexType.USHORT)
            .build(viewer.engine)

        entity = EntityManager.get().create()

        // The entity has no renderable component yet, so adding it to the scene draws nothing by
        // itself.
        viewer.scene.addEntity(entity)
    }


}
