/*
 * Wraps a message into a Status with the ERROR common status code.
 */
package app.util;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/** Turns an error message of the account backend into a failed Status carrying it. */
public final class StatusMapper {
    /**
     * Private, so the class is used only through its static method.
     */
    private StatusMapper() {
    }

    public static Status toStatus(String message) {
        return new Status(CommonStatusCodes.ERROR, message);
    }
}
