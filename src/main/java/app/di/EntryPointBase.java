package app.di;

import app.notification.NotificationInjector;

import hilt.components.GeneratedComponent;

/**
 * Entry point for notification injection, for code that has no activity or fragment to inject
 * through.
 */
public abstract class EntryPointBase implements NotificationInjector, GeneratedComponent {
}
