// Stand-in for Play in-app update's internal provider of one dependency of its component
// (package-private in the library on the class path): index 0, the only one the module has, is
// the context.
package app.update;

import javax.inject.Provider;

public final class DependencyGetter implements Provider<Object> {
    private final Provider<?> source;
    private final int index;

    public DependencyGetter(Provider<?> source, int index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public Object get() {
        if (this.index != 0)
            throw new IllegalArgumentException("No dependency " + this.index);
        return this.source.get();
    }
}
