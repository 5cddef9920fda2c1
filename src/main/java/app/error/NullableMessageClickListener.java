package app.error;

import android.content.DialogInterface;

import qs.l_2;

import rs.j_2;

/**
 * Dialog button listener that closes the dialog and then hands its stored message to an optional
 * callback.
 */
public final class NullableMessageClickListener implements DialogInterface.OnClickListener {
    public final l_2 callback;
    public final String message;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String message = this.message;
        j_2.f("$msg", message);
        dialogInterface.dismiss();
        l_2 callback = this.callback;
        // The callback is optional here; a null callback still lets the button dismiss the dialog.
        if (callback != null) {
            callback.invoke(message);
        }
    }

    public NullableMessageClickListener(String message, l_2 callback) {
        this.callback = callback;
        this.message = message;
    }
}
