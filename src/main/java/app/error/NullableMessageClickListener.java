/*
 * Dismisses the dialog on any button and forwards its stored message to the callback only when one
 * was supplied.
 */
package app.error;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class NullableMessageClickListener implements DialogInterface.OnClickListener {
    public final Function1 callback;
    public final String message;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String message = this.message;
        // Throws for a null message before dismissing, so the dialog stays open in that case.
        Intrinsics.checkNotNullParameter(message, "$msg");
        dialogInterface.dismiss();
        Function1 callback = this.callback;
        // A null callback just closes the dialog.
        if (callback != null) {
            callback.invoke(message);
        }
    }

    public NullableMessageClickListener(String message, Function1 callback) {
        this.callback = callback;
        this.message = message;
    }
}
