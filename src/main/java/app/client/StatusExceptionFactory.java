/*
 * Builds the Exception to report for a given failed Status.
 */
package app.client;

import com.google.android.gms.common.api.Status;

public interface StatusExceptionFactory {
    Exception createException(Status status);
}
