/*
 * Lets a click target run its own click logic.
 */
package handlers;

/**
 * A click target that handles the click itself; ViewClickListener hands it every kind above 12.
 */
public interface ClickHandler {
    void handleClick();
}
