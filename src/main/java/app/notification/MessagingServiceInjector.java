/*
 * Entry point that the service's Hilt component is cast to so it can fill a
 * TFCFirebaseMessagingService's fields.
 */
package app.notification;

import com.rensafen.tfc.components.notification.TFCFirebaseMessagingService;

public interface MessagingServiceInjector {
    void inject(TFCFirebaseMessagingService service);
}
