/*
 * Decodes incoming Binder calls for the invalidation service and forwards them to the subclass
 * MultiInstanceInvalidationService$b. Code 1 registers a callback and returns an id, code 2
 * unregisters a callback and drops a client id, and code 3 broadcasts invalidated tables from a
 * client. Callback binders become the local object when it lives in this process and a Proxy
 * otherwise. Arguments must be read in the order the caller wrote them.
 */
package app.handlers;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import androidx.room.MultiInstanceInvalidationService$b;

/**
 * Binder stub of the multi instance invalidation service.
 */
public abstract class MultiInstanceInvalidationServiceStub extends Binder implements IInterface {
    public MultiInstanceInvalidationServiceStub() {
        // Registering this object under the descriptor lets queryLocalInterface on this binder
        // return it directly to callers in the same process.
        this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int it, Parcel data, Parcel reply, int rawData) {
        try {
            // only the three service calls carry an interface token
            if (it >= FIRST_CALL_TRANSACTION && it <= 3) {
                // enforceInterface throws SecurityException when the token at the head of the
                // Parcel differs, before any argument is read.
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            }
            switch (it) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                    return true;
                }
                case 1: {
                    MultiInstanceInvalidationCallback mCallback;
                    IBinder binder = data.readStrongBinder();
                    if (binder == null) {
                        mCallback = null;
                    } else {
                        // A binder from another process gives null here and is wrapped in a Proxy
                        // below.
                        IInterface iClient =
                                binder.queryLocalInterface(
                                        "androidx.room.IMultiInstanceInvalidationCallback");
                        if ((iClient != null) && (iClient instanceof MultiInstanceInvalidationCallback)) {
                            mCallback = (MultiInstanceInvalidationCallback) iClient;
                        } else {
                            mCallback = new MultiInstanceInvalidationCallback.Stub.Proxy(binder);
                        }
                    }
                    String str = data.readString();
                    // The cast requires this stub to be a MultiInstanceInvalidationService$b; any
                    // other subclass fails here with ClassCastException.
                    int identity = ((MultiInstanceInvalidationService$b) this).registerCallback(mCallback, str);
                    reply.writeNoException();
                    reply.writeInt(identity);
                    return true;
                }
                case 2: {
                    MultiInstanceInvalidationCallback mCallback;
                    IInterface iClient;
                    IBinder binder = data.readStrongBinder();
                    if (binder == null) {
                        mCallback = null;
                    } else {
                        iClient = binder.queryLocalInterface(
                                "androidx.room.IMultiInstanceInvalidationCallback");
                        if ((iClient != null) && (iClient instanceof MultiInstanceInvalidationCallback)) {
                            mCallback = (MultiInstanceInvalidationCallback) iClient;
                        } else {
                            mCallback = new MultiInstanceInvalidationCallback.Stub.Proxy(binder);
                        }
                    }

                    int clientId = data.readInt();
                    MultiInstanceInvalidationService$b stub = (MultiInstanceInvalidationService$b) this;
                    // Both removals happen while holding the monitor of G, so code locking G never
                    // sees the callback gone but the id still present.
                    synchronized (stub.this$0.G) {
                        stub.this$0.G.unregister(mCallback);
                        stub.this$0.B.remove(clientId);
                    }

                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    int clientId = data.readInt();
                    // For this call nothing, not even a no-exception marker, is written to reply.
                    String[] strArr = data.createStringArray();
                    ((MultiInstanceInvalidationService$b) this).broadcastInvalidation(clientId, strArr);
                    return true;
                }
                default: {
                    return super.onTransact(it, data, reply, rawData);
                }
            }
        } catch (Throwable th) {
            // Checked exceptions are rethrown unchanged because onTransact cannot declare them.
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
