/*
 * Declares one query for whether something is ready to use.
 */
package app.platform

interface ReadyCheck {
    fun isReady(): Boolean
}
