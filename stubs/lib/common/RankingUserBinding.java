// Stand-in for Firebase Crashlytics' breadcrumb event receiver (Crashlytics is not on the class
// path) under the name the recovered code gives it: registered handlers are told each analytics
// event as a breadcrumb.
package common;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;

public class RankingUserBinding implements BreadcrumbSource {
    public final int kind;
    public final List<BreadcrumbHandler> handlers = new ArrayList<>();

    public RankingUserBinding(int kind) {
        this.kind = kind;
    }

    @Override
    public void register(BreadcrumbHandler handler) {
        handlers.add(handler);
    }

    public void onEvent(Bundle extras) {
        for (BreadcrumbHandler handler : handlers) {
            handler.handleBreadcrumb(String.valueOf(extras));
        }
    }
}
