/*
 * Adapts one ErrorCallback to two kinds of result, chosen by mode: mode 0 handles token results
 * and any other mode handles email verification. In both modes a failure message is turned into a
 * Status and passed on. A success casts the request to that mode's type and reaches the listener's
 * callbacks. A RemoteException from the callbacks is logged rather than thrown.
 */
package app.keyset;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class ResultCallback implements BlockCipher {
    public final int mode;
    public final ErrorCallback listener;

    public ResultCallback(ErrorCallback errorCallback, int i) {
        this.mode = i;
        this.listener = errorCallback;
    }

    @Override // app.keyset.BlockCipher
    public final void onFailure(String str) {
        // Both branches do the same work.
        switch (this.mode) {
            case 0:
                Status status = errors.StatusMapper.toStatus(str);
                this.listener.onFailure(status);
                break;
            default:
                Status status2 = errors.StatusMapper.toStatus(str);
                this.listener.onFailure(status2);
                break;
        }
    }

    @Override // app.keyset.BlockCipher
    public final void onSuccess(Request request) {
        switch (this.mode) {
            case 0: {
                // In mode 0, a request that is not an IdentifiedRequest fails with
                // ClassCastException.
                IdentifiedRequest tokenResult = (IdentifiedRequest) request;
                ErrorCallback errorCallback = this.listener;
                try {
                    errorCallback.callbacks.onTokenResponse(tokenResult);
                } catch (RemoteException e) {
                    errorCallback.logger.error("RemoteException when sending token result.", e);
                }
                break;
            }
            default: {
                EmailVerificationResponse response = (EmailVerificationResponse) request;
                ErrorCallback errorCallback = this.listener;
                try {
                    // The call carries no argument, so only the notification reaches the
                    // callbacks.
                    errorCallback.callbacks.onEmailVerificationResponse();
                } catch (RemoteException e) {
                    errorCallback.logger.error("RemoteException when sending email verification response.", e);
                }
                break;
            }
        }
    }
}
