package activity

import kotlinx.coroutines.flow.StateFlow

/** The rows the activity list shows (ActivityRepository.state; the shrunk mv.n1_2). */
typealias ActivityItemsFlow = StateFlow<List<ActivityItem>>

/** A row delegate of the activity list for one row kind. */
typealias ActivityRowDelegate<T> = app.error.ItemViewDelegate<T, ClickableViewHolder>

/** A row delegate of the activity list whose diff callbacks take any row. */
typealias AnyRowDelegate = app.error.ItemViewDelegate<Any, ClickableViewHolder>
