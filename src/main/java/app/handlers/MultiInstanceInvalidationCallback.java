/*
 * Declares the Binder interface through which a process is told which tables changed, with a Proxy
 * that sends that call to a remote object. The Proxy writes the interface token and then the table
 * names into a Parcel and sends them as a one-way transaction.
 */
package app.handlers;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Callback through which table invalidations made in other processes are delivered.
 */
public interface MultiInstanceInvalidationCallback extends IInterface {
    void onInvalidated(String[] tables);

    abstract class Stub extends Binder implements MultiInstanceInvalidationCallback {
        public final static int defaultTransaction = 0;

        public static final class Proxy implements MultiInstanceInvalidationCallback {
            /**
             * Interface descriptor written into every transaction.
             */
            private static final String DESCRIPTOR = "androidx.room.IMultiInstanceInvalidationCallback";

            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return mRemote;
            }

            @Override
            public final void onInvalidated(final String[] tables) {
                try {
                    // The Parcel comes from the platform pool and goes back through recycle in the
                    // finally block even when writing or sending throws.
                    final Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeStringArray(tables);
                        // The null reply and FLAG_ONEWAY make the call asynchronous, so the caller
                        // does not wait and nothing is read back.
                        if (!mRemote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null,
                                IBinder.FLAG_ONEWAY)) {
                            int fallback = Stub.defaultTransaction;
                        }
                    } finally {
                        data.recycle();
                    }
                } catch (Throwable th) {
                    // transact can throw the checked RemoteException, which onInvalidated cannot
                    // declare; sneakyThrow rethrows it unchanged.
                    throw sneakyThrow(th);
                }
            }

            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
