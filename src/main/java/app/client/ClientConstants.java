/*
 * Declares an empty final class with no members.
 */
package app.client;

public final class ClientConstants {}
