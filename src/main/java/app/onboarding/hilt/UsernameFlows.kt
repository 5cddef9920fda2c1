package app.onboarding.hilt

import kotlinx.coroutines.flow.Flow

/**
 * A service flow run with the presenter's loading state and error handling.
 */
internal fun <T> OnBoardingUsernamePresenter.prepareFlow(flow: Flow<T>): Flow<T> = collectFlow(flow)
