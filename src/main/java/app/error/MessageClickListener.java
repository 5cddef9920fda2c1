/*
 * Dialog button listener that dismisses the dialog and then passes its stored message to the
 * callback, whichever button was pressed.
 */
package app.error;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class MessageClickListener implements DialogInterface.OnClickListener {
    public final Function1 callback;
    public final String message;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String message = this.message;
        // A null message throws NullPointerException here, before the dialog is dismissed.
        Intrinsics.checkNotNullParameter(message, "$msg");
        dialogInterface.dismiss();
        this.callback.invoke(message);
    }

    public MessageClickListener(String message, Function1 callback) {
        this.callback = callback;
        this.message = message;
    }
}
