// Stand-in for Firebase Crashlytics' disabled breadcrumb source (Crashlytics is not on the class
// path): the source used while analytics is not connected; it records nothing, so registered
// handlers hear nothing.
package breadcrumbs;

public final class DisabledBreadcrumbSource implements BreadcrumbSource {
    @Override
    public void register(BreadcrumbHandler handler) {
    }
}
