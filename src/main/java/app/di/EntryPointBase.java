/*
 * Lets one component object also serve as a MessagingServiceInjector.
 */
package app.di;

import app.notification.MessagingServiceInjector;

import dagger.hilt.internal.GeneratedComponent;

public abstract class EntryPointBase implements MessagingServiceInjector, GeneratedComponent {
}
