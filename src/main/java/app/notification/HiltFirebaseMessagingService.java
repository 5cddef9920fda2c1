/*
 * Builds a Hilt service component lazily and uses it to inject the concrete
 * TFCFirebaseMessagingService once, in onCreate, before the Firebase base service starts.
 * generatedComponent creates the ServiceComponentManager on first use. onCreate then casts that
 * component to MessagingServiceInjector and casts this to TFCFirebaseMessagingService, so the
 * instance must really be of that type.
 */
package app.notification;

import com.rensafen.tfc.components.notification.TFCFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class HiltFirebaseMessagingService extends FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile, so a thread that sees it non-null also sees a fully built manager without taking
     * the lock.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public HiltFirebaseMessagingService() {
        super();
        this.componentManagerLock = new Object();
        HiltFirebaseMessagingService.this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the inner null check stops two racing threads from each creating
        // a manager.
        if(HiltFirebaseMessagingService.this.componentManager == null) {
            synchronized(HiltFirebaseMessagingService.this.componentManagerLock) {
                if(HiltFirebaseMessagingService.this.componentManager == null) {
                    HiltFirebaseMessagingService.this.componentManager = new ServiceComponentManager(((HiltFirebaseMessagingService) this));
                }
            }
        }

        return HiltFirebaseMessagingService.this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The flag limits injection to the first onCreate call on this instance.
        if(!HiltFirebaseMessagingService.this.injected) {
            HiltFirebaseMessagingService.this.injected = true;
            ((MessagingServiceInjector) HiltFirebaseMessagingService.this.generatedComponent()).inject((TFCFirebaseMessagingService) this);
        }

        // Fields are injected before super.onCreate, so they are already set when the base service
        // runs its own startup.
        super.onCreate();
    }
}
