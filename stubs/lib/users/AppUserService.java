// Stand-in for Play in-app update's internal provider of its update-info reader (package-private in
// the library on the class path). The reader is built from the context by AppUpdateManagerFactory
// itself, so this provides the context it is made from.
package users;

import javax.inject.Provider;

public final class AppUserService implements Provider<Object> {
    private final Provider<?> context;

    public AppUserService(Object context) {
        this.context = (Provider<?>) context;
    }

    @Override
    public Object get() {
        return this.context.get();
    }
}
