/*
 * Loads the wardrobe's starting data with the presenter marked not interactive. In setup mode a
 * single request built from the setup-mode flow builder and list handler runs. Otherwise
 * categories and the user's outfits are requested together. Their combined result is applied only
 * once a user id is known, and the user is fetched first when it is not.
 */
package wardrobe

import app.repository.QueryParam
import app.shop.remote.OutfitRepository
import app.shop.remote.ShopCategoryRepository

class InitWardrobeCoroutine(
    private val presenter: WardrobePresenter
) {
    suspend operator fun invoke() {
        presenter.interactive = false
        if (presenter.wardrobePayload is WardrobePayload.UserSetupPayload) {
            presenter.executeRequest(
                SetupModeFlowBuilder(presenter),
                SetupModeListHandler(presenter),
            )
        } else {
            presenter.executeRequests(
                {
                    // Asks for all subcategories in one query, capped at 5000 entries.
                    presenter.shopCategoryRepository.getAll(
                        QueryParam.SingleItemQuery(
                            ShopCategoryRepository.ShopCategoryQueryParam.AllSubcategoriesQuery,
                            limit = 5000,
                        )
                    )
                },
                {
                    presenter.outfitService.getAll(
                        QueryParam.SingleItemQuery(
                            param = OutfitRepository.OutfitQueryParam.UserOutfitsQuery,
                        )
                    )
                }
            ) { categoriesAndOutfits ->
                val userId = presenter.userId
                // The user has not been loaded yet, fetch it before applying the results
                if (userId <= 0) {
                    presenter.executeRequest(
                        { presenter.userService.getUser(true) }
                    ) { response ->
                        presenter.userId = response.id
                        // The user's id and gender flag are stored before the loaded categories
                        // and outfits are applied.
                        presenter.isMale =
                            Util.isMale(response)
                        WardrobePresenter.applyLoadedOutfits(
                            presenter, categoriesAndOutfits
                        )
                    }
                } else {
                    // A positive id means the user is already known, so the results are applied
                    // without another request.
                    WardrobePresenter.applyLoadedOutfits(
                        presenter, categoriesAndOutfits
                    )
                }
            }
        }
    }
}
