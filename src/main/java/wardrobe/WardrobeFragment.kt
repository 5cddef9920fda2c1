/*
 * Drives a wardrobe screen that shows a spinning 3-D avatar on a SurfaceView beside three sliders
 * for categories, subcategories and items, and forwards what is picked in them to the presenter.
 * Presenter callbacks hand lists to injected mappers inside lifecycle-scoped jobs, and initViews
 * collects each mapper's uiItems flow into the matching adapter. Avatar changes arrive two ways:
 * showItems queues a list that the Choreographer frame callback attaches on the next frame, while
 * the toggle methods start one loadResources job at a time through runAvatarUpdate. A capture
 * sequence stops the spin, renders five full-body angles plus a cropped head shot, and passes the
 * files to the presenter. initViews must run before initScene, onResume or anything else that uses
 * modelViewer or choreographer, because it creates both.
 */
package wardrobe

import app.error.BaseRecyclerViewAdapter
import adapter.SpaceItemDecoration
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.opengl.Matrix
import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import com.rensafen.tfc.components.home.HomeActivity
import com.rensafen.tfc.components.onboarding.username.OnBoardingUsernameActivity
import com.google.android.filament.utils.Manipulator
import com.google.android.filament.utils.Mat4
import app.ui.binding.ItemPlayerCardBinding
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.format.NumberFormatter
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.login.LoginNavigator
import app.model.item.NftDto
import app.model.item.Outfit
import app.model.item.ShopCategory
import app.model.item.ShopSubCategory
import melteren.MelteRenNavigator
import app.platform.Logger
import app.platform.VisibilityHelper
import app.avatar.ArSceneRenderer
import app.avatar.SceneLoader
import app.avatar.TouchInputHandler
import app.avatar.ViewCapturer
import app.util.dimensionPixelSize
import app.util.ActivityLauncher

class WardrobeFragment : InjectableMvpFragment<WardrobeView, WardrobeScreen>(), WardrobeView {

    /**
     * Set in onCreateView and cleared to null in onDestroyView; most methods dereference it with
     * !!, so they may only run between those two calls.
     */
    private var binding: ItemPlayerCardBinding? = null

    @Inject
    override lateinit var presenter: WardrobePresenter

    @Inject
    lateinit var recyclerViewHelper: Logger

    @Inject
    lateinit var loginNavigator: LoginNavigator

    @Inject
    lateinit var catAdapter: BaseRecyclerViewAdapter<WardrobeItem, WardrobeItemViewHolder>

    @Inject
    lateinit var subCatAdapter: BaseRecyclerViewAdapter<WardrobeItem, WardrobeItemViewHolder>

    @Inject
    lateinit var itemsAdapter: BaseRecyclerViewAdapter<WardrobeItem, WardrobeItemViewHolder>

    @Inject
    lateinit var pixelCopyHelper: ViewCapturer

    @Inject
    lateinit var catUiItemMapper: WardrobeDataObserver

    @Inject
    lateinit var subCatUiItemMapper: WardrobeCallbacks

    @Inject
    lateinit var uiItemMapper: WardrobeDataSource

    @Inject
    lateinit var sceneHelper: SceneLoader

    @Inject
    lateinit var melteRenNavigator: MelteRenNavigator

    @Inject
    lateinit var recyclerViewViewVisibilityHelper: VisibilityHelper

