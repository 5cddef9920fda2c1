/*
 * Runs a wardrobe screen: it loads shop categories (and, outside setup mode, the user's outfits),
 * fills the view with sub-categories and items, keeps the items the user picks, and saves them
 * once the view hands back avatar screenshots. The WardrobePayload variant picks the path:
 * UserSetup reads free categories and saves a setup outfit, CurrentUserWearItem drops items that
 * conflict with its item when outfits load, and AnotherUser supplies userId. currentOutfit,
 * selectedItems and the interactive flag are shared by every handler, and click handlers return
 * early while interactive is false. A save runs in order: stopSelection blocks input and asks the
 * view for screenshots, then onAvatarScreenShotsTaken saves and uploads, or
 * onAvatarProcessingFailed unblocks. Load and save jobs are cancelled before being relaunched, so
 * only the latest of each kind delivers results.
 */
package wardrobe

import app.auth.UserSession
import app.error.BaseRepositoryPresenter
import app.event.EventChannel
import app.event.GlobalEvent
import app.event.ShopEvent
import app.model.item.NftDto
import app.model.item.Outfit
import app.model.item.OutfitNewDto
import app.model.item.OutfitDto
import app.model.item.SetupOutfitDto
import app.model.item.ShopCategory
import app.model.item.ShopSubCategory
import app.outfit.OutfitService
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.BaseRepository
import app.repository.QueryParam
import app.shop.remote.OutfitRepository
import app.shop.remote.NftRemoteDataSource
import app.shop.remote.ShopCategoryRepository
import app.user3.User
import app.user2.UserApi
import app.util.removeConflictingItems
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import wardrobe.WardrobePayload.AnotherUser
import wardrobe.WardrobePayload.CurrentUserWearItem
import wardrobe.WardrobePayload.UserSetup
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * Presenter of the wardrobe screen: shows shop categories, outfits and items and saves the selected outfit.
 */
