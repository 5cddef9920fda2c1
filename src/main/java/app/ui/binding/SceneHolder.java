/*
 * Immutable holder of a container view group, four views and an untyped extra value; the
 * constructor takes the four views first and the group fifth, and stores every argument without
 * checks.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

public final class SceneHolder {
    public final ViewGroup container;
    public final View firstView;
    public final Object extra;

    public final View secondView;
    public final View thirdView;
    public final View fourthView;

    public SceneHolder(View view, View secondView, View thirdView, View fourthView, ViewGroup viewGroup, Object extra) {
        this.container = viewGroup;
        this.firstView = view;
        this.extra = extra;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }
}
