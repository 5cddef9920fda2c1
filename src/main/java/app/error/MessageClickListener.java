package app.error;

import android.content.DialogInterface;

import qs.l_2;

import rs.j_2;

/**
 * Dialog button listener that closes the dialog and then passes its stored message to a callback
 * that must not be null.
 */
public final class MessageClickListener implements DialogInterface.OnClickListener {
    public final l_2 callback;
    public final String message;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String message = this.message;
        j_2.f("$msg", message);
        dialogInterface.dismiss();
        // There is no null check, so a null callback throws here after the dialog has already
        // closed.
        this.callback.invoke(message);
    }

    public MessageClickListener(String message, l_2 callback) {
        this.callback = callback;
        this.message = message;
    }
}
