/*
 * Runs a camera-based AR screen: ARCore session frames drive a Filament scene that draws the
 * camera image, the detected planes and the loaded outfit. The constructor builds an offscreen EGL
 * context, the permission launcher and a Choreographer frame loop. onCreateView builds the
 * binding, and onFinish wires gestures and creates the engine and renderers. showArContent
 * attaches the ARCore session and starts the loop. Each frame updates the session, sets up the
 * camera background on the first frame, then syncs the camera projection and pose. Planes are
 * redrawn until the scene renderer has an anchor, and then the scene is rendered. onDestroyView
 * closes the session and releases the Filament and EGL objects.
 */
package app.ar

import android.Manifest
import android.animation.ValueAnimator
import android.hardware.camera2.CameraManager
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLExt
import android.opengl.Matrix
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.ui.CallbackAnimatorListener
import app.animation.FadeUpdateListener
import app.ui.fadeOut
import app.avatar.ArSceneRenderer
import app.avatar.ArSessionManager
import app.avatar.BackgroundRenderer
import app.avatar.PixelCopyHelper
import app.avatar.PlaneRenderer
import app.avatar.SceneLoader
import app.error.PresenterContract
import serialization.DragGesture
import serialization.Gesture
import serialization.TransformationSystem
import serialization.GestureRecognizer
import serialization.ScaleGesture
import serialization.TapGesture
import app.util.ActivityLauncher
import app.math.Float2Array
import app.platform.ExternalFileHelper
import app.platform.FileUriProvider
import app.model.item.Outfit
import app.ui.binding.ArBinding
import app.util.readAsset
import app.util.toFloatBuffer
import com.rensafen.tfc.R
import com.google.android.filament.Box
import com.google.android.filament.Engine
import com.google.android.filament.IndexBuffer
import com.google.android.filament.Material
import com.google.android.filament.MaterialInstance
import com.google.android.filament.RenderableManager
import com.google.android.filament.Stream
import com.google.android.filament.Texture
import com.google.android.filament.TextureSampler
import com.google.android.filament.VertexBuffer
import com.google.ar.core.Frame
import com.google.ar.core.Plane
import com.google.ar.core.Session
import com.google.ar.core.TrackingState
import java.nio.ShortBuffer
import kotlin.math.roundToInt

/**
 * View side of the AR presenter pair; the presenter and the helper fields are lateinit and must be
 * set before the callbacks that use them run.
 */
class ArFragment() : ArFragmentBase<ArView, ArPresenter>(), ArView {

    override lateinit var presenter: ArPresenter
    lateinit var sceneLoader: SceneLoader
    lateinit var pixelCopyHelper: PixelCopyHelper
    lateinit var fileUriProvider: FileUriProvider
    lateinit var externalFileHelper: ExternalFileHelper

    /**
     * Created once in the constructor and handed to Engine.create in onFinish, so the Filament
     * engine shares this context; it is destroyed in onDestroyView.
     */
    private val eglContext: EGLContext
    /**
     * Registered in the constructor because activity-result launchers must be registered before
     * the fragment is created; the grant map goes straight to the presenter.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * One callback object reused for every post and remove, so removeFrameCallback in onPause can
     * find the pending post.
     */
    internal val frameCallback: Choreographer.FrameCallback
    /**
     * Set in onCreateView; later code dereferences it with !!, so it must not run before the view
     * exists.
     */
    @JvmField
    var binding: ArBinding? = null
    /**
     * Created in onFinish; owns the ARCore session that showArContent copies into session.
     */
    private var sessionManager: ArSessionManager? = null
    private var backgroundRenderer: BackgroundRenderer? = null
    /**
     * Null until onFinish, so posting the frame loop before then does nothing.
     */
    internal var choreographer: Choreographer? = null
    /**
     * Set only in showArContent; while null the frame loop reposts itself but skips all work.
     */
    private var session: Session? = null
    @JvmField
    var arSceneRenderer: ArSceneRenderer? = null
    private var planeRenderer: PlaneRenderer? = null
    /**
     * Last ARCore frame; its being null marks the next frame as the first, which triggers the
     * one-time surface and background setup.
     */
    private var frame: Frame? = null
    /**
     * Despite its name, this turns true as soon as the permission request is launched, whatever
     * the user answers, so the prompt is launched at most once.
     */
    @JvmField
    var isCameraAllowed: Boolean = false
    /**
     * Marks that onResume must restart the session and the frame loop after a pause.
     */
    private var resumedFromPause: Boolean = false

