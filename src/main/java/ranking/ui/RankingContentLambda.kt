/*
 * Lays out the ranking screen's content inside a ConstraintLayout scope, choosing what to draw
 * from contentState. Each composition first records the scope's helpersHashCode, then resets the
 * scope and creates fresh refs before any child is constrained. The Overview state shows a single
 * overview panel. The Ranking state shows a paged list, an empty-state message and a header that
 * fades in once the list leaves the top. The filter bar, shown while the list is at the top, is
 * composed for every state. After composing, onHelpersChanged fires only if the helper hash has
 * changed.
 */
package ranking.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import events.ScreenEvent
import kotlinx.coroutines.CoroutineScope
import scroll.isScrolledToTop

class RankingContentLambda(
    val layoutScope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val contentState: RankingViewModel.ContentState,
    val viewModel: RankingViewModel,
    val onPeriodSelected: (PeriodCategory) -> Unit,
    val changed: Int,
    val listState: LazyListState,
    val typeState: RankingViewModel.Tab,
    val periodState: RankingViewModel.Selection,
    val groupState: RankingViewModel.Toggle,
    val coroutineScope: CoroutineScope,
    val scaffoldState: ScaffoldState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The hash is read before reset so that the check after composition compares the previous
        // layout's helpers against the ones this pass produced.
        val helpersHashCode = layoutScope.helpersHashCode
        layoutScope.reset()
        with(layoutScope) {
            // All four refs are created on every pass, even when the current state constrains only
            // some of them, such as Idle, which uses only filtersRef.
            val (headerRef, filtersRef, overviewRef, emptyStateRef) = createRefs()
            when (contentState) {
                is RankingViewModel.ContentState.Idle -> Unit
                is RankingViewModel.ContentState.Overview -> {
                    // The remember keyed on onPeriodSelected keeps one PeriodSelectedHandler
                    // across recompositions and builds a new one only when a different callback
                    // instance arrives.
                    RankingOverview(
                        viewModel,
                        contentState,
                        Modifier.constrainAs(overviewRef, OverviewConstraints).fillMaxSize(),
                        remember(onPeriodSelected) { PeriodSelectedHandler(onPeriodSelected) }
                    )
                }
                is RankingViewModel.ContentState.Ranking -> {
                    val items = contentState.items.collectAsLazyPagingItems()
                    // Only the refresh load state is inspected. Loading and NotLoading toggle the
                    // screen's loading indicator through screenEvents, and an Error is passed to
                    // the view model instead.
                    when (val refresh = items.loadState.refresh) {
                        is LoadState.Loading -> viewModel.screenEvents.post(ScreenEvent.Loading(true))
                        is LoadState.NotLoading -> viewModel.screenEvents.post(ScreenEvent.Loading(false))
                        is LoadState.Error -> viewModel.onError(refresh.error)
                    }
                    // listState is the same object the header and filter visibility checks read,
                    // so scrolling this list is what swaps between them.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                        content = RankingListContent(
                            items,
                            typeState,
                            periodState,
                            viewModel,
                            onPeriodSelected,
                            changed
                        )
                    )
                    // The Box is always placed so that emptyStateRef stays constrained, and it
                    // shows a message only when the paged list reports zero items. Following
                    // groups get their own empty message; every other toggle value gets the global
                    // one.
                    Box(modifier = Modifier.fillMaxSize().constrainAs(emptyStateRef, EmptyStateConstraints)) {
                        if (items.itemCount == 0) {
                            if (groupState is RankingViewModel.Toggle.Following) {
                                EmptyFollowingState()
                            } else {
                                EmptyGlobalState()
                            }
                        }
                    }
                    // The header uses the negation of the filters' condition, so once the list
                    // scrolls away from the top the filters fade out and the header fades in.
                    AnimatedVisibility(
                        visible = !isScrolledToTop(listState),
                        modifier = Modifier.constrainAs(headerRef, HeaderConstraints),
                        enter = fadeIn(),
                        exit = fadeOut(),
                        content = RankingHeaderContent(contentState, typeState, periodState, viewModel)
                    )
                }
            }
            // This sits outside the state branch, so in Idle and Overview the filters still depend
            // on listState being at the top.
            AnimatedVisibility(
                visible = isScrolledToTop(listState),
                modifier = Modifier.constrainAs(filtersRef, FiltersConstraints),
                enter = fadeIn(),
                exit = fadeOut(),
                content = RankingFiltersContent(
                    groupState,
                    typeState,
                    periodState,
                    viewModel,
                    coroutineScope,
                    scaffoldState
                )
            )
        }
        if (layoutScope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
