package app.avatar

import android.app.Activity
import android.opengl.GLES11Ext
import android.opengl.GLES20
import androidx.fragment.app.FragmentActivity
import com.google.android.filament.Entity
import com.google.android.filament.EntityManager
import com.google.android.filament.MaterialInstance
import com.google.ar.core.Session

/**
 * Holds the state for rendering the camera's background in an AR scene.
 *
 * On creation it generates an external GL texture (GL_TEXTURE_EXTERNAL_OES) for the camera feed
 * and obtains the Filament [EntityManager]. The companion object holds the geometry of a
 * full-screen quad (positions, UVs and indices).
 *
 * @param activity The activity that owns this renderer.
 * @param viewer The main ArSceneRenderer instance.
 */
class BackgroundRenderer(activity: FragmentActivity, val viewer: ArSceneRenderer) {

    var arSession: Session? = null
    /** Display rotation in degrees (0, 90, 180 or 270). */
    var displayRotation: Int = 0
    /** Width and height of the camera image. */
    var imageDimensions: IntArray = IntArray(2)
    var cameraTextureId: Int = 0
    var materialInstance: MaterialInstance? = null
    var textureIds: IntArray

    @Entity
    var entity: Int = 0
    val entityManager: EntityManager

    val activity:Activity = activity

    val textureId: Int

    companion object {
        /**
         * Four corners in clip space, covering the whole screen as x and y run from -1 to 1.
         */
        val QUAD_VERTICES = floatArrayOf(
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
        )

        /**
         * UVs pair with QUAD_VERTICES by position, so corner (-1,-1) samples (0,0) and (1,1)
         * samples (1,1).
         */
        val QUAD_UVS = floatArrayOf(
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
        )

        /**
         * Two triangles sharing the 1–2 edge, 0-1-2 and 2-1-3, which together cover the quad.
         */
        val QUAD_INDICES = shortArrayOf(
            0,1,2,
            2,1,3
        )
    }

    init {
        val t = IntArray(1)
        // Needs a current GL context on this thread; the generated name is bound as an external
        // OES texture, the only target that can sample a camera feed.
        GLES20.glGenTextures(1, t, 0)

        textureId = t[0]

        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)

        entityManager = EntityManager.get()

        // Two slots, separate from textureId, which is the only texture generated here.
        textureIds = IntArray(2)
    }
}
