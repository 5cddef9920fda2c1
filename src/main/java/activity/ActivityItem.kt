/*
 * Models every row the activity list can show: a header per activity kind, date separators, one
 * entry type per kind, and three rows with no payload. Delegates such as XpHeaderDelegate and
 * CoinsItemDelegate claim rows by subclass, and their diff checks rely on data-class equality of
 * the wrapped values.
 */
package activity

import app.activity2.ActivityCoins
import app.activity2.ActivityScore
import app.activity2.ActivityXp
import app.activity2.Level

sealed class ActivityItem {

    data class ActivityXpHeader(

            val userLevel: Level

    ) : ActivityItem()

    data class ActivityCoinsHeader(

            val totalCoins: Int

    ) : ActivityItem()

    data class ActivityScoreHeader(

            val totalScore: Double

    ) : ActivityItem()

    /**
     * The date is internal, so only code in the same module can read it.
     */
    data class ActivityDateSeparator(

            internal val date: String

    ) : ActivityItem()

    data class ActivityXpItem(

            val activityXp: ActivityXp

    ) : ActivityItem()

    data class ActivityCoinsItem(

            val activityCoins: ActivityCoins

    ) : ActivityItem()

    data class ActivityScoreItem(

            val activityScore: ActivityScore

    ) : ActivityItem()

    /**
     * The payload-free rows are singletons, so any two references to one of them are equal.
     */
    object PlaceholderItem : ActivityItem()

    object EmptyItem : ActivityItem()

    object SpacerItem : ActivityItem()
}
