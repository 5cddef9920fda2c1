/*
 * Groups three views, a container ViewGroup and an arbitrary tag object, stored as passed with no
 * lookups or checks.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBundle {
    public final ViewGroup container;
    public final Object tag;
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public ViewBundle(View view, View view2, View view3, ViewGroup viewGroup, Object obj) {
        this.container = viewGroup;
        this.tag = obj;
        this.firstView = view;
        this.secondView = view2;
        this.thirdView = view3;
    }
}