    /**
     * initScene configures and starts this animator, processAvatarScreenShots cancels and restarts
     * it around the capture, and onDestroyView strips its listeners and cancels it.
     */
    @JvmField
    val rotationAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 360f)

    /**
     * Each slider keeps its own job handle so a new load cancels the previous one, and an older,
     * slower mapping cannot overwrite a newer list.
     */
    private var catLoadJob: Job? = null
    private var subCatLoadJob: Job? = null
    private var itemsLoadJob: Job? = null

    /**
     * Read by the category predicate in onSubCatLoaded; choosing the shop entry resets both
     * selections to null.
     */
    private var selectedCat: ShopCategory? = null
    private var selectedSubCategory: ShopSubCategory? = null

    /**
     * onItemsLoaded nulls the outfit and onOutfitItems nulls the item, so after either call at
     * most one of these two is non-null.
     */
    private var selectedOutfit: Outfit? = null
    private var selectedItem: NftDto? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Passed to every loadResources call; the capture sequence resets it to null before moving the
     * camera.
     */
    private var avatarMatrix: Mat4? = null
    /**
     * Shared scratch buffer for a 4x4 rotation, written by the spin listener and by the capture
     * sequence; the capture cancels the animator first so spin updates do not replace the capture
     * angles.
     */
    private val rotationMatrix = FloatArray(16)
    lateinit var modelViewer: ArSceneRenderer
    private val touchListener = ModelViewTouchListener(this)

    /**
     * Set by a finished avatar load job; the next frame clears it and calls setLoading(false), and
     * while it is true setLoading keeps the loading state on and disables Save and Continue.
     */
    private var buttonsDirty: Boolean = false
    /**
     * showItems sets this to false together with pendingItems; the next frame attaches the list
     * once and sets it back to true, even when the list is null.
     */
    private var itemsApplied: Boolean = false
    /**
     * Mirrors setLockerHidden (true when the locker is shown) and gates showOutfitInfo.
     */
    private var priceVisible: Boolean = false
    private var pendingItems: List<NftDto>? = null

    private lateinit var choreographer: Choreographer

    private var avatarJob: Job? = null

    /**
     * Frame choreographer's callback.
     */
    private val frameCallback = object : Choreographer.FrameCallback {

        override fun doFrame(frameTimeNanos: Long) {
            // The callback re-posts itself before doing any work, so a frame runs roughly every 16
            // ms until onPause removes the pending post.
            choreographer.postFrameCallbackDelayed(this, 16)

            // Attaching here, not in showItems, applies at most one queued list per showItems
            // call; a second showItems before the frame replaces the first list, and only the
            // newer one is attached.
            if (itemsApplied.not()) {
                pendingItems?.let { ActivityLauncher.attachGltfItems(it, modelViewer) }
                itemsApplied = true
            }

            modelViewer.render(frameTimeNanos, false)

            if (buttonsDirty) {
                buttonsDirty = false
                // setLoading dereferences binding with !!, hence the guard; buttonsDirty was
                // cleared just above, so this call hides loading and re-enables both buttons.
                if (binding != null) setLoading(false)
            }
        }
    }

    override fun getResizeTargetView(): View? = null

    /**
     * The views and the 3-D scene are set up once the view state delegate has bound the view.
     */
    override fun onFinish() {
        // initViews creates modelViewer and the choreographer, both of which initScene uses, so
        // this order cannot be swapped.
        initViews()
        initScene()
    }

    override fun getDismissLayout(): ElasticDragDismissFrameLayout = binding!!.root

    override fun getContentView(): View = binding!!.progressBar

    override fun showSubCatForOutfits() {
        // Marks the first category slot and replaces the subcategory slider with one synthetic
        // entry of id 0; the subcategory handler in initViews ignores id 0, so choosing that entry
        // never reaches the presenter.
        catAdapter.selectSingle(0)

        subCatLoadJob?.cancel()
        subCatLoadJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val list = arrayListOf(ShopSubCategory(0, getString(R.string.text_outfit), null, null, 0, false))
            subCatUiItemMapper.map(list)
        }
    }

    /**
     * Attach touch listeners
     */
    private fun attachTouchListener() {
        binding?.surfaceView?.setOnTouchListener(touchListener)
    }

    override fun sendEvent(key: String?, obj: Any?) {
        super.sendEvent(key, obj)
        // After the base class has handled the event, this one key also shows a generic-title
        // error about saving the avatar.
        if (key == "com.rensafen.tfc.utils.Constant.Error.Locker.UNABLE_TO_PROCESS_USER_AVATAR")
            viewStateDelegate.showErrorMessage(getString(R.string.error_title_generic), getString(R.string.error_msg_saving_avatar))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the fragment framework attaches the returned root.
        binding = ItemPlayerCardBinding.inflate(inflater, null, false)

        return binding!!.root
    }

    override fun showOverlay(visible: Boolean) {
        // While the overlay is shown the surface is not placed on top, so the overlay can draw
        // above the 3-D view; once it is hidden the surface goes back on top.
        binding!!.surfaceView.setZOrderOnTop(visible.not())
        binding!!.overlay.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun setLockerHidden(hidden: Boolean) {
        // hidden = true hides the locker group, shows Continue and makes priceVisible false;
        // hidden = false does the opposite.
        priceVisible = hidden.not()

        binding!!.groupLocker.visibility = if (hidden) View.GONE else View.VISIBLE
        binding!!.buttonContinue.visibility = if (hidden) View.VISIBLE else View.GONE
    }

    override fun setLoading(visible: Boolean) {
        // For example, with buttonsDirty true and visible false, loading stays true and both
        // buttons stay disabled; after the frame callback clears the flag, the same call turns
        // loading off and enables them.
        val loading = buttonsDirty || visible

        binding!!.btnSave.isEnabled = buttonsDirty.not()
        binding!!.buttonContinue.isEnabled = buttonsDirty.not()

        super.setLoading(loading)
    }

    override fun clearItems() {
        itemsAdapter.submitList(null)
    }

    override fun showMelteRen() {
        // Without an activity there is no host for the child fragment manager, so the call does
        // nothing.
        if (activity != null)
            melteRenNavigator.show(childFragmentManager)
    }

    override fun initScene() {
        val view = modelViewer.view
        // Each options object is changed and then assigned back through the setter so the view
        // receives it, which turns off ambient occlusion and bloom.
        view.ambientOcclusionOptions = view.ambientOcclusionOptions.apply { enabled = false }
        view.bloomOptions = view.bloomOptions.apply { enabled = false }

        modelViewer.let {
            // The environment asset loads asynchronously once the view is started; onSceneReady
            // below is called right away and does not wait for this load.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                sceneHelper.loadGltf("file:///android_asset/env/tfc_hdr_ibl.ktx", it)
            }
        }

        // One full turn every 10000 ms at constant speed, repeating forever; for example, 2500 ms
        // into a cycle the animated value is 90 degrees.
        rotationAnimator.interpolator = LinearInterpolator()
        rotationAnimator.duration = 10000
        rotationAnimator.repeatMode = ValueAnimator.RESTART
        rotationAnimator.repeatCount = ValueAnimator.INFINITE

        // Spins the avatar around the vertical axis
        rotationAnimator.addUpdateListener { animation ->
            Matrix.setRotateM(rotationMatrix, 0, animation.animatedValue as Float, 0f, 1f, 0f)
            // The rotation is about the Y axis (0, 1, 0), and fitAssets reapplies it to the loaded
            // assets on every animator tick.
            ArSceneRenderer.fitAssets(modelViewer, Mat4.of(*rotationMatrix))
        }
        rotationAnimator.start()

        // The presenter is told the scene is ready only after the spin has started.
        presenter.onSceneReady()
    }

    override fun navigateToUsername() {
        val activity = activity
        if (activity != null)
            ActivityLauncher.launchActivity(activity, OnBoardingUsernameActivity::class.java)
    }

    override fun navigateToHome() {
        val activity = activity
        if (activity != null)
            ActivityLauncher.launchActivity(activity, HomeActivity::class.java)
    }

    override fun navigateToLogin() {
        loginNavigator.showLogin(this)
    }

    override fun showSaveOutfitDialog() {
        val activity = activity
        if (activity != null) {
            val builder = AlertDialogBuilder(activity)
            builder.setTitle(R.string.text_title_save_outfit)
            // The presenter receives the tapped row's index: 0 for save, 1 for save as new, 2 for
            // cancel.
            builder.setAdapter(ArrayAdapter(activity, R.layout.simple_list_item_center, arrayOf(getString(R.string.text_save), getString(R.string.text_save_as_new), getString(R.string.text_cancel)))) { _, which -> presenter.onSaveOutfitOptionSelected(which) }

            val dialog = builder.create()

            val listView = dialog.listView
            listView.divider = ContextCompat.getDrawable(activity, R.drawable.item_list_divider)
            // An empty footer with footer dividers turned off puts the custom divider drawable
            // between rows only.
            dialog.listView.addFooterView(View(activity))
            dialog.listView.setFooterDividersEnabled(false)
            dialog.show()
        }
    }

    override fun close(finishAffinity: Boolean) {
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity; otherwise only this activity finishes.
        if (finishAffinity) activity?.finishAffinity() else activity?.finish()
    }

    /**
     * Show categories in main items slider
     */
    override fun onInitWithCatAndSelectFirstPos(categories: List<ShopCategory>) {
        catLoadJob?.cancel()
        // The mapper output reaches catAdapter through the uiItems collector started in initViews,
        // not through this job.
        catLoadJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            catUiItemMapper.map(categories)
        }
    }

    /**
     * Show categories together with the shop and outfit entries in main items slider
     */
    override fun onInitWithCatAndAddShopOutfitItemWithAndSelectFirstPos(categories: List<ShopCategory>) {
        catLoadJob?.cancel()
        catLoadJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            catUiItemMapper.mapWithShopOutfitItem(categories)
        }
    }

    /**
     * Show subcategories in sub items slider
     */
    override fun onSubCatLoaded(selectedCat: ShopCategory, subCategories: List<ShopSubCategory>) {
        // The field is stored first because the selection predicate below reads this.selectedCat
        // rather than the parameter.
        this.selectedCat = selectedCat

        // An empty list has nothing to select, so any stale selection is cleared; otherwise the
        // matching category is selected, or the first slot is used as a fallback.
        if (catAdapter.currentList.isEmpty())
            catAdapter.clearSelection()
        else {
            selectOrAddItem(catAdapter) { it is WardrobeItem.CategoryItem && it.category == this.selectedCat }
        }

        subCatLoadJob?.cancel()
        subCatLoadJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            subCatUiItemMapper.map(subCategories)
        }
    }

    /**
     * Show items in items slider
     */
    override fun onItemsLoaded(selectedSubCategory: ShopSubCategory, item: NftDto?, items: List<NftDto>, selected: Boolean) {
        // A loaded item list means no outfit is in focus, so the outfit selection is dropped and
        // the given item, possibly null, becomes current.
        selectedOutfit = null
        selectedItem = item
        this.selectedSubCategory = selectedSubCategory

        if (subCatAdapter.currentList.isEmpty())
            subCatAdapter.clearSelection()
        else {
            selectOrAddItem(subCatAdapter) { it is WardrobeItem.SubCategoryItem && it.subCategory == this.selectedSubCategory }
        }

        itemsLoadJob?.cancel()
        itemsLoadJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiItemMapper.mapItems(items, selected)
        }
    }

    override fun processAvatarScreenShots() {
        // The field of view is saved because the capture changes it; the completion handler below
        // restores it.
        val focalLength = modelViewer.fieldOfView

        // The spin and touch input are stopped so nothing moves the avatar between the pose set
        // for a capture and the pixel copy.
        rotationAnimator.cancel()

        binding?.surfaceView?.setOnTouchListener(null)

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            captureAvatarScreenShots(this)
        }.invokeOnCompletion {
            modelViewer.let {
                it.fieldOfView = focalLength
                it.updateProjection()
            }

            attachTouchListener()
            rotationAnimator.start()
        }
    }

    /**
     * Captures the avatar from several angles and hands the image files to the presenter
     */
    private suspend fun captureAvatarScreenShots(coroutineScope: CoroutineScope) {
        // Poses the avatar at fixed angles with fixed fields of view and copies the surface after
        // each pose: 0, 26 and 40 degrees at FOV 38, a head shot at 334 degrees with FOV 42, then
        // 334 and 348 degrees at FOV 38. After each copy, a cancelled scope returns with no
        // report, while a null result reports failure and stops.
        avatarMatrix = null

        modelViewer.let {
            val center = ArSceneRenderer.centerPoint

            val surfaceView = it.surfaceView
            if (surfaceView != null) {
                // The orbit manipulator targets the scene's center point and is sized to the
                // current surface, so the camera frames the avatar the same way for every shot.
                val manipulator = Manipulator.Builder()
                    .targetPosition(center.x, center.y, center.z)
                    .viewport(surfaceView.width, surfaceView.height)
                    .build(Manipulator.Mode.ORBIT)

                it.cameraManipulator = manipulator
                it.gestureDetector = TouchInputHandler(surfaceView, manipulator)
            }

            it.fieldOfView = 38f
            it.updateProjection()
        }

        Matrix.setRotateM(rotationMatrix, 0, 0f, 0f, 1f, 0f)
        val imageFile1 = captureFullBitmap(
            binding!!.surfaceView,
            modelViewer,
            Mat4.of(*rotationMatrix)
        )

        if (!coroutineScope.isActive) return
        if (imageFile1 == null) {
            presenter.onAvatarProcessingFailed()
            return
        }

        Matrix.setRotateM(rotationMatrix, 0, 26f, 0f, 1f, 0f)
        val imageFile2 = captureFullBitmap(
            binding!!.surfaceView,
            modelViewer,
            Mat4.of(*rotationMatrix)
        )

        if (!coroutineScope.isActive) return
        if (imageFile2 == null) {
            presenter.onAvatarProcessingFailed()
            return
        }

        Matrix.setRotateM(rotationMatrix, 0, 40f, 0f, 1f, 0f)
        val imageFile3 = captureFullBitmap(
            binding!!.surfaceView,
            modelViewer,
            Mat4.of(*rotationMatrix)
        )

        if (!coroutineScope.isActive) return
        if (imageFile3 == null) {
            presenter.onAvatarProcessingFailed()
            return
        }

        var fov = 42f
        modelViewer.let {
            it.fieldOfView = fov
            it.updateProjection()
        }

        Matrix.setRotateM(rotationMatrix, 0, 334f, 0f, 1f, 0f)

        val rotatedHeadBitmap = captureHeadBitmap(
            binding!!.surfaceView,
            modelViewer,
            Mat4.of(*rotationMatrix)
        )

        if (!coroutineScope.isActive) return
        if (rotatedHeadBitmap == null) {
            presenter.onAvatarProcessingFailed()
            return
        }

        // Keep the top third of the frame for the head image
        val headBitmap = Bitmap.createBitmap(rotatedHeadBitmap, 0, 0, rotatedHeadBitmap.width, (rotatedHeadBitmap.height * 0.33).toInt())
        // saveBitmap is an extension supplied by pixelCopyHelper, which is why it is called inside
        // with(pixelCopyHelper).
        val headImageFile = with(pixelCopyHelper) { headBitmap.saveBitmap() }

        fov = 38f
        modelViewer.let {
            it.fieldOfView = fov
            it.updateProjection()
        }

        // rotationMatrix still holds the 334-degree pose from the head shot, so this is the same
        // angle rendered at the narrower FOV of 38.
        val imageFile4 = captureFullBitmap(
            binding!!.surfaceView,
            modelViewer,
            Mat4.of(*rotationMatrix)
        )

        if (!coroutineScope.isActive) return
        if (imageFile4 == null) {
            presenter.onAvatarProcessingFailed()
            return
        }

        Matrix.setRotateM(rotationMatrix, 0, 348f, 0f, 1f, 0f)
        val imageFile5 = captureFullBitmap(
            binding!!.surfaceView,
            modelViewer,
            Mat4.of(*rotationMatrix)
        )

        if (!coroutineScope.isActive) return
        if (imageFile5 == null) {
            presenter.onAvatarProcessingFailed()
            return
        }

        // The head file comes first, followed by the five full-body files in the order they were
        // captured.
        presenter.onAvatarScreenShotsTaken(headImageFile, imageFile1, imageFile2, imageFile3, imageFile4, imageFile5)
    }

    override fun showOutfitUpdated(outfit: Outfit) {
    }

    /**
     * Show name and total price of the outfit
     */
    override fun showOutfitInfo(outfit: Outfit) {
        if (priceVisible) {
            binding!!.textTitle.text = outfit.name
            // The total is the sum of every item's price in the outfit; for example, prices 3 and
            // 4 display 7 after formatting.
            binding!!.textValue.text = NumberFormatter.formatDecimal(outfit.items.map { it.price }.sum())
            binding!!.imgCoin.visibility = View.VISIBLE
        }
    }

    /**
     * Show outfits in items slider
     */
    override fun onOutfitItems(outfits: List<Outfit>, selectedOutfit: Outfit?) {
        this.selectedItem = null
        this.selectedOutfit = selectedOutfit

        itemsLoadJob?.cancel()
        itemsLoadJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiItemMapper.mapOutfits(outfits)
        }
    }

    /**
     * Select outfit in items slider
     */
    override fun showOutfitDetails(outfit: Outfit) {
        // indexOfItem returns the last match or -1; with no match the current selection is left as
        // it is.
        val index = indexOfItem(itemsAdapter) { it is WardrobeItem.OutfitItem && it.outfit == outfit }

        if (index > -1)
            itemsAdapter.selectSingle(index)
    }

    /**
     * Queue items to be applied to the avatar on the next frame
     */
    override fun showItems(items: List<NftDto>) {
        itemsApplied = false
        // Only the queue is updated here; the frame callback attaches the list on its next run.
        pendingItems = items
    }

    override fun showItem(item: NftDto) {
        val index = indexOfItem(itemsAdapter) { it is WardrobeItem.NftItem && it.item == item }

        if (index > -1)
            itemsAdapter.selectSingle(index)

        // Unlike showItems, this attaches the single item immediately instead of waiting for the
        // next frame.
        ActivityLauncher.attachGltfItems(listOf(item), modelViewer)
    }

    override fun removeItem(item: NftDto) {
        val index = indexOfItem(itemsAdapter) { it is WardrobeItem.NftItem && it.item == item }

        // The whole items selection is cleared only when this item's row is the one selected; this
        // method does not remove any asset from the renderer.
        if (index > -1 && itemsAdapter.isSelected(index))
            itemsAdapter.clearSelection()
    }

    override fun toggleItemSelection(item: NftDto, selected: Boolean): Boolean {
        // The selected flag chooses which of two string arguments is given to both
        // prepareGltfItems and resolveGltfItem, so those two calls always get the same value.
        val updates = ArrayList(ActivityLauncher.prepareGltfItems(listOf(item), if (selected) "MALE" else "FEMALE"))

        return runAvatarUpdate(updates, modelViewer, true, false) { key: String, uri: String ->
            ActivityLauncher.resolveGltfItem(listOf(item), key, uri, if (selected) "MALE" else "FEMALE")
        }
    }

    /**
     * Starts an avatar update unless the previous one is still running
     */
    fun runAvatarUpdate(
        updates: ArrayList<Pair<String, String>>,
        modelViewer: ArSceneRenderer,
        showProgress: Boolean,
        isOutfit: Boolean,
        callback: (String, String) -> String
    ): Boolean {
        // Returns false and drops the request while an earlier avatar job is still running;
        // otherwise it starts a job and returns true. buttonsDirty is set only when loadResources
        // returns normally, so a cancelled or failed load leaves the buttons as they were.
        val job = avatarJob
        if (job != null && !job.isCompleted) return false

        avatarJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // For an outfit, the assets already on the avatar are cleared so only the outfit's
            // pieces are loaded.
            if (isOutfit) modelViewer.clearAssets()
            sceneHelper.loadResources(updates, modelViewer, avatarMatrix, showProgress, callback)
            buttonsDirty = true
        }

        return true
    }

    override fun toggleOutfitSelection(outfit: Outfit, selected: Boolean): Boolean {
        val updates = ArrayList(ActivityLauncher.prepareGltfItems(outfit.items, if (selected) "MALE" else "FEMALE"))

        // An outfit with nothing to load returns false without starting a job or clearing the
        // avatar.
        return if (updates.isNotEmpty()) {
            runAvatarUpdate(updates, modelViewer, true, true) { key: String, uri: String ->
                ActivityLauncher.resolveGltfItem(outfit.items, key, uri, if (selected) "MALE" else "FEMALE")
            }
        }
        else false
    }

    override fun initViews() {
        choreographer = Choreographer.getInstance()
        modelViewer = ArSceneRenderer(binding!!.surfaceView)

        attachTouchListener()

        // Both buttons start disabled; they are enabled by the first frame after an avatar load
        // sets buttonsDirty.
        binding!!.buttonContinue.isActivated = true
        binding!!.btnSave.isEnabled = false
        binding!!.buttonContinue.isEnabled = false

        with(binding!!) {
            buttonContinue.setOnClickListener { presenter.onButtonClicked() }
            btnSave.setOnClickListener { presenter.onSaveClicked() }
            btnCancel.setOnClickListener { presenter.onCancel() }

            recyclerViewMainItems.layoutManager = LinearLayoutManager(recyclerViewMainItems.context)
            val mainSpacing = recyclerViewMainItems.dimensionPixelSize(R.dimen.app_item_list_divider_small)
            recyclerViewMainItems.addItemDecoration(SpaceItemDecoration(mainSpacing, RecyclerView.VERTICAL, false))
            // The override calls the base, then routes the entry at that position to the presenter
            // by its type; other entry types are ignored.
            catAdapter.mediaSession = object : android.support.v4.media.b_2() {
                override fun h1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
                    super.h1(adapter, viewHolder, position)
                    when (val item = catAdapter.getItem(position)) {
                        is WardrobeItem.CategoryItem -> presenter.onCategoryClicked(item.category)
                        is WardrobeItem.OutfitsItem -> presenter.onOutfitsClicked()
                        is WardrobeItem.ShopItem -> {
                            // Picking the shop entry drops the remembered category and subcategory
                            // before the presenter handles it.
                            selectedCat = null
                            selectedSubCategory = null
                            presenter.onShopClicked()
                        }
                        else -> {}
                    }
                }
            }
            recyclerViewMainItems.adapter = catAdapter

            recyclerViewSubItems.layoutManager = LinearLayoutManager(recyclerViewSubItems.context, RecyclerView.HORIZONTAL, false)
            val subSpacing = recyclerViewSubItems.dimensionPixelSize(R.dimen.app_item_list_divider_small)
            recyclerViewSubItems.addItemDecoration(SpaceItemDecoration(subSpacing, RecyclerView.HORIZONTAL, false))
            subCatAdapter.mediaSession = object : android.support.v4.media.b_2() {
                override fun h1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
                    super.h1(adapter, viewHolder, position)
                    val item = subCatAdapter.getItem(position)
                    if (item is WardrobeItem.SubCategoryItem) {
                        // Entries with id 0 are the synthetic outfit entry from
                        // showSubCatForOutfits and are not sent to the presenter.
                        if (item.subCategory.id != 0L)
                            presenter.onSubCategoryClicked(item.subCategory)
                    }
                }
            }
            recyclerViewSubItems.adapter = subCatAdapter

            recyclerViewItems.layoutManager = LinearLayoutManager(recyclerViewItems.context, RecyclerView.HORIZONTAL, false)
            val itemsSpacing = recyclerViewItems.dimensionPixelSize(R.dimen.app_item_list_divider_x_x_small)
            recyclerViewItems.addItemDecoration(SpaceItemDecoration(itemsSpacing, RecyclerView.HORIZONTAL, false))
            // Attached here and detached in onDestroyView.
            recyclerViewViewVisibilityHelper.attach(recyclerViewItems)
            itemsAdapter.mediaSession = object : android.support.v4.media.b_2() {
                override fun h1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
                    super.h1(adapter, viewHolder, position)
                    when (val item = itemsAdapter.getItem(position)) {
                        is WardrobeItem.AddItem -> presenter.onAddItemClicked()
                        is WardrobeItem.OutfitItem -> presenter.onOutfitClicked(item.outfit)
                        is WardrobeItem.NftItem -> presenter.onItemClicked(item.item)
                        is WardrobeItem.ShopMoreItem -> presenter.onShopMoreClicked()
                        else -> {}
                    }
                }
            }
            // The items adapter is bound through attachRecyclerView, and onDestroyView undoes it
            // with detachRecyclerView.
            itemsAdapter.attachRecyclerView(recyclerViewItems)

            // These collectors run in the fragment's lifecycleScope and submit each mapper's
            // latest list to its adapter; they are the only path by which the map calls above
            // reach the sliders.
            lifecycleScope.launch { catUiItemMapper.uiItems.collect { catAdapter.submitList(it) } }
            lifecycleScope.launch { subCatUiItemMapper.uiItems.collect { subCatAdapter.submitList(it) } }
            lifecycleScope.launch { uiItemMapper.uiItems.collect { itemsAdapter.submitList(it) } }
        }
    }

    /**
     * Returns the bitmap rather than a file, so the caller can crop out the head before saving.
     */
    private suspend fun captureHeadBitmap(
        surfaceView: SurfaceView,
        modelViewer: ArSceneRenderer,
        mat: Mat4,
    ): Bitmap? {
        ArSceneRenderer.fitAssets(modelViewer, mat)
        // The 200 ms wait spans about a dozen of the frame loop's 16 ms posts, so the new pose has
        // been rendered before the copy is taken.
        delay(200)

        return pixelCopyHelper.captureBitmap(surfaceView, true)
    }

    private suspend fun captureFullBitmap(
        surfaceView: SurfaceView,
        modelViewer: ArSceneRenderer,
        mat: Mat4,
    ): File? {
        ArSceneRenderer.fitAssets(modelViewer, mat)
        delay(200)

        return pixelCopyHelper.captureToFile(surfaceView, true)
    }

    /**
     * Start rendering frames
     */
    override fun onResume() {
        super.onResume()
        // Relies on initViews having set choreographer; the matching removal is in onPause.
        choreographer.postFrameCallback(frameCallback)
    }

    /**
     * Stop rendering frames
     */
    override fun onPause() {
        super.onPause()
        choreographer.removeFrameCallback(frameCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        itemsAdapter.detachRecyclerView()

        recyclerViewViewVisibilityHelper.detach()
        // The avatar job is cancelled before the renderer is destroyed so a load still running
        // does not go on working on a destroyed renderer.
        avatarJob?.cancel()

        modelViewer.destroy()

        binding!!.surfaceView.setOnTouchListener(null)
        rotationAnimator.removeAllUpdateListeners()
        rotationAnimator.cancel()

        // Cleared last because the steps above still go through binding.
        binding = null
    }

    private fun <A : BaseRecyclerViewAdapter<WardrobeItem, WardrobeItemViewHolder>> selectOrAddItem(
        adapter: A,
        predicate: (WardrobeItem) -> Boolean,
    ) {
        // If a match is found and is not selected, it becomes the only selection; if it is already
        // selected, nothing changes; if there is no match, the first entry is selected instead.
        val index = indexOfItem(adapter, predicate)
        if (index > -1) {
            if (adapter.isSelected(index).not())
                adapter.selectSingle(index)
        } else {
            adapter.clearSelection()
            adapter.selectSingle(0)
        }
    }

    /**
     * Returns the index of the last item matching the predicate, or -1
     */
    private fun <A : BaseRecyclerViewAdapter<WardrobeItem, WardrobeItemViewHolder>> indexOfItem(adapter: A, predicate: (WardrobeItem) -> Boolean): Int {
        // Scans the whole list and keeps the last matching index; for example, matches at
        // positions 1 and 4 give 4, and an empty list gives -1.
        var index = -1
        adapter.currentList.forEachIndexed { i, item: WardrobeItem ->
            if (predicate(item))
                index = i
        }

        return index
    }
}
