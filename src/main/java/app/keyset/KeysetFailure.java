/*
 * Error type that hands its message and ErrorCause straight to ErrorBase.
 */
package app.keyset;

import app.error.ErrorBase;

public final class KeysetFailure extends ErrorBase {
	public KeysetFailure(String message, ErrorCause cause) {
		super(message, cause);
	}
}
