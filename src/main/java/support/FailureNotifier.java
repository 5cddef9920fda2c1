/*
 * Shows the generic error message as a short toast. The private constructor keeps this a
 * static-only helper.
 */
package support;

import android.content.Context;
import android.widget.Toast;

import com.rensafen.tfc.R;

/** Tells the user that an operation failed. */
public final class FailureNotifier {
    private FailureNotifier() {
    }

    public static void show(Context context) {
        Toast.makeText(context, R.string.error_msg_generic, Toast.LENGTH_SHORT).show();
    }
}
