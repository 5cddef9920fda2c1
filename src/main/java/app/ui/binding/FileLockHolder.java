/*
 * Two-slot holder whose public fields first and second take different types depending on the
 * constructor used. Each instance method casts the slots back to the types its own constructor
 * stored, so a method only works on instances built the matching way. These pairings are:
 * tryAcquire with release; the default constructor with findByClass and findByKey; the Context and
 * BillingListener constructor with unregister; and the PendingCall and BlockCipher constructor
 * with onError and onResult. tryAcquire and release wrap a file lock shared across processes: a
 * caller that acquires must call release once it is done.
 */
package app.ui.binding;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensafen.tfc.R;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import account.PendingCall;
import billing.BillingListener;
import billing.BillingReceiver;
import codec.TypeKey;
import codec.ValueWriter;
import keys.LookupKey;
import app.keyset.BlockCipher;
import app.keyset.Request;
import app.keyset.StatusCallback;
import util.Logs;
import androidx.viewbinding.ViewBindings;

/**
 * Holds two values whose meaning depends on the constructor used: a file lock and its channel,
 * a view binding, a logging tag, a lookup cache, a billing receiver or a wrapped callback.
 */
public final class FileLockHolder implements BlockCipher {

    /**
     * Wraps a call: the delegate goes into first, where onError forwards errors, and the
     * PendingCall goes into second, which onResult reads.
     */
    public FileLockHolder(PendingCall call, BlockCipher delegate) {
        this.second = call;
        this.first = delegate;
    }

    /**
     * Forwards the status unchanged to the delegate stored in first.
     */
    @Override
    public final void onError(String status) {
        ((BlockCipher) first).onError(status);
    }

    /**
     * The lock is released before its channel is closed. Because both calls share one try, an
     * IOException from releasing the lock skips the close. Any such exception is only logged.
     */
    public final void release() {
        try {
            ((FileLock) second).release();
            ((FileChannel) first).close();
        } catch (IOException e) {
            Log.e(TAG, "encountered error while releasing, ignoring", e);
        }
    }

    private static final String TAG = "CrossProcessLock";

    /**
     * tryAcquire uses this with the channel first and the lock second, which is the order release
     * casts them back in.
     */
    public FileLockHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Creates or opens the lock file in the app's files directory, then blocks in FileChannel.lock
     * until this process holds an exclusive lock on it. On an IOException, an Error or an
     * OverlappingFileLockException (thrown when this JVM already holds an overlapping lock), it
     * logs, closes what it opened and returns null. Callers must therefore handle a null result
     * and continue without the lock.
     */
    public static FileLockHolder tryAcquire(Context applicationContext) {
        FileChannel lockChannel = null;
        FileLock lock = null;
        try {
            File lockFile = new File(applicationContext.getFilesDir(), "generatefid.lock");
            lockChannel = new RandomAccessFile(lockFile, "rw").getChannel();
            lock = lockChannel.lock();
            return new FileLockHolder(lockChannel, lock);
            // if we encounter any exceptions related to files, just ignore them, do not need to fail
            // for cross process lock.
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e(TAG, "encountered error while creating and acquiring the lock, ignoring", e);
            // Releases whatever was obtained before the failure, so no lock or file handle stays
            // open after a null return; failures during this cleanup are ignored.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (lockChannel != null) {
                try {
                    lockChannel.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Requires the text_label child. It stores the root, cast to ConstraintLayout, in first and
     * the TextView in second.
     */
    public static FileLockHolder bind(@NonNull View rootView) {
        TextView textLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_label);
        if(textLabel==null) {
            int id = R.id.text_label;

            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new FileLockHolder((ConstraintLayout) rootView, textLabel);
    }

    /**
     * Copies only a non-null, non-empty value. For example, if source holds "" under from, target
     * is left untouched, and any value already under to survives.
     */
    public static void copyString(String from, String to, Bundle source, Bundle target) {
        String value = source.getString(from);
        if (!TextUtils.isEmpty(value)) target.putString(to, value);
    }

    /**
     * These slots hold whatever the chosen constructor stored; see each constructor for its
     * pairing.
     */
    public final Object first;
    public final Object second;

    /**
     * Looks up the map created by the default constructor using a LookupKey built from the class
     * with the flag false. HashMap.get returns null when there is no entry. The lookup runs while
     * holding this object's monitor.
     */
    public final ValueWriter findByClass(Class clazz) {
        ValueWriter writer;
        synchronized(this) {
            writer = (ValueWriter)
                    ((HashMap)this.first).get(new LookupKey(clazz, false));
        }

        return writer;
    }

    /**
     * Same lookup as findByClass, but the LookupKey is built from a TypeKey instead of a Class.
     */
    public final ValueWriter findByKey(TypeKey key) {
        ValueWriter writer;
        synchronized(this) {
            writer = (ValueWriter)
                    ((HashMap) first).get(new
                            LookupKey(key, false));
        }

        return writer;
    }

    /**
     * The registered flag is checked first because Context.unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered. The flag is cleared
     * afterwards, so a second call only logs a warning.
     */
    public final void unregister() {
        BillingReceiver manager = (BillingReceiver) second;
        Context context = (Context) first;
        if (manager.registered) {
            context.unregisterReceiver((BillingReceiver) manager.owner.second);
            manager.registered = false;
        } else Logs.warn("BillingBroadcastManager", "Receiver is not registered.");
    }

    /**
     * The BillingReceiver is created with this holder as its owner and kept in second; unregister
     * reads it back from there.
     */
    public FileLockHolder(Context context, BillingListener listener) {
        this.first = context;
        this.second = new BillingReceiver(this, listener);
    }

    /**
     * Invoked when the delete account call succeeds.
     */
    @Override
    public final void onResult(Request ignored) {
        // Reads the StatusCallback from the PendingCall held in second. A RemoteException from the
        // binder is logged through that callback's logger and not rethrown.
        StatusCallback callback = (StatusCallback) ((PendingCall) second).callback;
        try {
            callback.binder.onAccountDeleted();
        } catch (RemoteException e) {
            callback.logger.error("RemoteException when sending delete account response.", e);
        }
    }

    /**
     * Tags of up to 23 characters are accepted. A 24-character tag throws
     * IllegalArgumentException, and a null tag fails on length(). A null or empty prefix is stored
     * as null, so second is either null or a non-empty string.
     */
    public FileLockHolder(String applicationLoggingTag, String logMessagePrefix) {
        boolean loggingTagSuffix = applicationLoggingTag.length() <= 23;
        if (loggingTagSuffix) {
            first = applicationLoggingTag;
            if (logMessagePrefix != null && logMessagePrefix.length() > 0) this.second = logMessagePrefix;
            else this.second = null;
        } else
            throw new IllegalArgumentException(String.format(
                    "tag \"%s\" is longer than the %d character maximum", applicationLoggingTag, 23));
    }

    /**
     * Sets up the lookup role: first is a HashMap with initial capacity 64 that findByClass and
     * findByKey read, and second is an AtomicReference that starts empty.
     */
    public FileLockHolder() {
        this.first = new HashMap(64);
        this.second = new AtomicReference();
    }
}
