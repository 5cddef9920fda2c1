/*
 * Keeps List<ChallengeLineup> as a runtime generic type for Gson.
 */
package app.challenge2

class LineupListToken: com.google.gson.reflect.TypeToken<List<ChallengeLineup>>()
