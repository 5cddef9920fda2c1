// Stand-in for Firebase Crashlytics' breadcrumb handler (Crashlytics is not on the class path)
// under the name the recovered code imports: it is told each breadcrumb.
package breadcrumbs;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
