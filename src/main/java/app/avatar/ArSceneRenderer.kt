/*
 * Renders glTF assets with Filament on a SurfaceView, either orbiting them with a camera
 * manipulator or placing them at an ARCore hit point. The constructor builds the renderer, scene,
 * camera, view, loaders and a directional light, then hands the surface to UiHelper, whose
 * callback creates the swap chain and sizes the viewport. loadAsset fills assetMap, render adds
 * any ready renderables to the scene on each frame and sets either the camera or the asset
 * transforms, and destroy tears it all down before destroying the engine. Touch input and
 * handleInput change the manipulator, the anchor position, the rotation and the scale, which
 * render reads on the next frame.
 */
package app.avatar

import android.annotation.SuppressLint
import android.opengl.Matrix
import android.os.Build
import android.util.Log
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceView
import android.view.View
import android.view.View.OnTouchListener
import com.google.android.filament.Camera
import com.google.android.filament.Colors
import com.google.android.filament.Engine
import com.google.android.filament.Entity
import com.google.android.filament.EntityManager
import com.google.android.filament.LightManager
import com.google.android.filament.Renderer
import com.google.android.filament.Scene
import com.google.android.filament.SwapChain
import com.google.android.filament.Viewport
import com.google.android.filament.android.DisplayHelper
import com.google.android.filament.android.UiHelper
import com.google.android.filament.gltfio.Animator
import com.google.android.filament.gltfio.AssetLoader
import com.google.android.filament.gltfio.FilamentAsset
import com.google.android.filament.gltfio.ResourceLoader
import com.google.android.filament.gltfio.UbershaderLoader
import com.google.android.filament.utils.Float2
import com.google.android.filament.utils.Float3
import com.google.android.filament.utils.Manipulator
import com.google.android.filament.utils.Mat4
import com.google.android.filament.utils.scale
import com.google.android.filament.utils.translation
import com.google.android.filament.utils.transpose
import com.google.ar.core.Frame
import com.google.ar.core.Point
import java.nio.Buffer
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import vecmath.Matrix4
import vecmath.ORIGIN
import vecmath.Vector3

/**
 * The constructor's default engine picks the Vulkan backend only when Build.MODEL is in
 * vulkanDevices, so that list must be initialized before any instance is built, which the
 * companion object ensures.
 */