    init {
        // Off-screen 1x1 pbuffer context, shared with the Filament engine
        val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        // Major and minor version outputs are not needed, so null arrays are passed.
        EGL14.eglInitialize(display, null, 0, null, 0)
        val configs = arrayOfNulls<EGLConfig>(1)
        EGL14.eglChooseConfig(
            display,
            intArrayOf(EGL14.EGL_RENDERABLE_TYPE, EGLExt.EGL_OPENGL_ES3_BIT_KHR, EGL14.EGL_NONE),
            0,
            configs,
            0,
            1,
            intArrayOf(0),
            0,
        )
        // EGL_NO_CONTEXT as share context makes this a standalone ES 3 context; the attribute list
        // requests client version 3 to match the ES3 config bit.
        val context = EGL14.eglCreateContext(
            display,
            configs[0],
            EGL14.EGL_NO_CONTEXT,
            intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE),
            0,
        )
        val surface = EGL14.eglCreatePbufferSurface(
            display,
            configs[0],
            intArrayOf(EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE),
            0,
        )
        // Making the context current on the constructing thread is required before Filament can
        // share it; failure aborts fragment construction with an exception.
        if (!EGL14.eglMakeCurrent(display, surface, surface, context)) {
            throw Exception("Error creating EGL Context")
        }
        eglContext = context

