/*
 * Mutable holder; token stays null until the caller sets it.
 */
package app.requests;

/** A request sent to the account backend with the caller's token. */
public final class DropPopularBinding {
    public String token;
}
