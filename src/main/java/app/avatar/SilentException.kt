/*
 * A RuntimeException subclass with a fixed message and no members of its own.
 */
package app.avatar

internal class SilentException : RuntimeException("") {
}