        // Launched from showPermissionPrompt; the callback receives the map of permission to
        // granted flag.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            presenter.onRequestPermissionResult(it)
        }

        // Runs on the Choreographer thread roughly every 16 ms while posted; all ARCore and
        // Filament work for a frame happens here in a fixed order.
        frameCallback = object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                // Reposted before any other work, so an early return or null session still keeps
                // the loop alive until onPause removes it.
                choreographer?.postFrameCallbackDelayed(this, 16L)
                // Session.update blocks until a new camera frame is ready and also latches the
                // camera texture bound in showArContent.
                val currentSession = session ?: return
                val currentFrame = currentSession.update()
                // Computed before frame is overwritten, so only the first frame after frame was
                // null takes the setup branch.
                val isFirstFrame = frame == null
                frame = currentFrame
                arSceneRenderer?.arFrame = currentFrame

                if (isFirstFrame) {
                    // Fit the surface to the camera image aspect ratio at full display height
                    val resizeRenderer = backgroundRenderer
                    if (resizeRenderer != null) {
                        val surfaceView = binding!!.surfaceView
                        val imageDimensions = currentFrame.camera.textureIntrinsics.imageDimensions
                        val metrics = DisplayMetrics()
                        val display = if (Build.VERSION.SDK_INT >= 30) {
                            resizeRenderer.activity.display
                        } else {
                            resizeRenderer.activity.windowManager.defaultDisplay
                        }
                        display!!.getRealMetrics(metrics)
                        val rotation = display.rotation
                        val heightPixels = metrics.heightPixels
                        // Converts the Surface rotation constant into degrees; any other value
                        // aborts the frame with an exception.
                        resizeRenderer.displayRotation = when (rotation) {
                            0 -> 0
                            1 -> 90
                            2 -> 180
                            3 -> 270
                            else -> throw Exception("Invalid Display Rotation")
                        }
                        // Keeps the camera aspect at full display height. Example: imageDimensions
                        // [1920, 1080] and heightPixels 2400 give 1080 / (1920 / 2400) = 1350
                        // pixels wide.
                        val width = (imageDimensions[1] / (imageDimensions[0].toFloat() / heightPixels)).roundToInt()
                        val params = surfaceView.layoutParams as ConstraintLayout.LayoutParams
                        params.width = width
                        params.height = heightPixels
                        surfaceView.layoutParams = params
                        // ARCore gets the same rotation and size as the resized surface, so its
                        // projection and texture mapping match what is drawn.
                        resizeRenderer.arSession?.setDisplayGeometry(rotation, width, heightPixels)
                    }

                    // Camera background quad fed by the external camera texture
                    val setupRenderer = backgroundRenderer
                    if (setupRenderer != null) {
                        val camera = currentFrame.camera
                        val imageDimensions = camera.textureIntrinsics.imageDimensions
                        setupRenderer.imageDimensions = imageDimensions
                        // Wraps the GL texture that ARCore writes camera images into as a Filament
                        // stream sized to the camera image.
                        val stream = Stream.Builder()
                            .stream(setupRenderer.cameraTextureId.toLong())
                            .width(setupRenderer.imageDimensions[0])
                            .height(setupRenderer.imageDimensions[1])
                            .build(setupRenderer.viewer.engine)
                        // The quad material is loaded from the flat.filamat asset; the parameters
                        // set below, cameraTexture and uvTransform, must exist in that material.
                        val buffer = readAsset(setupRenderer.activity, "flat.filamat")
                        val instance = Material.Builder()
                            .payload(buffer, buffer.remaining())
                            .build(setupRenderer.viewer.engine)
                            .createInstance()
                        // Imports the same GL texture id as an external sampler and binds the
                        // stream, so each session update shows up without copying.
                        val texture = Texture.Builder()
                            .importTexture(setupRenderer.cameraTextureId.toLong())
                            .sampler(Texture.Sampler.SAMPLER_EXTERNAL)
                            .format(Texture.InternalFormat.RGB8)
                            .build(setupRenderer.viewer.engine)
                        texture.setExternalStream(setupRenderer.viewer.engine, stream)
                        instance.setParameter(
                            "cameraTexture",
                            texture,
                            TextureSampler(
                                TextureSampler.MinFilter.LINEAR,
                                TextureSampler.MagFilter.LINEAR,
                                TextureSampler.WrapMode.CLAMP_TO_EDGE,
                            ),
                        )
                        val identity = FloatArray(16)
                        Matrix.setIdentityM(identity, 0)
                        // An identity transform as a start value; it is replaced below once the
                        // quad exists.
                        instance.setParameter("uvTransform", MaterialInstance.FloatElement.FLOAT4, identity, 0, 4)
                        setupRenderer.materialInstance = instance
                        setupRenderer.entity = setupRenderer.entityManager.create()

                        // Two buffers: slot 0 holds the quad positions and slot 1 its UVs, both
                        // two floats per vertex and four vertices.
                        val vertexBuffer = VertexBuffer.Builder()
                            .vertexCount(4)
                            .bufferCount(2)
                            .attribute(VertexBuffer.VertexAttribute.POSITION, 0, VertexBuffer.AttributeType.FLOAT2, 0, 0)
                            .attribute(VertexBuffer.VertexAttribute.UV0, 1, VertexBuffer.AttributeType.FLOAT2, 0, 0)
                            .build(setupRenderer.viewer.engine)
                        vertexBuffer.setBufferAt(setupRenderer.viewer.engine, 0, BackgroundRenderer.QUAD_VERTICES.toFloatBuffer())
                        vertexBuffer.setBufferAt(setupRenderer.viewer.engine, 1, BackgroundRenderer.QUAD_UVS.toFloatBuffer())

                        val indexBuffer = IndexBuffer.Builder()
                            .indexCount(6)
                            .bufferType(IndexBuffer.Builder.IndexType.USHORT)
                            .build(setupRenderer.viewer.engine)
                        val engine = setupRenderer.viewer.engine
                        // The indices are put into a six-slot buffer and rewound so setBuffer
                        // reads them from position 0.
                        val indices = ShortBuffer.allocate(6)
                        indices.put(BackgroundRenderer.QUAD_INDICES)
                        indices.rewind()
                        indexBuffer.setBuffer(engine, indices)

                        // Culling and shadows are off so the full-screen quad is always drawn and
                        // never shades the scene.
                        RenderableManager.Builder(1)
                            .castShadows(false)
                            .receiveShadows(false)
                            .culling(false)
                            .geometry(0, RenderableManager.PrimitiveType.TRIANGLES, vertexBuffer, indexBuffer)
                            .material(0, setupRenderer.materialInstance!!)
                            .build(setupRenderer.viewer.engine, setupRenderer.entity)

                        // Rotate the camera image by 90 degrees around the texture center
                        val materialInstance = setupRenderer.materialInstance!!
                        // Translate to (0.5, 0.5), rotate 90 degrees about -z, then translate
                        // back. Example: UV (0, 0) becomes (-0.5, -0.5), then (-0.5, 0.5), then
                        // (0, 1).
                        val start = FloatArray(16)
                        Matrix.setIdentityM(start, 0)
                        val centered = FloatArray(16)
                        Matrix.translateM(centered, 0, start, 0, 0.5f, 0.5f, 0.0f)
                        val rotated = FloatArray(16)
                        Matrix.rotateM(rotated, 0, centered, 0, 90.0f, 0.0f, 0.0f, -1.0f)
                        val uvTransform = FloatArray(16)
                        Matrix.translateM(uvTransform, 0, rotated, 0, -0.5f, -0.5f, 0.0f)
                        materialInstance.setParameter("uvTransform", MaterialInstance.FloatElement.FLOAT4, uvTransform, 0, 4)
                        // The surface stays hidden until this setup is done, and is shown right
                        // after it.
                        setupRenderer.viewer.scene.addEntity(setupRenderer.entity)
                    }
                    binding!!.surfaceView.visibility = View.VISIBLE
                }

                val bgRenderer = backgroundRenderer
                if (bgRenderer != null) {
                    // The same rotated UV transform is sent again on every frame, and the entity
                    // is added to the scene each time.
                    if (bgRenderer.arSession != null) {
                        val materialInstance = bgRenderer.materialInstance
                        if (materialInstance != null) {
                            val start = FloatArray(16)
                            Matrix.setIdentityM(start, 0)
                            val centered = FloatArray(16)
                            Matrix.translateM(centered, 0, start, 0, 0.5f, 0.5f, 0.0f)
                            val rotated = FloatArray(16)
                            Matrix.rotateM(rotated, 0, centered, 0, 90.0f, 0.0f, 0.0f, -1.0f)
                            val uvTransform = FloatArray(16)
                            Matrix.translateM(uvTransform, 0, rotated, 0, -0.5f, -0.5f, 0.0f)
                            materialInstance.setParameter("uvTransform", MaterialInstance.FloatElement.FLOAT4, uvTransform, 0, 4)
                        }
                        bgRenderer.viewer.scene.addEntity(bgRenderer.entity)
                    }
                    val filamentCamera = bgRenderer.viewer.camera
                    val projection = FloatArray(16)
                    // ARCore builds the projection matrix with near 0.005 and far 1000; Filament
                    // takes a double array, so it is copied element by element.
                    currentFrame.camera.getProjectionMatrix(projection, 0, 0.005f, 1000.0f)
                    val projectionDouble = DoubleArray(16)
                    for (i in 0 until 16) {
                        projectionDouble[i] = projection[i].toDouble()
                    }
                    // The near and far values given to Filament are separate from those used to
                    // build the matrix above.
                    filamentCamera.setCustomProjection(projectionDouble, 0.10000000149011612, 30.0)
                    // The display-oriented pose is used as the Filament camera's model matrix, so
                    // the virtual camera follows the device.
                    val displayOrientedPose = currentFrame.camera.displayOrientedPose
                    val modelMatrix = FloatArray(16)
                    displayOrientedPose.toMatrix(modelMatrix, 0)
                    bgRenderer.viewer.camera.setModelMatrix(modelMatrix)
                }

                val renderer = arSceneRenderer
                // Planes are rebuilt only until the scene renderer has an anchor; after that the
                // else branch removes the plane entity.
                if (renderer != null && !renderer.hasAnchor) {
                    val planes = planeRenderer
                    if (planes != null) {
                        // Merged planes are replaced by the plane that subsumed them, duplicates
                        // are dropped by the set, and only tracking planes remain.
                        val trackingPlanes = currentSession.getAllTrackables(Plane::class.java)
                            .map { it.subsumedBy ?: it }
                            .toSet()
                            .filter { it.trackingState == TrackingState.TRACKING }
                        if (trackingPlanes.isNotEmpty()) {
                            // Sorting by a boolean puts false first, so upward-facing horizontal
                            // planes come before all others.
                            val sortedPlanes = trackingPlanes.sortedBy { it.type != Plane.Type.HORIZONTAL_UPWARD_FACING }
                            val firstNonUpwardIndex = sortedPlanes.indexOfFirst { it.type != Plane.Type.HORIZONTAL_UPWARD_FACING }
                            // Index count of the geometry drawn with the shadow material
                            var shadowIndexCount: Int? = null
                            // All three shared buffers are rewound so this frame overwrites them
                            // from the start; their positions then count what was written.
                            planes.vertices.rewind()
                            planes.uvs.rewind()
                            planes.indices.rewind()
                            var maxZ = Float.NEGATIVE_INFINITY
                            var vertexOffset = 0
                            var indexCount = 0
                            var maxX = Float.NEGATIVE_INFINITY
                            var minZ = Float.POSITIVE_INFINITY
                            var minX = Float.POSITIVE_INFINITY
                            var minY = Float.POSITIVE_INFINITY
                            var maxY = Float.NEGATIVE_INFINITY
                            for (planeIndex in sortedPlanes.indices) {
                                val plane = sortedPlanes[planeIndex]
                                // Marks where the non-upward planes start, so geometry 1 below
                                // covers only upward-facing planes. If every plane is
                                // upward-facing the index stays -1 and the count stays null.
                                if (planeIndex == firstNonUpwardIndex) {
                                    shadowIndexCount = indexCount
                                }
                                val polygon = plane.polygon
                                val centerPose = plane.centerPose
                                val planeMatrix = FloatArray(16)
                                centerPose.toMatrix(planeMatrix, 0)
                                // The polygon holds x, z pairs in plane space; each pair becomes a
                                // four-float point (x, 0, z, 1). Example: 10 polygon floats make 5
                                // vertices and 20 floats.
                                val vertexFloatCount = polygon.capacity() / 2 * 4
                                val worldVertices = FloatArray(vertexFloatCount)
                                val localPoint = FloatArray(4)
                                localPoint[1] = 0.0f
                                localPoint[3] = 1.0f
                                // Rewound because the polygon buffer may already have been read.
                                polygon.rewind()
                                for (i in 0 until vertexFloatCount step 4) {
                                    localPoint[0] = polygon.get()
                                    localPoint[2] = polygon.get()
                                    Matrix.multiplyMV(worldVertices, i, planeMatrix, 0, localPoint, 0)
                                }

                                // Triangle fan around the first vertex of the polygon
                                val vertexCount = vertexFloatCount / 4
                                // A fan over n vertices gives n - 2 triangles. Example: 5 vertices
                                // at offset 10 give (10,11,12), (10,12,13), (10,13,14), which is 9
                                // indices.
                                val triangleCount = vertexCount - 2
                                val planeIndexCount = triangleCount * 3
                                val planeIndices = ShortArray(planeIndexCount)
                                for (triangle in 0 until triangleCount) {
                                    val base = triangle * 3
                                    planeIndices[base + 0] = vertexOffset.toShort()
                                    val first = vertexOffset + triangle
                                    planeIndices[base + 1] = (first + 1).toShort()
                                    planeIndices[base + 2] = (first + 2).toShort()
                                }
                                vertexOffset += vertexCount
                                // When the running vertex total passes 1000, the loop stops before
                                // writing this plane; the planes written earlier are still drawn.
                                if (vertexOffset > 1000) {
                                    break
                                }
                                val newIndexCount = indexCount + planeIndexCount
                                // The same rule applies to indices: a plane that would push the
                                // total past 2994 is not written, and indexCount keeps the earlier
                                // total.
                                if (newIndexCount > 2994) {
                                    break
                                }
                                // Grows the world-space bounds only with planes that are actually
                                // written; these bounds feed the bounding box below.
                                for (i in 0 until vertexFloatCount step 4) {
                                    minX = Math.min(worldVertices[i + 0], minX)
                                    maxX = Math.max(worldVertices[i + 0], maxX)
                                    minY = Math.min(worldVertices[i + 1], minY)
                                    maxY = Math.max(worldVertices[i + 1], maxY)
                                    minZ = Math.min(worldVertices[i + 2], minZ)
                                    maxZ = Math.max(worldVertices[i + 2], maxZ)
                                }
                                planes.vertices.put(worldVertices)
                                val uvBuffer = planes.uvs
                                val planeUvs: Float2Array
                                // Vertical planes take UVs from their plane-space polygon
                                // coordinates; x is scaled by 10 and the second coordinate by 5.
                                if (plane.type == Plane.Type.VERTICAL) {
                                    val verticalPolygon = plane.polygon
                                    planeUvs = Float2Array(FloatArray(verticalPolygon.capacity()))
                                    verticalPolygon.rewind()
                                    for (i in 0 until planeUvs.data.size / 2) {
                                        val u = verticalPolygon.get() * 10.0f
                                        val v = verticalPolygon.get() * 5.0f
                                        planeUvs.data[i * 2 + 0] = u
                                        planeUvs.data[i * 2 + 1] = v
                                    }
                                } else {
                                    planeUvs = Float2Array(FloatArray(vertexCount * 2))
                                    for (i in 0 until planeUvs.data.size / 2) {
                                        val u = worldVertices[i * 4 + 0] * 10.0f
                                        val v = worldVertices[i * 4 + 2] * 5.0f
                                        planeUvs.data[i * 2 + 0] = u
                                        planeUvs.data[i * 2 + 1] = v
                                    }
                                }
                                uvBuffer.put(planeUvs.data)
                                planes.indices.put(planeIndices)
                                indexCount = newIndexCount
                            }

                            // capacity minus remaining is the number of elements written since the
                            // rewind; rewinding then lets Filament read from 0 up to that count.
                            val vertexFloats = planes.vertices.capacity() - planes.vertices.remaining()
                            planes.vertices.rewind()
                            planes.vertexBuffer.setBufferAt(planes.viewer.engine, 0, planes.vertices, 0, vertexFloats)
                            val uvFloats = planes.uvs.capacity() - planes.uvs.remaining()
                            planes.uvs.rewind()
                            planes.vertexBuffer.setBufferAt(planes.viewer.engine, 1, planes.uvs, 0, uvFloats)
                            val indexShorts = planes.indices.capacity() - planes.indices.remaining()
                            planes.indices.rewind()
                            planes.indexBuffer.setBuffer(planes.viewer.engine, planes.indices, 0, indexShorts)
                            // Box takes a center and half extents. Example: x from -1 to 3 gives
                            // center 1 and half extent 2.
                            val builder = RenderableManager.Builder(2)
                                .castShadows(false)
                                .receiveShadows(true)
                                .culling(true)
                                .boundingBox(
                                    Box(
                                        (minX + maxX) / 2.0f,
                                        (minY + maxY) / 2.0f,
                                        (minZ + maxZ) / 2.0f,
                                        (maxX - minX) / 2.0f,
                                        (maxY - minY) / 2.0f,
                                        (maxZ - minZ) / 2.0f,
                                    ),
                                )
                            val type = RenderableManager.PrimitiveType.TRIANGLES
                            // Primitive 0 draws all written indices with the texture material.
                            // Primitive 1 draws, with the shadow material, indices 0 until
                            // shadowIndexCount, or all of them when that is null.
                            builder.geometry(0, type, planes.vertexBuffer, planes.indexBuffer, 0, indexCount)
                                .material(0, planes.textureMaterialInstance)
                                .geometry(1, type, planes.vertexBuffer, planes.indexBuffer, 0, shadowIndexCount ?: indexCount)
                                .material(1, planes.shadowMaterial.defaultInstance)
                                .build(planes.viewer.engine, planes.entity)
                        }
                    }
                } else {
                    // Once an anchor exists, the plane entity is taken out of the scene on every
                    // frame, and the plane buffers are no longer updated.
                    val planes = planeRenderer
                    if (planes != null) {
                        planes.viewer.scene.removeEntity(planes.entity)
                    }
                }

                // Rendering comes last so the camera, background and plane updates above apply to
                // this frame.
                arSceneRenderer?.render(frameTimeNanos, true)
            }
        }
    }

    /**
     * Returns the progress bar as the content view, so this needs the binding from onCreateView.
     */
    override fun getContentView(): View {
        return binding!!.progressBar
    }

    /**
     * Does nothing without a renderer or when the outfit yields no glTF URIs; the loader resolves
     * each key and URI through the caller lambda.
     */
    override fun showScene(outfit: Outfit, expectTransition: Boolean) {
        val renderer = arSceneRenderer ?: return
        val uriList = ActivityLauncher.prepareGltfItems(outfit.items, null)
        if (uriList.isEmpty()) {
            return
        }
        val caller = { key: String, uri: String -> ActivityLauncher.resolveGltfItem(outfit.items, key, uri, null) }
        // launchWhenResumed suspends the loading while the view lifecycle is not resumed and
        // cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            sceneLoader.loadResources(uriList, renderer, null, true, caller)
        }
    }

    /**
     * Wires gestures and creates the engine and renderers; it needs the binding and eglContext,
     * and it must run before showArContent, whose frame loop uses these objects.
     */
    override fun onFinish() {
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val gestureHandler = TransformationSystem(displayMetrics)
        val bindingRef = binding!!

        bindingRef.buttonCamera.setOnClickListener { presenter.onCameraClicked() }

        // Each recognizer reports a new gesture once through onEvent; the handler acts on it right
        // away and then sets the gesture's listener to get its later updates.
        gestureHandler.scaleGestures.addListener(object : GestureRecognizer.Listener {
            override fun onEvent(event: Gesture) {
                val scaleGesture = event as ScaleGesture
                onGesture(scaleGesture)
                scaleGesture.listener = { onGesture(it) }
            }

            fun onGesture(gesture: ScaleGesture) {
                val renderer = arSceneRenderer ?: return
                // Divides the gesture scale by the pixel size of one unit of TypedValue unit type
                // 4 on this display and adds 1. Example: a scale of 200 with that unit at 400 px
                // gives 1.5.
                val scaleFactor = (gesture.scale / TypedValue.applyDimension(4, 1.0f, gesture.config.displayMetrics)) + 1.0f
                renderer.handleInput(ArSceneRenderer.InputEvent.Update(0.0f, scaleFactor))
            }
        })

        gestureHandler.dragGestures.addListener(object : GestureRecognizer.Listener {
            override fun onEvent(event: Gesture) {
                val dragGesture = event as TapGesture
                onGesture(dragGesture)
                dragGesture.listener = { onGesture(it) }
            }

            fun onGesture(gesture: TapGesture) {
                val renderer = arSceneRenderer ?: return
                // Degrees are turned into radians and negated. Example: 90 degrees gives about
                // -1.5708 radians.
                val rotationRadians = -(gesture.rotation * 0.017453292f)
                renderer.handleInput(ArSceneRenderer.InputEvent.Update(rotationRadians, 1.0f))
            }
        })

        gestureHandler.tapGestures.addListener(object : GestureRecognizer.Listener {
            override fun onEvent(event: Gesture) {
                val tapGesture = event as DragGesture
                onGesture(binding!!.surfaceView, tapGesture)
                tapGesture.listener = { onGesture(binding!!.surfaceView, it) }
            }

            fun onGesture(surfaceView: SurfaceView, tapGesture: DragGesture) {
                val renderer = arSceneRenderer ?: return
                // Drag positions are normalized by the surface size, so the values are fractions of
                // the view rather than pixels.
                val normalizedX = tapGesture.position.data[0] / surfaceView.width
                val normalizedY = tapGesture.position.data[1] / surfaceView.height
                val drag = ArSceneRenderer.ScreenPosition(normalizedX, normalizedY)
                renderer.handleInput(ArSceneRenderer.InputEvent.Move(drag))
            }
        })

        // Raw touches on the surface go to ArTouchListener together with this fragment and the
        // gesture system, which feeds the three recognizers above.
        bindingRef.surfaceView.setOnTouchListener(ArTouchListener(this, gestureHandler))

        val choreographerInstance = Choreographer.getInstance()
        choreographer = choreographerInstance
        val hostActivity = requireActivity()
        val sessionMgr = ArSessionManager(hostActivity)
        sessionManager = sessionMgr

        val scene = bindingRef.surfaceView

        val glContext: EGLContext = eglContext
        // Built on the shared context from the constructor, so Filament can use the GL camera
        // texture that ARCore writes.
        val engine = Engine.create(glContext)

        val sceneRenderer = ArSceneRenderer(scene, engine)
        val bgRenderer = BackgroundRenderer(hostActivity, sceneRenderer)
        backgroundRenderer = bgRenderer
        val planes = PlaneRenderer(hostActivity, sceneRenderer)
        planeRenderer = planes
        // Assigned last; until then the frame loop and gesture handlers skip their renderer work
        // through null checks.
        arSceneRenderer = sceneRenderer
    }

    override fun resetScene() {
        // Clears the loaded assets, and does nothing before onFinish has created the renderer.
        arSceneRenderer?.clearAssets()
    }

    override fun hideLoading() {
        setLoading(false)
    }

    override fun hidePlaceholder() {
        // Uses the fadeOut helper on the screenshot indicator.
        fadeOut(binding!!.imageScreenshotIndicator)
    }

    /**
     * Safe to call again: with a session already attached it only resumes and reposts the frame
     * loop, and does not bind the camera texture a second time.
     */
    override fun showArContent() {
        if (session != null) {
            val sessionManagerRef = sessionManager
            sessionManagerRef?.resumeSession()
            choreographer?.postFrameCallbackDelayed(frameCallback, 16L)
            return
        }

        sessionManager?.resumeSession()
        val sessionManagerRef = sessionManager
        // Stops here if the manager could not provide a session, so the frame loop is not started.
        val currentSession = sessionManagerRef?.session ?: return
        session = currentSession

        backgroundRenderer?.let { bgRenderer ->
            bgRenderer.arSession = currentSession
            // ARCore writes camera images into the background renderer's GL texture, the same id
            // that the first frame wraps as a Filament stream.
            currentSession.setCameraTextureName(bgRenderer.cameraTextureId)

            currentSession.cameraConfig.cameraId
            val cameraManager = ContextCompat.getSystemService(bgRenderer.activity, CameraManager::class.java)!!
        }

        // Starts the frame loop 16 ms from now; later frames repost themselves.
        choreographer?.postFrameCallbackDelayed(frameCallback, 16L)
    }

    override fun showError() {
        val imageView = binding!!.imageHandMotion
        imageView.visibility = View.VISIBLE

        // Runs for 2.5 s at a linear rate over the values 0 to 359, with FadeUpdateListener
        // applying each value to the image, and hides the image when the animation ends.
        val animator = ValueAnimator.ofInt(0, 359)
        animator.addUpdateListener(FadeUpdateListener(imageView))
        animator.duration = 2500L
        animator.interpolator = LinearInterpolator()
        animator.addListener(CallbackAnimatorListener { imageView.visibility = View.GONE })
        animator.start()
    }

    /**
     * The storage permission is added only below API 33, so newer systems ask only for the camera.
     */
    override fun showPermissionPrompt() {
        val permissions = arrayListOf(Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT < 33) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (!isCameraAllowed) {
            permissionLauncher.launch(permissions.toTypedArray())
            isCameraAllowed = true
        }
    }

    /**
     * Inflated without a parent; each required view is looked up and a missing one throws with its
     * resource name. The center and image_beta views are checked but not kept.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val inflateResult = layoutInflater.inflate(R.layout.fragment_avatar_ar, null, false)

        val buttonCamera = ViewBindings.findChildViewById<ImageView>(inflateResult, R.id.button_camera) ?: throw NullPointerException("Missing required view with ID: ".plus(inflateResult.resources.getResourceName(R.id.button_camera)))

        ViewBindings.findChildViewById<FrameLayout>(inflateResult, R.id.center) ?: throw NullPointerException("Missing required view with ID: ".plus(inflateResult.resources.getResourceName(R.id.center)))

        ViewBindings.findChildViewById<ImageView>(inflateResult, R.id.image_beta) ?: throw NullPointerException("Missing required view with ID: ".plus(inflateResult.resources.getResourceName(R.id.image_beta)))

        val imageHandMotion = ViewBindings.findChildViewById<ImageView>(inflateResult, R.id.image_hand_motion) ?: throw NullPointerException("Missing required view with ID: ".plus(inflateResult.resources.getResourceName(R.id.image_hand_motion)))

        val imageScreenshot = ViewBindings.findChildViewById<ImageView>(inflateResult, R.id.image_screenshot_indicator) ?: throw NullPointerException("Missing required view with ID: ".plus(inflateResult.resources.getResourceName(R.id.image_screenshot_indicator)))

        val progressBar = ViewBindings.findChildViewById<ProgressBar>(inflateResult, R.id.progress_bar) ?: throw NullPointerException("Missing required view with ID: ".plus(inflateResult.resources.getResourceName(R.id.progress_bar)))

        val surfaceView = ViewBindings.findChildViewById<SurfaceView>(inflateResult, R.id.surface_view) ?: throw NullPointerException("Missing required view with ID: ".plus(inflateResult.resources.getResourceName(R.id.surface_view)))

        val constraintLayout = inflateResult as ConstraintLayout
        val binding = ArBinding(constraintLayout, buttonCamera, imageHandMotion, imageScreenshot, progressBar, surfaceView)
        this.binding = binding
        return constraintLayout
    }

    /**
     * Order: close the ARCore session, then the background entity and material, then the scene
     * renderer, and last the EGL context they were built on.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        sessionManager?.let { manager ->
            manager.session?.close()
            manager.session = null
        }

        backgroundRenderer?.let { bgRenderer ->
            bgRenderer.arSession = null
            val engine = bgRenderer.viewer.engine
            val entity = bgRenderer.entity
            // The entity's components are destroyed in the engine before the entity id itself is
            // released through the entity manager below.
            engine.destroyEntity(entity)

            bgRenderer.materialInstance?.let { materialInstance ->
                bgRenderer.viewer.engine.destroyMaterialInstance(materialInstance)
            }

            val entityManager = bgRenderer.entityManager
            val entityToDestroy = bgRenderer.entity
            entityManager.destroy(entityToDestroy)
        }

        arSceneRenderer?.destroy()

        val context = eglContext
        val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        // A failed destroy throws, which aborts the rest of view teardown.
        val success = EGL14.eglDestroyContext(display, context)
        if (!success) {
            throw Exception("Error destroying EGL context")
        }
    }

    /**
     * Pausing the session and removing the callback stop the frame loop; the flag is set only when
     * no permission request has been launched yet.
     */
    override fun onPause() {
        super.onPause()
        if (!isCameraAllowed) {
            resumedFromPause = true
        }
        sessionManager?.session?.pause()
        val cb = frameCallback
        val chor = choreographer
        chor?.removeFrameCallback(cb)
    }

    /**
     * The presenter is told the view is ready on every resume; the session and loop restart only
     * after a pause that set the flag.
     */
    override fun onResume() {
        super.onResume()
        presenter.onViewReady()
        if (resumedFromPause) {
            resumedFromPause = false
            val cb = frameCallback
            sessionManager?.resumeSession()
            choreographer?.postFrameCallbackDelayed(cb, 16L)
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping the fragment finishes the host activity, so leaving the screen ends it.
        activity?.finish()
    }

    /**
     * Runs only while resumed; a null bitmap stops the chain, and a null file URI skips the share
     * dialog.
     */
    override fun takeScreenshotAndOpenShareDialog() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            val pixelCopy = pixelCopyHelper
            val surface = binding!!.surfaceView
            val bitmap = pixelCopy.captureBitmap(surface, false)

            bitmap?.let { bmp ->
                externalFileHelper.saveBitmap(bmp)
                    .let { fileUriProvider.getUriForFile2(it) }?.let { ActivityLauncher.shareImage(requireActivity(), it) }
            }
        }
    }

    /** Takes a scale gesture's start and end (ArScaleGestureListener). */
    interface ArGestureHandler {
        fun onScale(gesture: ScaleGesture)
    }

    /** Takes a drag gesture's start and end on the surface (ArSurfaceGestureListener). */
    interface ArSurfaceHandler {
        fun onDrag(surfaceView: SurfaceView, gesture: DragGesture)
    }

    /** Takes a tap gesture's start and end (ArTapGestureListener). */
    interface ArTapHandler {
        fun onTap(gesture: TapGesture)
    }
}
