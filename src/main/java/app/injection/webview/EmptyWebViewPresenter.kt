/*
 * Declares a class implementing Messenger with no body of its own.
 */
package app.injection.webview

class EmptyWebViewPresenter : Messenger
