// Stand-in for Play in-app update's internal provider of the module's context (package-private in
// the library on the class path).
package app.update;

import android.content.Context;

import javax.inject.Provider;

public final class InstanceHolder implements Provider<Context> {
    private final Dependencies dependencies;

    public InstanceHolder(Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Context get() {
        return this.dependencies.context;
    }
}