@SuppressLint("ClickableViewAccessibility")
class ArSceneRenderer(
    surfaceView: SurfaceView,
    val engine: Engine = Engine.create(
        if (Build.MODEL in vulkanDevices) Engine.Backend.VULKAN else Engine.Backend.DEFAULT
    ),
    opaque: Boolean = true
) : OnTouchListener {
    companion object {
        const val TAG = "MultiModelViewer"
        // Devices on which the Vulkan backend is used
        val vulkanDevices = listOf(
            "SM-S901B", "SM-S901DS", "SM-S901U", "SM-S901U1",
            "SM-S901W", "SM-S901N", "SM-S9010", "SM-S901E",
            "SM-S906DS", "SM-S906B", "SM-S906U", "SM-S906U1",
            "SM-S906W", "SM-S906N", "SM-S9060", "SM-S906E",
            "SM-S908DS", "SM-S908B", "SM-S908U", "SM-S908U1",
            "SM-S908W", "SM-S908N", "SM-S9080", "SM-S908E"
        )
        /**
         * Shared target point: the manipulator orbits around it, and fitAssets moves the focus
         * asset's bounding-box center onto it.
         */
        val centerPoint = Float3(0f, 0f, -3f)

        /**
         * Moves and scales every asset so the focus asset's bounding-box center lands on
         * centerPoint and its largest half-extent becomes 1. For example, with center (1,0,0) and
         * radius 2: s = 0.5, deltaV = (0,0,-6), worldFocus = (1,0,6), and 0.5 * (center -
         * worldFocus) = (0,0,-3). When mat is given, it is set as the root transform first, then
         * read back and multiplied by the fit matrix.
         */
        fun fitAssets(r : ArSceneRenderer, mat : Mat4?) {
            val v = centerPoint
            // With no focus asset yet, the asset whose largest half-extent is biggest is chosen
            // and cached until removeAsset or clearAssets resets it.
            var asset = r.focusAsset
            if (asset == null) {
                asset = r.getAssets().maxByOrNull {
                    val halfExtent = it.boundingBox.halfExtent
                    val e = Float3(halfExtent[0], halfExtent[1], halfExtent[2])
                    Math.max(e.x, Math.max(e.y, e.z))
                }
                r.focusAsset = asset
            }

            asset?.let { a ->
                val centerValues = a.boundingBox.center
                val center = Float3(centerValues[0], centerValues[1], centerValues[2])

                val halfExtent = a.boundingBox.halfExtent
                val extent = Float3(halfExtent[0], halfExtent[1], halfExtent[2])
                val radius = Math.max(extent.x, Math.max(extent.y, extent.z))

                // Reduces to 1 / radius, the largest half-extent.
                val scaleFactor = 2f / (2f * radius)
                val s = Float3(scaleFactor)

                var deltaV = Float3(v)
                deltaV = Float3(deltaV.x / s.x, deltaV.y / s.y, deltaV.z / s.z)
                val worldFocus = Float3(center.x - deltaV.x, center.y - deltaV.y, center.z - deltaV.z)

                val scaleMat = scale(s)
                val transMat = translation(-worldFocus)
                val matrix = scaleMat * transMat

                // Every asset gets the same matrix, derived from the focus asset only, so they
                // keep their positions relative to each other.
                r.getAssets().forEach { asset ->
                    val root = asset.root
                    if(mat == null) {
                        r.setTransform(root, transpose(matrix))
                    } else {
                        r.setTransform(root, mat)
                        val transforms = r.engine.transformManager
                        val local = Mat4.of(* transforms.getTransform(transforms.getInstance(root), null))
                        r.setTransform(root, local * transpose(matrix))
                    }
                }
            }
        }
    }

    data class ScreenPosition(val x : Float, val y : Float)

    sealed class InputEvent {
        data class Move(val screenPosition: ScreenPosition) : InputEvent()
        data class Update(val rotate: Float, val scale: Float) : InputEvent()
    }

    /**
     * A Move carries a screen position as fractions of the view size; an Update carries a rotation
     * delta in radians and a scale factor.
     */
    fun handleInput(event: InputEvent) {
        if(event is InputEvent.Move) {
            val v = surfaceView
            val f = arFrame
            if (v != null && f != null) {
                // Nothing happens until an ARCore frame and the surface view are both set.
                val results = f.hitTest(v.width * event.screenPosition.x, v.height * event.screenPosition.y)
                // Hits on a Point trackable rank above all others; with no point hit, maxByOrNull
                // keeps the first result, because ties resolve to the earliest element.
                val firstHit = results?.maxByOrNull { if (it.trackable is Point) 1 else 0 }
                firstHit?.let {
                    // The flow goes from null to Unit on the first hit only; later hits assign an
                    // equal value, which a StateFlow does not emit again.
                    firstHitFlow.value = Unit
                    anchorPosition = Vector3(it.hitPose.translation)
                    hasAnchor = true
                }
            }
        } else if(event is InputEvent.Update) {
            rotation += event.rotate
            // keep the rotation within [0, 2π)
            if(rotation < 0f) {
                // Adds whole turns until the value is non-negative, e.g. -1 becomes -1 + 2π ≈
                // 5.283.
                rotation += ceil(-rotation / (2f * Math.PI.toFloat())) * (2f * Math.PI.toFloat())
            } else if(rotation >= (2f * Math.PI.toFloat())) {
                // Subtracts whole turns, e.g. 7 becomes 7 - 2π ≈ 0.717.
                rotation -= floor(rotation / (2f * Math.PI.toFloat())) * (2f * Math.PI.toFloat())
            }
            // Scale multiplies rather than adds, starting from 0.01, so repeated pinch factors
            // compound.
            scale *= event.scale
        }
    }

    private var uiHelper = UiHelper(UiHelper.ContextErrorPolicy.DONT_CHECK)
    private var swapChain: SwapChain? = null
    /**
     * Keyed by the caller's asset key, holding each asset with its animator; getAssets lists them
     * in insertion order.
     */
    private var assetMap = mutableMapOf<String, Pair<FilamentAsset, Animator?>>()
    private var focusAsset : FilamentAsset? = null
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    val renderer : Renderer
    val scene : Scene
    val camera : Camera
    val view : com.google.android.filament.View
    @Entity
    val lightEntity : Int
    /**
     * Batch buffer for popRenderables, so at most 128 entities are added per pass.
     */
    private val entityBuffer = IntArray(128)

    lateinit var cameraManipulator : Manipulator
    var fieldOfView: Float = 32f
    private lateinit var displayHelper: DisplayHelper
    private val eye = DoubleArray(3)
    private val center = DoubleArray(3)
    private val up = DoubleArray(3)
    var arFrame : Frame? = null
    private var anchorPosition = ORIGIN
    private var rotation = 0f
    private var scale = 0.01f
    var hasAnchor = false

    val firstHitFlow = MutableStateFlow<Unit?>(null)

    var assetLoader : AssetLoader
    var resourceLoader : ResourceLoader

    private val normalizeSkinningWeights = true
    var surfaceView : SurfaceView? = null
    lateinit var gestureDetector : TouchInputHandler

    /**
     * The camera, view and scene must exist before the loaders and the light, which are wired into
     * them.
     */
    init {
        renderer = engine.createRenderer()
        scene = engine.createScene()
        camera = engine.createCamera(engine.entityManager.create())
        // Aperture f/16, shutter 1/125 s, ISO 100.
        camera.setExposure(16f, 1f / 125f, 100f)
        view = engine.createView()
        view.scene = scene
        view.camera = camera
        assetLoader = AssetLoader(engine, UbershaderLoader(engine), EntityManager.get())
        resourceLoader = ResourceLoader(engine, normalizeSkinningWeights, false)

        // This reads the helper's opaque flag before the constructor's opaque argument is applied
        // further down.
        if (uiHelper.isOpaque) {
            view.blendMode = com.google.android.filament.View.BlendMode.TRANSLUCENT
            scene.skybox = null
            renderer.clearOptions = renderer.clearOptions.apply { clear = true }
        }

        this.lightEntity = EntityManager.get().create()
        // A daylight-white colour from a 6500 K colour temperature.
        val (r, g, b) = Colors.cct(6_500.0f)
        LightManager.Builder(LightManager.Type.DIRECTIONAL).apply {
            color(r, g, b)
            intensity(110000.0f)
            direction(-0.753f, -1.0f, 0.890f)
            castShadows(true)
        }.build(engine, lightEntity)
        scene.addEntity(lightEntity)
        // The viewport comes from the surface's size at construction; onResized replaces it once
        // the real size is known.
        cameraManipulator = Manipulator.Builder()
            .targetPosition(centerPoint.x, centerPoint.y, centerPoint.z)
            .viewport(
                surfaceView.width,
                surfaceView.height
            )
            .build(Manipulator.Mode.ORBIT)
        this.surfaceView = surfaceView
        gestureDetector = TouchInputHandler(surfaceView, cameraManipulator)
        displayHelper = DisplayHelper(surfaceView.context)
        uiHelper.isOpaque = opaque
        uiHelper.renderCallback = RendererCallback()
        // Attaching last means the callback can fire with every field it touches already set.
        uiHelper.attachTo(surfaceView)
    }
    /**
     * Detaches the surface first so no callback renders mid-teardown; assets are freed before
     * their loaders, and all components and entities are freed before the engine itself.
     */
    fun destroy() {
        Log.i(TAG, "destroying...")

        uiHelper.detach()
        clearAssets()
        assetLoader.destroy()
        resourceLoader.destroy()

        engine.destroyEntity(lightEntity)
        engine.destroyRenderer(renderer)
        engine.destroyView(view)
        engine.destroyScene(scene)
        engine.destroyCameraComponent(camera.entity)

        com.google.android.filament.EntityManager.get().destroy(camera.entity)
        com.google.android.filament.EntityManager.get().destroy(lightEntity)

        engine.destroy()
    }

    /**
     * Cancels any pending asynchronous resource load before destroying assets that the load may
     * still reference.
     */
    fun clearAssets() {
        resourceLoader.asyncCancelLoad()
        resourceLoader.evictResourceData()
        getAssets().forEach { asset ->
            scene.removeEntities(asset.entities)
            assetLoader.destroyAsset(asset)
        }
        assetMap.clear()
        focusAsset = null
    }

    /**
     * Returns a fresh list on each call, so callers can iterate it while the map changes.
     */
    fun getAssets() : ArrayList<FilamentAsset> {
        return assetMap.map { it.value.first }.toCollection(ArrayList())
    }


    /**
     * Replaces any asset under the same key, then creates the new one on the main thread and feeds
     * it every resource URI through loader. If loader returns null for any URI, the function
     * returns without adding the asset to the map. The asset's entities are not put into the scene
     * here; render does that on each frame.
     */
    suspend fun loadAsset(assetKey: String, buffer: Buffer, loader : suspend (String) -> Buffer?) {
        removeAsset(assetKey)

        var currentAsset : FilamentAsset? = null
        withContext(Dispatchers.Main) {
            // suspendCoroutine resumes right away with createAsset's result, which may be null and
            // then skips the rest.
            currentAsset = suspendCoroutine { continuation ->
                with(buffer) {
                    assetLoader.createAsset(this).also { c -> continuation.resume(c) }
                }
            }
        }
        currentAsset?.apply {
            val uris = resourceUris
            for (uri in uris) {
                val resourceBuffer = loader(uri) ?: return
                resourceLoader.addResourceData(uri, resourceBuffer)
            }
            resourceLoader.asyncBeginLoad(this)
            // Polls every 50 ms, letting the async loader finish its GPU uploads until progress
            // reaches 1.
            while(resourceLoader.asyncGetLoadProgress() < 1f) {
                delay(50L)
                resourceLoader.asyncUpdateLoad()
            }

            assetMap[assetKey] = Pair(this, animator)
            // Runs only after the resources are loaded.
            releaseSourceData()
        }
    }
    /**
     * Drains the asset's ready renderables in batches of up to 128, enabling contact shadows and
     * shadow casting on each before adding the batch to the scene. Because popRenderables removes
     * what it returns, a later call adds only renderables that have since become ready. The
     * asset's light entities are added on every call.
     */
    fun addAssetEntities(asset : FilamentAsset) {
        val rm = engine.renderableManager

        with(asset) {
            var count = 0
            val nextBatch = {
                count = asset.popRenderables(entityBuffer)
                count != 0
            }
            // The lambda pops the next batch into entityBuffer and reports whether it was
            // non-empty, so the loop ends on an empty pop.
            while (nextBatch()) {
                repeat(count) { index ->
                    val e = entityBuffer[index]
                    getName(e)
                    val i = rm.getInstance(e)
                    rm.setScreenSpaceContactShadows(i, true)
                    rm.setCastShadows(i, true)
                }
                scene.addEntities(entityBuffer.take(count).toIntArray())
            }

            scene.addEntities(lightEntities)
        }
    }
    /**
     * The focus asset is cleared even for an unknown key, so the next fitAssets picks again among
     * the remaining assets.
     */
    fun removeAsset(assetKey: String) {
        focusAsset = null
        assetMap.remove(assetKey)?.first?.let { asset ->
            scene.removeEntities(asset.entities)
            assetLoader.destroyAsset(asset)
        }
    }

    inner class RendererCallback() : UiHelper.RendererCallback {
        /**
         * A new native window needs a new swap chain; the old one is destroyed first, and the
         * display helper keeps tracking the view's display.
         */
        override fun onNativeWindowChanged(surface: Surface) {
            swapChain?.let {
                engine.destroySwapChain(it)
            }
            swapChain = engine.createSwapChain(surface)
            surfaceView?.let { displayHelper.attach(renderer, it.display) }
        }

        /**
         * flushAndWait makes the engine finish with the swap chain before the surface it wraps
         * goes away.
         */
        override fun onDetachedFromSurface() {
            displayHelper.detach()
            swapChain?.let {
                engine.destroySwapChain(it)
                engine.flushAndWait()
                swapChain = null
            }
        }

        /**
         * Keeps the view, the manipulator and the projection in step with the surface size.
         */
        override fun onResized(width: Int, height: Int) {
            view.viewport = Viewport(0, 0, width, height)
            cameraManipulator.setViewport(width, height)
            updateProjection()
        }
    }

    /**
     * Skips the frame until UiHelper has a surface. Otherwise it pushes newly loaded renderables
     * into the scene, then sets either the orbit camera or the placement of each asset at the AR
     * anchor.
     */
    fun render(frameTimeNanos: Long, arMode: Boolean) {
        if (!uiHelper.isReadyToRender) {
            return
        }
        if (!arMode) {
            getAssets().forEach { addAssetEntities(it) }
            // The manipulator writes eye, target and up into the reused arrays.
            cameraManipulator.getLookAt(eye, center, up)
            camera.lookAt(
                eye[0], eye[1], eye[2],
                center[0], center[1], center[2],
                up[0], up[1], up[2]
            )
        } else {
            if(uiHelper.isReadyToRender && hasAnchor) {
                getAssets().forEach { asset ->
                    addAssetEntities(asset)

                    val transforms = engine.transformManager
                    val root = asset.root
                    val i = transforms.getInstance(root)
                    // Builds model = T(anchor) * Ry(rotation) * S(scale): each
                    // android.opengl.Matrix call multiplies the previous result on the right, so
                    // vertices are scaled, then rotated about Y, then moved to the anchor. For
                    // example, rotation π/2 turns the asset 90 degrees.
                    val a = anchorPosition.let { pos ->
                        FloatArray(16).let { m ->
                            Matrix.setIdentityM(m, 0)
                            FloatArray(16).let { t ->
                                Matrix.translateM(t, 0, m, 0, pos.values[0], pos.values[1], pos.values[2])
                                Matrix4(t)
                            }
                        }
                    }.let { rot ->
                        FloatArray(16).let { m ->
                            // rotation is kept in radians, rotateM expects degrees
                            Matrix.rotateM(m, 0, rot.values, 0, rotation * 57.295776f, 0f, 1f, 0f)
                            m
                        }
                    }.let { rotated ->
                        FloatArray(16).let { m ->
                            Matrix.scaleM(m, 0, rotated, 0, scale, scale, scale)
                            m
                        }
                    }

                    with(transforms) {
                        this.setTransform(i, a)
                    }
                }
            }
        }
        // beginFrame returns false when the frame should be skipped, in which case nothing is
        // rendered or ended.
        swapChain!!.let {
            if (renderer.beginFrame(it, frameTimeNanos)) {
                renderer.render(view)
                renderer.endFrame()
            }
        }
    }

    /**
     * Takes an entity, not an instance, and looks up its transform instance itself.
     */
    private fun setTransform(i : Int, mat : Mat4) {
        with(engine.transformManager) {
            setTransform(getInstance(i), mat.toFloatArray())
        }
    }

    /**
     * Aspect ratio comes from the current viewport. fieldOfView is passed as the lens focal length
     * in millimetres, with near and far planes of 0.005 and 1000.
     */
    fun updateProjection() {
        val width = view.viewport.width
        val height = view.viewport.height
        val aspect = width.toDouble() / height.toDouble()

        camera.setLensProjection(fieldOfView.toDouble(), aspect, 0.005, 1000.0)
    }

    /**
     * Turns touch events into orbit or pinch gestures using the state held in gestureDetector. Y
     * is flipped so the origin is at the bottom. With one pointer, both points of the pair are the
     * same spot.
     */
    fun onTouchEvent(event: MotionEvent) {
        with(gestureDetector) {
            val heightPixels = this.view.height
            val time = TouchInputHandler.TouchPair()
            if (event.pointerCount >= 1) {
                Float2(event.getX(0), heightPixels - event.getY(0)).also {
                    time.pt0 = it
                    time.pt1 = it
                }
                time.count++
            }
            if (event.pointerCount >= 2) {
                Float2(
                    event.getX(1),
                    heightPixels - event.getY(1)
                ).also { time.pt1 = it }
                time.count++
            }
            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    // the current gesture ends once the pointer count no longer fits it
                    if (!(event.pointerCount != 1 && touchCount == 2 || event.pointerCount != 2 && touchCount == 3 || event.pointerCount != 2 && touchCount == 4)) {
                        when {
                            touchCount == 4 -> handleTouchPair(time)
                            // States 2 and 3 orbit by the horizontal midpoint only; vertical is
                            // always 0.
                            touchCount != 1 -> manipulator.grabUpdate(time.midpoint().x.toInt(), 0)
                            else -> {
                                // In state 1, samples are collected until one list exceeds
                                // minTouchCount, which picks the gesture.
                                if (event.pointerCount == 1) {
                                    pendingPairs.add(time)
                                }
                                if (event.pointerCount == 2) {
                                    touchPairs.add(time)
                                    releasedPairs.add(time)
                                }
                                var dollyGesture = false
                                when {
                                    // Enough one-finger samples start an orbit grab and move to
                                    // state 2.
                                    pendingPairs.size > minTouchCount -> {
                                        manipulator.grabBegin(time.midpoint().x.toInt(), 0, false)
                                        touchCount = 2
                                    }

                                    // Enough two-finger samples start a pinch (state 4) only if
                                    // the finger spacing changed by more than maxTouchCount
                                    // between the first and last sample.
                                    releasedPairs.size > minTouchCount -> {
                                        val firstDollyDistance = releasedPairs.first().distance()
                                        val lastDollyDistance = releasedPairs.last().distance()
                                        if (abs(lastDollyDistance - firstDollyDistance) > maxTouchCount) {
                                            dollyGesture = true
                                        }
                                    }
                                }
                                if (dollyGesture) {
                                    touchCount = 4
                                    currentPair = time
                                    previousPair = time
                                }
                            }
                        }
                    } else {
                        // Before resetting, the last saved pair is applied, so a pinch ends where
                        // it was released.
                        previousPair?.let { handleTouchPair(it) }
                        previousPair = null
                        touchPairs.clear()
                        pendingPairs.clear()
                        releasedPairs.clear()
                        touchCount = 1
                        manipulator.grabEnd()
                    }
                }

                // Up and cancel reset the gesture the same way as a mismatched pointer count.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    previousPair?.let { handleTouchPair(it) }
                    previousPair = null
                    touchPairs.clear()
                    pendingPairs.clear()
                    releasedPairs.clear()
                    touchCount = 1
                    manipulator.grabEnd()
                }
            }
        }
    }

    /**
     * Always consumes the event, so the view gets the whole gesture stream.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        onTouchEvent(event)
        return true
    }
}