class WardrobePresenter(
    private val userSessionHelper: UserSession,
    private val wardrobePayload: WardrobePayload,
    private val shopCategoryRepository: BaseRepository<ShopCategory>,
    private val NFTDtoRepository: BaseRepository<NftDto>,
    private val outfitService: OutfitService,
    private val userService: UserApi,
    private val globalBroadcastEventBus: EventChannel<GlobalEvent>,
    private val wardrobeScreenshotUploaderHelper: UploadCallback,
    context: CoroutineContext,
    connectivity: ReadyCheck,
    private val logger: Logger,
) : BaseRepositoryPresenter<WardrobeScreen, WardrobeView>(connectivity, logger, context),
    WardrobeScreen {
    /**
     * The outfit whose items were last applied; findCurrentOutfit prefers it, and
     * applyLoadedOutfits sets it to null first so a reload picks again from the loaded list.
     */
    private var currentOutfit: Outfit? = null
    private var selectedSubCategory: ShopSubCategory? = null
    private var shopCategories: List<ShopCategory>? = null
    private var outfits: List<Outfit>? = null
    /**
     * The working selection, which the view shows and the save requests send as item ids; edits
     * change it until a save.
     */
    private var selectedItems: ArrayList<NftDto> = ArrayList()
    /**
     * Only an AnotherUser payload supplies a value; every other payload gives 0L.
     */
    private var userId: Long = (wardrobePayload as? AnotherUser)?.userId ?: 0L
    /**
     * For UserSetup the body type is compared with "male" ignoring case, so "Male" gives true and
     * "female" gives false; every other payload gives true.
     */
    private var isMale: Boolean =
        if (wardrobePayload is UserSetup) wardrobePayload.bodyType.equals("male", true) else true
    /**
     * Each job is cancelled before a new one of its kind starts, so an older, slower request
     * cannot apply its result after a newer one.
     */
    private var refreshJob: Job? = null
    private var saveJob: Job? = null
    private var categoryJob: Job? = null
    /**
     * Set to false while screenshots are processed or a default-outfit save runs;
     * onAvatarScreenShotsTaken, onAvatarProcessingFailed and the data loaders set it back to true.
     */
    private var interactive = true
    private var outfitsLoaded = false
    /**
     * When set at screenshot time, the selection is saved as a new outfit under this name; it is
     * cleared as soon as that save is launched.
     */
    internal var pendingOutfitName: String? = null
    private var outfitNameJob: Job? = null

    /** The global bus the add-outfit sheet sends the new outfit's name on. */
    val eventBus: EventChannel<GlobalEvent> get() = globalBroadcastEventBus

    override fun onCategoryClicked(category: ShopCategory) {
        if (!interactive) return
        // Cancelling first keeps a quick second click from being overwritten by the first
        // category's items arriving later.
        categoryJob?.cancel()
        categoryJob = launch {
            fetchDefaultItemsForShopCategory(category)
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // Categories are read again each time the view is ready, replacing any load still running.
        refreshJob?.cancel()
        refreshJob = launch {
            loadCategories()
        }
        outfitNameJob?.cancel()
        // The outfit-name subscription gets its own job so a later onViewReady replaces it rather
        // than adding a second one.
        outfitNameJob = launch { SubscribeNewOutfitNameJob(this@WardrobePresenter)() }
    }

    override fun onOutfitsClicked() {
        if (!interactive) return
        view?.showSubCatForOutfits()
        // The outfit list is shown with the current outfit marked, or the default or first one if
        // none is set yet.
        currentOutfit = findCurrentOutfit()
        view?.onOutfitItems(outfits.orEmpty(), currentOutfit)
        outfitsLoaded = true
    }

    override fun onEnterAnimationEnd() {
        if (wardrobePayload is UserSetup) {
            view?.setLockerHidden(true)
        } else {
            view?.setLockerHidden(false)
        }
        // This load is not kept in refreshJob, so onDataRefresh and onViewReady do not cancel it.
        launch {
            loadCategories()
        }
    }

    override fun onItemClicked(item: NftDto) {
        if (!interactive) return
        // A selected item is removed only if the selected sub-category allows deselecting; in a
        // non-deselectable sub-category, clicking a selected item leaves the selection as it is.
        if (selectedItems.contains(item) && selectedSubCategory?.deselectable == true) {
            selectedItems.remove(item)
            view?.removeItem(item)
        } else if (!selectedItems.contains(item)) {
            // The view decides whether the item can be put on for the body type; only when it
            // answers true do items that conflict with the new one leave the selection and the
            // view before it is added.
            val doRemove = view?.toggleItemSelection(item, isMale) == true
            if (doRemove) {
                selectedItems.removeConflictingItems(item, false).forEach {
                    view?.removeItem(it)
                }
                selectedItems.add(item)
                view?.showItem(item)
            }
        }
        (currentOutfit)?.let {
            // The info shows the current outfit with the unsaved selection, so edits appear before
            // they are saved.
            view?.showOutfitInfo(it.copy(items = selectedItems))
        }
        view?.showItems(selectedItems)
    }

    /**
     * Updates Outfit.
     */
    override fun onOutfitClicked(outfit: Outfit) {
        if (!interactive) return
        // Clicking the outfit already applied does nothing, so unsaved item edits are not reset.
        if (outfit == currentOutfit) return
        currentOutfit?.let { view?.showOutfitUpdated(it) }
        // State changes only if the view accepts the outfit; the selection is then replaced by the
        // outfit's own items.
        if (view?.toggleOutfitSelection(outfit, isMale) == true) {
            currentOutfit = outfit
            selectedItems.clear()
            selectedItems.addAll(outfit.items)
            view?.showOutfitInfo(outfit)
            view?.showOutfitDetails(outfit)
            currentOutfit?.let { view?.showItems(it.items) }
        }
    }

    override fun onAvatarProcessingFailed() {
        // Input is allowed again and the overlay hidden, so the user can retry after the error
        // event.
        interactive = true
        view?.showOverlay(false)
        view?.sendEvent("com.rensafen.tfc.utils.Constant.Error.Locker.UNABLE_TO_PROCESS_USER_AVATAR", null)
    }

    /**
     * After a setup save the screen closes and goes to username entry if the returned user has no
     * nick, otherwise home.
     */
    private fun updateEmptyState(user: User) {
        view?.let {
            it.close(true)
            if (user.nick == null) {
                it.navigateToUsername()
            } else {
                it.navigateToHome()
            }
        }
    }

    private fun applyLoadedOutfits(result: Pair<List<ShopCategory>, List<Outfit>>) {
        val (categories, outfitList) = result
        interactive = true
        shopCategories = categories
        outfits = outfitList
        view?.onInitWithCatAndAddShopOutfitItemWithAndSelectFirstPos(categories)
        view?.showSubCatForOutfits()
        // Setting null first makes findCurrentOutfit choose from the fresh list: with [A, B] where
        // B is the default it picks B; with no default, A; with an empty list, null, and only the
        // empty list is shown.
        currentOutfit = null
        selectedItems.clear()
        val outfit = findCurrentOutfit()
        currentOutfit = outfit
        outfit?.let {
            // For a worn-item payload, items that conflict with the payload's item are taken out
            // before the outfit is shown and selected.
            if (wardrobePayload is CurrentUserWearItem) {
                val items = it.items.toMutableList()
                items.removeConflictingItems(wardrobePayload.NFTDto, true)
                selectedItems.addAll(items)
                val updatedOutfit = it.copy(items = selectedItems)
                view?.showOutfitInfo(updatedOutfit)
                view?.toggleOutfitSelection(updatedOutfit, isMale)
                view?.onOutfitItems(outfits.orEmpty(), updatedOutfit)
            } else {
                selectedItems.addAll(it.items)
                view?.showOutfitInfo(it)
                view?.toggleOutfitSelection(it, isMale)
                view?.onOutfitItems(outfits.orEmpty(), currentOutfit)
            }
            view?.showItems(selectedItems)
        } ?: view?.onOutfitItems(outfits.orEmpty(), null)
        outfitsLoaded = true
    }

    private suspend fun setShopCategories(categories: List<ShopCategory>) {
        interactive = true
        shopCategories = categories
        view?.onInitWithCatAndSelectFirstPos(categories)
        selectedItems.clear()
        // Setup mode starts from the payload's items instead of a saved outfit.
        selectedItems.addAll((wardrobePayload as? UserSetup)?.items ?: emptyList())
        // A local outfit wraps the selection so the view has an outfit to select and show during
        // setup.
        currentOutfit = Outfit(0L, false, "", "default", selectedItems, emptyList())
        currentOutfit?.let { view?.toggleOutfitSelection(it, isMale) }
        currentOutfit?.let { view?.showItems(it.items) }
        outfitsLoaded = true
        // Items of the first category are loaded; with no categories the item list is cleared.
        categories.firstOrNull()?.let {
            fetchDefaultItemsForShopCategory(it)
        } ?: view?.clearItems()
    }

    private fun uploadScreenshots(
        userId: Long,
        headShot334: File,
        image0: File,
        image26: File,
        image40: File,
        image334: File,
        image348: File,
    ) {
        // Six requests are queued together, each pairing a number with a file path and a kind tag;
        // only the head shot is tagged "FACE".
        val requests: MutableList<UploadCallback.UploadRequest> = ArrayList()
        requests.add(UploadCallback.UploadRequest(334, headShot334.absolutePath, "FACE"))
        requests.add(UploadCallback.UploadRequest(0, image0.absolutePath, "BODY"))
        requests.add(UploadCallback.UploadRequest(26, image26.absolutePath, "BODY"))
        requests.add(UploadCallback.UploadRequest(40, image40.absolutePath, "BODY"))
        requests.add(UploadCallback.UploadRequest(334, image334.absolutePath, "BODY"))
        requests.add(UploadCallback.UploadRequest(348, image348.absolutePath, "BODY"))
        wardrobeScreenshotUploaderHelper.onUploadQueued(userId, ArrayList(requests))
    }

    override fun onAvatarScreenShotsTaken(
        headShot334: File,
        image0: File,
        image26: File,
        image40: File,
        image334: File,
        image348: File,
    ) {
        // The branches are tried in order: a pending name creates a new outfit, setup mode sends a
        // setup outfit, an existing outfit is updated, and with nothing to save only the overlay
        // is hidden.
        interactive = true
        val outfitName = pendingOutfitName
        val outfit = currentOutfit
        when {
            outfitName != null -> {
                val request = OutfitNewDto(
                    outfitName,
                    selectedItems.map { it.id }
                )
                saveJob?.cancel()
                saveJob = launch {
                    collectFor({ outfitService.deleteOutfit(request) }, { saved ->
                        currentOutfit = saved
                        uploadScreenshots(saved.id, headShot334, image0, image26, image40, image334, image348)
                        loadCategories()
                        view?.close(false)
                    })
                }
                // Clearing right after launching means a later screenshot pass updates an outfit
                // instead of creating another one with the same name.
                pendingOutfitName = null
            }

            outfit != null && wardrobePayload is UserSetup -> {
                val request = SetupOutfitDto(
                    wardrobePayload.bodyType,
                    OutfitNewDto(
                        outfit.name ?: "",
                        selectedItems.map { it.id })
                )
                saveJob?.cancel()
                saveJob = launch {
                    collectFor({ outfitService.listOutfits(request) }, { user ->
                        user.outfit?.let { uploadScreenshots(it.id, headShot334, image0, image26, image40, image334, image348) }
                        updateEmptyState(user)
                    })
                }
            }

            outfit != null -> {
                val request = OutfitDto(
                    outfit.id,
                    selectedItems.map { it.id }
                )
                saveJob?.cancel()
                saveJob = launch {
                    collectFor({ outfitService.updateOutfit(request) }, { saved ->
                        currentOutfit = saved
                        uploadScreenshots(saved.id, headShot334, image0, image26, image40, image334, image348)
                        loadCategories()
                        view?.close(false)
                    })
                }
            }

            else -> {
                view?.showOverlay(false)
            }
        }

        // When the save finishes, the overlay is shown only if interactive was turned off again in
        // the meantime.
        saveJob?.invokeOnCompletion {
            view?.showOverlay(!interactive)
        }
    }

    override fun onAddItemClicked() {
        if (!interactive) return
        view?.showMelteRen()
    }

    override fun onDataRefresh() {
        super.onDataRefresh()
        // The base refresh runs first, then any category load still running is cancelled.
        refreshJob?.cancel()
    }

    override fun onShopClicked() {
        broadcastSubCategory(null)
    }

    override fun onSceneReady() {
        launch {
            // Nothing is fetched while no sub-category has been selected.
            fetchItemsForSubCategory(selectedSubCategory ?: return@launch)
        }
    }

    override fun onCancel() {
        view?.close(false)
    }

    override fun onSaveClicked() {
        if (!interactive) return
        currentOutfit?.let { currentOutfit ->
            if (currentOutfit.items.containsAll(selectedItems) && selectedItems.containsAll(
                    currentOutfit.items
                )
            ) {
                val outfiit = outfits?.firstOrNull { it.defaultOutfit }
                // An unchanged selection still needs a call when a default outfit exists and the
                // current one is another outfit; input is blocked until that call completes.
                if (outfiit != null && outfiit != currentOutfit) {
                    saveJob?.cancel()
                    this@WardrobePresenter.currentOutfit?.let {
                        interactive = false
                        saveJob = launch {
                            collectFor({ outfitService.getOutfit(it.id) }, {
                                loadCategories()
                                view?.close(false)
                            })
                        }
                        saveJob?.invokeOnCompletion {
                            interactive = true
                        }
                    }
                } else {
                    view?.close(false)
                }
            } else {
                // A changed selection opens the dialog whose answers arrive in
                // onSaveOutfitOptionSelected.
                view?.showSaveOutfitDialog()
            }
        }
    }

    override fun onButtonClicked() {
        // Without a signed-in user the save flow cannot start, so the login screen is opened
        // instead.
        if (!userSessionHelper.hasUser()) {
            view?.navigateToLogin()
        } else {
            stopSelection()
        }
    }

    override fun onShopMoreClicked() {
        broadcastSubCategory(selectedSubCategory)
    }

    fun finish() {
        stopSelection()
    }

    /**
     * The save dialog lists Save, Save as new and Cancel, in that order.
     */
    override fun onSaveOutfitOptionSelected(which: Int) {
        when (which) {
            // 0 starts the screenshot-based save, 1 goes to onAddItemClicked, and 2 or any other
            // value does nothing.
            0 -> finish()
            1 -> onAddItemClicked()
        }
    }

    override fun onSubCategoryClicked(shopSubCategory: ShopSubCategory) {
        if (!interactive) return
        categoryJob?.cancel()
        categoryJob = launch {
            fetchItemsForSubCategory(shopSubCategory)
        }
    }

    private suspend fun fetchDefaultItemsForShopCategory(category: ShopCategory) {
        // The flag is cleared whenever a category's items replace the outfit list.
        outfitsLoaded = false

        val subCategories = category.subcategories
        // The first sub-category is opened by default; a category with no sub-categories shows an
        // empty list and no items.
        val subCategory = subCategories?.firstOrNull()

        if (subCategory != null) {
            selectedSubCategory = subCategory
            view?.onSubCatLoaded(category, category.subcategories.orEmpty())

            fetchItemsForSubCategory(subCategory)
        } else {
            view?.onSubCatLoaded(category, emptyList())
            view?.clearItems()
        }
    }


    private suspend fun fetchItemsForSubCategory(subCategory: ShopSubCategory) {
        selectedSubCategory = subCategory
        // The view first gets an empty list with the final flag set to true, then the result with
        // the flag false.
        view?.onItemsLoaded(subCategory, null, emptyList(), true)
        collectFor(
            {
                // Setup mode lists free items of the sub-category, other payloads the user's owned
                // ones, both with a page size of 5000.
                if (wardrobePayload is UserSetup)
                    NFTDtoRepository.getAll(
                        QueryParam.SingleItemQuery(
                            item = NftRemoteDataSource.NftFilter.Free(subCategory.id),
                            size = 5000
                        )
                    )
                else
                    NFTDtoRepository.getAll(
                        QueryParam.SingleItemQuery(
                            item = NftRemoteDataSource.NftFilter.Owned(subCategory.id),
                            size = 5000
                        )
                    )
            },
            { nftDtos ->
                val itemView = this@WardrobePresenter.view ?: return@collectFor
                // The first selected item that is among the loaded items, or null
                itemView.onItemsLoaded(
                    subCategory,
                    selectedItems.firstOrNull { selected -> nftDtos.any { dto -> dto.id == selected.id } },
                    nftDtos,
                    false
                )
            }
        )
    }

    /**
     * Precedence: the current outfit, then the first outfit marked default, then the first outfit,
     * else null.
     */
    private fun findCurrentOutfit(): Outfit? = currentOutfit ?: outfits?.firstOrNull { it.defaultOutfit } ?: outfits?.firstOrNull()

    private fun broadcastSubCategory(subCategory: ShopSubCategory?) {
        // Setup mode never opens the shop; elsewhere a null sub-category opens it without a
        // preselected sub-category.
        if (wardrobePayload is UserSetup) return
        // tryEmit does not suspend, so the screen closes right after the event is offered.
        globalBroadcastEventBus.tryEmit(
            GlobalEvent.ShopGlobalEvent(
                ShopEvent.WardrobeGoToShopEvent(
                    subCategory
                )
            )
        )
        view?.close(false)
    }

    private fun stopSelection() {
        // Input stays blocked until the view's screenshot result or failure is handled.
        interactive = false
        view?.showOverlay(true)
        view?.processAvatarScreenShots()
    }

    private suspend fun loadCategories() {
        // Setup mode has no saved outfits, so only the categories are read.
        // Setup mode lists the free sub-categories of the chosen body type; otherwise all of them.
        if (wardrobePayload is UserSetup) {
            collectFor({ shopCategoryRepository.getAll(QueryParam.SingleItemQuery(item = ShopCategoryRepository.ShopCategoryQueryParam.Free(isMale))) }, { setShopCategories(it) })
            return
        }
        // Outside setup mode, categories and the user's outfits are both requested, and the
        // handler receives them together as one pair.
        biCollectFor(
            { shopCategoryRepository.getAll(QueryParam.SingleItemQuery(item = ShopCategoryRepository.ShopCategoryQueryParam.AllSubcategoriesQuery)) },
            { outfitService.getAll(QueryParam.SingleItemQuery(item = OutfitRepository.OutfitQueryParam.UserOutfitsQuery)) },
            { applyLoadedOutfits(it as Pair<List<ShopCategory>, List<Outfit>>) }
        )
    }
}
