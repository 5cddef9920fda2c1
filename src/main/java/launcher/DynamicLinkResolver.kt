/*
 * Suspending call that passes the stored link to the presenter's user service updateUsername.
 */
package launcher

class DynamicLinkResolver(
  private val presenter: LauncherPresenter,
    private val link: String
) {

    operator suspend fun invoke() = presenter.userService.updateUsername(link)
}
