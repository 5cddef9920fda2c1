/*
 * Gives the task files access to the team score presenter's internal state. Every accessor casts
 * the presenter to TeamScorePresenter2 and reads or writes that object's fields, so each one
 * throws ClassCastException for any other implementation. The repository helpers below suspend
 * until the first result, then wrap it in a state flow or a replaying shared flow.
 */
package app.teamscore

import app.challenge2.UserChallenge
import app.match.MatchAction
import app.prize.Challenge
import app.repository.BaseRepository
import app.repository.QueryParam
import app.repository.Result
import app.userchallenge.UserChallengeRepository
import app.websocket.ChallengeConnector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

// The task files take the tab's presenter; what they read and set is held by its implementation.

private val TeamScorePresenter.state get() = this as TeamScorePresenter2

/**
 * Read through the cast on every access, so a value replaced in the presenter is seen at once.
 */
internal val TeamScorePresenter.userChallengeService get() = state.userChallengeService

internal val TeamScorePresenter.matchActionRepository get() = state.matchActionRepository

internal val TeamScorePresenter.challenge get() = state.getChallenge()

internal val TeamScorePresenter.isFilterActive get() = state.isFilterActive

/**
 * The cast changes only the static type: the list is still the presenter's own, so items added
 * here are the presenter's pending items.
 */
@Suppress("UNCHECKED_CAST")
internal val TeamScorePresenter.pendingItems get() = state.pendingItems as MutableList<Any>

/**
 * Always the presenter's current view.
 */
internal val TeamScorePresenter.view get() = state.view

/**
 * Writes go straight to the presenter's field, so the presenter and the task files share one
 * value.
 */
internal var TeamScorePresenter.matchData
  get() = state.matchData
  set(value) { state.matchData = value }

/**
 * The presenter holds this job; whichever side sets it replaces the one stored there.
 */
internal var TeamScorePresenter.inComingMatchJob
  get() = state.inComingMatchJob
  set(value) { state.inComingMatchJob = value }

/**
 * One flag, shared by every helper that reads it through the presenter.
 */
internal var TeamScorePresenter.initialized
  get() = state.initialized
  set(value) { state.initialized = value }

/**
 * Delegates to the presenter, which redraws from its own state.
 */
internal fun TeamScorePresenter.refreshView() = state.refreshView()

/**
 * Delegates to the presenter's launch and returns its Job.
 */
internal fun TeamScorePresenter.launch(block: suspend CoroutineScope.() -> Unit): Job = state.launch(block = block)

/**
 * Suspends until the presenter's own fetch and subscription call returns.
 */
internal suspend fun TeamScorePresenter.fetchChallengeAndSubToUpdate() = state.fetchChallengeAndSubToUpdate()

/** Reads the value once and applies it; a failure goes to the error view. */
internal suspend fun <T> TeamScorePresenter.fetchIfNeeded(fetch: suspend () -> Flow<Result<T>>, apply: suspend (T) -> Unit) =
  state.collectFor({ fetch().take(1) }, apply, refreshLoading = false)

/** The user's entry in the challenge (UCH), held as it was fetched. */
internal suspend fun UserChallengeRepository.fetchChallenge(challengeId: Long): MutableStateFlow<Result<UserChallenge>> =
  MutableStateFlow(fetchChallengeRewards(challengeId).first())

/** The user's entry in the challenge, for its followers: it holds the entry fetched now. */
internal suspend fun UserChallengeRepository.subscribeToUpdates(challengeId: Long): MutableSharedFlow<Result<UserChallenge>> =
  MutableSharedFlow<Result<UserChallenge>>(replay = 1).apply { emit(fetchChallengeRewards(challengeId).first()) }

/** A page of the challenge's match actions (MACT1). */
internal fun BaseRepository<MatchAction>.fetchMatches(query: QueryParam) = getAll(query)

/** The challenge's match actions pushed over the live feed. */
internal fun ChallengeConnector.observe(challenge: Challenge) = connectChallenge(challenge)

/**
 * Passes one pushed match action to the presenter. It takes TeamScorePresenter2 directly, so no
 * cast is made here.
 */
internal fun ProcessLiveInComingMatchEvent(presenter: TeamScorePresenter2, matchAction: MatchAction) =
  presenter.onLiveMatchAction(matchAction)
