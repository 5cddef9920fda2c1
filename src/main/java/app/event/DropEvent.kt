/*
 * Four argument-free drop events: closed, dismissed, refreshed and updated.
 */
package app.event

public sealed class DropEvent {
  public object Closed : DropEvent()
  public object Dismissed : DropEvent()
  public object Refreshed : DropEvent()
  public object Updated : DropEvent()
}
