// Stand-in for Firebase Remote Config's config container (Remote Config is not on the class path):
// stamp is when the configs were fetched.
package configdata;

public final class ConfigContainer {
    public final Long stamp;

    public ConfigContainer(Long stamp) {
        this.stamp = stamp;
    }
}
