/*
 * Calls handleOnInitSetupData with null and returns its result unchanged.
 */
package wardrobe

suspend fun WardrobePresenter.handleOnInitSetupDataContinuation(): Unit? {
    return handleOnInitSetupData(null)
}
