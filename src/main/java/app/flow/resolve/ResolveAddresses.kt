package app.flow.resolve

/**
 * The app's scripts come with their contract addresses already filled in (AppFclHelper replaces
 * the placeholders), so the script is sent as it is.
 */
internal suspend fun resolveAddresses(script: String): String = script
