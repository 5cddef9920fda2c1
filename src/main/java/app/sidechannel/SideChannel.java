/*
 * Defines a binder interface with one call, which passes a notification's tag, id, package name
 * and optional Notification to another process. The nested Proxy wraps a remote IBinder and turns
 * each call into a one-way transaction: it fills a pooled Parcel in a fixed field order, sends it,
 * and recycles it. Any exception thrown along the way reaches the caller unchecked.
 */
package app.sidechannel;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface SideChannel extends IInterface {

    void   sendNotification  ( String tag , int id , String packageName , Notification notification ) ;

    public abstract class Stub extends Binder implements SideChannel {

        public static final int FIRST_CODE = 0;

        public static final class Proxy implements SideChannel {

            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return mRemote;
            }

            @Override
            public final void sendNotification(String tag, int id, String packageName, Notification notification) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        // The receiving side checks this interface token before reading the fields
                        // that follow.
                        data.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
                        data.writeString(tag);
                        data.writeInt(id);
                        data.writeString(packageName);
                        // A leading 1 or 0 tells the reader whether a Notification follows, so
                        // null can be sent.
                        if (notification != null) {
                            data.writeInt(1);
                            notification.writeToParcel(data, 0);
                        } else {
                            data.writeInt(0);
                        }
                        // Transaction code is FIRST_CODE + 1 = 1, and flag 1 is Binder's
                        // FLAG_ONEWAY, so the call returns without waiting and no reply parcel is
                        // passed.
                        mRemote.transact(Stub.FIRST_CODE + 1, data, null, 1);
                    } finally {
                        // Runs even if transact throws, so the obtained parcel always goes back to
                        // the pool.
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows checked exceptions (such as RemoteException) without declaring them
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

}
