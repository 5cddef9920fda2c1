/*
 * Loads the user once the sheet's enter animation ends. On save, it sends both usernames to the
 * subscription repository, stores the returned user through the user API and then tells the view
 * the save is done. The fetch and the save each keep their own Job, so repeating an action cancels
 * its earlier run, and onDataRefresh cancels both. Every request passes through handleRequest into
 * the base class's collectFor.
 */
package app.hilt.bottomsheet

import app.error.BaseRepositoryPresenter
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.QueryParam
import app.repository.Result
import app.user2.UserApi
import b1.collectAll
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import userprofile.AppUserProfileService
import userprofile.SubscriptionRepository
import kotlin.coroutines.CoroutineContext

internal class UpdateSocialPresenter(
		private val userService: UserApi,
		private val userProfileService: SubscriptionRepository,
		private val logger: Logger,
		connectivity: ReadyCheck,
		coroutineContext: CoroutineContext
) : BaseRepositoryPresenter<SocialPresenter, SocialView>(connectivity, logger, coroutineContext),
		SocialPresenter {

	private var fetchJob: Job? = null
	private var saveJob: Job? = null

	override fun onEnterAnimationEnd() {
		fetchJob?.cancel()
		// Cancelling first means that repeated animation ends leave only one fetch running.
		fetchJob = launch {
			fetchUser()
		}
	}

	override fun onDataRefresh() {
		fetchJob?.cancel()
		saveJob?.cancel()
	}

	override fun saveSocial() {
		// Both values are read before the coroutine starts. A blank field, or a detached view,
		// gives null, so the update sends null instead of an empty string.
		val instagramUsername = view?.getInstagramUsername()?.takeIf { it.isNotEmpty() }
		val twitterUsername = view?.getTwitterUsername()?.takeIf { it.isNotEmpty() }

		saveJob?.cancel()
		saveJob = launch {
			saveSocialNetworks(instagramUsername, twitterUsername)
		}
	}

	private suspend fun fetchUser() {
		handleRequest(
				api = { userService.getUserProfile() },
				success = { view?.showUser(it) }
		)
	}

	private suspend fun saveSocialNetworks(instagramUsername: String?, twitterUsername: String?) {
		// On success the returned value is inserted as a single item and the insert flow is
		// collected to the end before onSaved, which makes the fragment dismiss.
		handleRequest(
				api = {
					userProfileService.updateSocialNetworks(
							AppUserProfileService.UpdateSocialNetworksData(
									instagram = instagramUsername,
									twitter = twitterUsername
							)
					)
				},
				success = {
					userService.insert(QueryParam.SingleItemQuery(item = it)).collectAll()
					view?.onSaved()
				}
		)
	}

	/**
	 * Runs the request as the other presenters do (loading shown, offline and failures handled by
	 * the base) and hands a successful value on.
	 */
	private suspend fun <T> handleRequest(api: suspend () -> Flow<Result<T>>, success: suspend (T) -> Unit) {
		collectFor(fetch = api, onValue = success)
	}
}
