/*
 * Competition selection events: cleared, or selected with an id that may be null.
 */
package app.event

public sealed class CompetitionEvent {
  public object Cleared : CompetitionEvent()
  public data class CompetitionSelected(val id: Long?) : CompetitionEvent()
}
