// Stand-in for Play in-app update's internal provider of its update-service connection
// (package-private in the library on the class path). The connection is built from the context by
// AppUpdateManagerFactory itself, so this provides the context it is made from.
package app.ui.binding;

import javax.inject.Provider;

public final class ComposedFactory implements Provider<Object> {
    private final Provider<?> context;
    private final Provider<?> installInfo;

    public ComposedFactory(Object context, Object installInfo) {
        this.context = (Provider<?>) context;
        this.installInfo = (Provider<?>) installInfo;
    }

    @Override
    public Object get() {
        return this.context.get();
    }
}
