package app.activity

/** An XP log entry as XpActivityContinuation emits it. */
typealias XpActivitySummary = app.activity2.ActivityXp
