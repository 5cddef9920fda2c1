// Stand-in for Firebase Crashlytics' breadcrumb source (Crashlytics is not on the class path) under
// the name the recovered code imports: handlers register to be told each breadcrumb.
package breadcrumbs;

public interface BreadcrumbSource {
    void register(BreadcrumbHandler handler);
}
