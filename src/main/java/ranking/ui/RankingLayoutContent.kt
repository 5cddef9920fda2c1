/*
 * Lays out the ranking screen inside the ConstraintLayout scope it is given: a search field at the
 * top, the filter bar centered below it, and a list filling the rest. Typing feeds search events
 * to the view model. The view state decides what the list shows: the paged leaderboard when
 * Loaded, search rows when Searching, and nothing otherwise. Filter taps forward the event, then
 * open the modal sheet on the given coroutine scope.
 */
package ranking.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.paging.compose.collectAsLazyPagingItems
import app.theme.ThemeColors
import com.rensafen.tfc.R
import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import leaderboard.UserSearchResult

/**
 * The ranking screen's constraint layout body: the search field, the filter bar below it, and
 * below that the leaderboard (or the search results while searching). A filter tap sets the
 * filter scope and opens the filter sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class RankingLayoutContent(
    private val layoutScope: ConstraintLayoutScope,
    private val uiState: RankingViewModel.ViewState,
    private val viewModel: RankingViewModel,
    private val onUserSelected: (Long) -> Unit,
    private val selectedIndex: Int,
    private val listState: LazyListState,
    private val selectedTab: RankingViewModel.Tab,
    private val selection: RankingViewModel.Selection,
    private val toggle: RankingViewModel.Toggle,
    private val scope: CoroutineScope,
    private val navigationState: ModalBottomSheetState,
) {
    @Composable
    operator fun invoke() {
        with(layoutScope) {
            // createRefs must run inside the layout scope; destructuring takes one reference for
            // each of the three blocks below.
            val (searchRef, filtersRef, listRef) = createRefs()
            // The text is held locally, so the field updates at once on each keystroke. remember
            // with no keys keeps it across recompositions, but it resets if this content leaves
            // composition.
            val input = remember { mutableStateOf("") }
            // Emptying the field sends ClearSearchEvent rather than a search for an empty string.
            // For example, deleting the last letter of "ab" sends SearchInputChangedEvent("a"),
            // and the next deletion sends ClearSearchEvent.
            OutlinedTextField(
                value = input.value,
                onValueChange = {
                    input.value = it
                    viewModel.handleEvent(
                        if (it.isEmpty()) RankingEvent.ClearSearchEvent else RankingEvent.SearchInputChangedEvent(it)
                    )
                },
                modifier = Modifier.constrainAs(searchRef, ConstraintLinkBlock).fillMaxWidth(),
                placeholder = RankingComposables.searchBarContent,
                leadingIcon = RankingComposables.searchIconContent,
                singleLine = true,
            )
            Box(
                modifier = Modifier.constrainAs(filtersRef) {
                    // The gap is 16 dp below the search field, the same gap the list keeps below
                    // the filters.
                    top.linkTo(searchRef.bottom, 16.dp)
                    centerHorizontallyTo(parent)
                },
            ) {
                // The view model receives the filter event before the sheet is asked to open. show
                // is a suspend call, so it runs on the given scope.
                RankingFilters(
                    groupState = toggle,
                    typeState = selectedTab,
                    periodState = selection,
                    onClick = {
                        viewModel.handleEvent(it)
                        scope.launch { navigationState.show() }
                    },
                )
            }
            // The top is linked to the filters, the bottom to the parent, and the height uses
            // fillToConstraints, so the list gets exactly the space left and scrolls instead of
            // growing past the screen.
            val listModifier = Modifier.constrainAs(listRef) {
                top.linkTo(filtersRef.bottom, 16.dp)
                bottom.linkTo(parent.bottom)
                height = Dimension.fillToConstraints
            }
            // Any state other than Loaded or Searching renders no list, leaving the area under the
            // filters empty.
            when (uiState) {
                is RankingViewModel.ViewState.Loaded -> {
                    // collectAsLazyPagingItems collects the paging flow only while this branch
                    // stays composed, so leaving Loaded stops that collection.
                    val items = uiState.users.collectAsLazyPagingItems()
                    // The caller owns listState, so the leaderboard's scroll position survives a
                    // detour through search results, whose list uses its own state.
                    LazyColumn(
                        modifier = listModifier.fillMaxWidth(),
                        state = listState,
                        content = RankingLazyColumnContent(
                            items, selectedTab, selection, viewModel, onUserSelected, selectedIndex,
                        ),
                    )
                }
                is RankingViewModel.ViewState.Searching -> {
                    LazyColumn(modifier = listModifier.fillMaxWidth()) {
                        // Rows are keyed by user id so they keep their state when results reorder;
                        // a result with a duplicate id makes the lazy list throw.
                        items(uiState.searchResult, key = { it.id }) { user ->
                            Row(modifier = Modifier.fillMaxWidth()) {
                                // Only the name takes the remaining width and opens the user; the
                                // follow text beside it handles its own click.
                                Text(
                                    text = user.username,
                                    color = ThemeColors.White,
                                    modifier = Modifier
                                        .weight(1f)
                                        .clickable(onClick = { RankingIdSelectHandler(viewModel, onUserSelected)(user.id) })
                                        .padding(vertical = 12.dp),
                                )
                                // The follow event carries the state asked for: a followed user is unfollowed.
                                Text(
                                    text = stringResource(if (user.follow) R.string.action_unfollow else R.string.action_follow),
                                    color = ThemeColors.White,
                                    modifier = Modifier
                                        .clickable(onClick = { UserClickHandler2(viewModel)(UserSearchResult.withFollow(user, !user.follow)) })
                                        .padding(12.dp),
                                )
                            }
                        }
                    }
                }
                else -> Unit
            }
        }
    }
}
