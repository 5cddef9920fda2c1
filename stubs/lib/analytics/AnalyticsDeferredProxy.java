// Stand-in for Firebase Crashlytics' deferred analytics proxy (Crashlytics is not on the class
// path) under the name the recovered code imports: it collects breadcrumb handlers until the
// analytics connector is available, then holds the breadcrumb source and event logger.
package analytics;

import java.util.ArrayList;
import java.util.List;

import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;
import breadcrumbs.DisabledBreadcrumbSource;
import common.RankingUserBinding;
import events.BlockingEventLogger;

public class AnalyticsDeferredProxy {
    public final List<BreadcrumbHandler> breadcrumbHandlers = new ArrayList<>();
    public BreadcrumbSource breadcrumbSource = new DisabledBreadcrumbSource();
    public BlockingEventLogger analyticsEventLogger;
}
