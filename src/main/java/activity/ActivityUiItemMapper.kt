/*
 * Implements ActivityRepository by keeping the loaded entries and the header in memory and
 * republishing the whole row list through a state flow after each fetch or refresh. Both entry
 * points write to the same entries list, and build rebuilds every row from it, so the published
 * list always covers everything gathered since the last fetch.
 */
package activity

import app.activity2.ActivityCoins
import app.activity2.ActivityScore
import app.activity2.ActivityXp
import app.platform.DateFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Turns the loaded activity into list rows: the XP header when the user's level is known (the score
 * header with the newest entry's total score), then the entries newest first, with a date separator
 * before the first entry of each day, or the "no activity" row when there are none. Until the first
 * page arrives the list shows the placeholder row. fetch starts over from the given state; refresh
 * appends the state's entries to those shown.
 */
class ActivityUiItemMapper(private val dateFormatter: DateFormatter) : ActivityRepository {

    /**
     * Holds the placeholder row until the first build replaces it, so collectors have a row before
     * any data.
     */
    private val rows = MutableStateFlow<List<ActivityItem>>(listOf(ActivityItem.PlaceholderItem))
    /**
     * Typed as Any because it mixes ActivityXp, ActivityCoins and ActivityScore entries; build
     * treats any other type as ActivityScore.
     */
    private val entries = arrayListOf<Any>()
    /**
     * Only fetch sets this, so a refresh keeps the header from the last fetch.
     */
    private var header: ActivityItem? = null

    override val state: StateFlow<List<ActivityItem>> = rows

    override suspend fun fetch(state: ActivityState) {
        entries.clear()
        // A Score header takes its total from the first entry. Coins never has a header, and Xp
        // has none when the level is null.
        header = when (state) {
            is ActivityState.Xp -> state.userLevel?.let { ActivityItem.ActivityXpHeader(it) }
            is ActivityState.Score -> state.activity.firstOrNull()?.let { ActivityItem.ActivityScoreHeader(it.totalScore) }
            is ActivityState.Coins -> null
        }
        entries.addAll(entriesOf(state))
        rows.value = build()
    }

    override suspend fun refresh(state: ActivityState) {
        // Entries are not deduplicated, so an entry that the state repeats appears twice.
        entries.addAll(entriesOf(state))
        rows.value = build()
    }

    private fun entriesOf(state: ActivityState): List<Any> = when (state) {
        is ActivityState.Xp -> state.activity
        is ActivityState.Coins -> state.activity
        is ActivityState.Score -> state.activity
    }

    private fun build(): List<ActivityItem> {
        val items = arrayListOf<ActivityItem>()
        header?.let { items.add(it) }
        // With no entries, the list is the header (if any) followed by a spacer row.
        if (entries.isEmpty()) items.add(ActivityItem.SpacerItem)
        // Day key of the previous entry; it starts as null so the first entry always gets a
        // separator.
        var day: String? = null
        for (entry in entries) {
            val date = when (entry) {
                is ActivityXp -> entry.createdDate
                is ActivityCoins -> entry.createdDate
                else -> (entry as ActivityScore).createdDate
            }
            // Days are compared by a yyyyMMdd key. Entries at 09:00 and 23:00 on the same date
            // share one separator, and a later return to an earlier day gets a new one.
            val entryDay = dateFormatter.formatDate(date, "yyyyMMdd")
            if (entryDay != day) {
                items.add(ActivityItem.ActivityDateSeparator(date))
                day = entryDay
            }
            // The row kind follows the same type test as the date lookup above.
            items.add(
                when (entry) {
                    is ActivityXp -> ActivityItem.ActivityXpItem(entry)
                    is ActivityCoins -> ActivityItem.ActivityCoinsItem(entry)
                    else -> ActivityItem.ActivityScoreItem(entry as ActivityScore)
                }
            )
        }
        return items
    }
}
