/*
 * Holds a shared match-parent MarginLayoutParams with all margins zeroed, and a recursive test for
 * whether any LayoutTransition in a view tree is mid-change.
 */
package app.layout;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LayoutTransitionChecker {

    public static final ViewGroup.MarginLayoutParams MATCH_PARENT_PARAMS = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public LinearLayoutManager layoutManager;

    static {
        MATCH_PARENT_PARAMS.setMargins(0, 0, 0, 0);
    }

    public LayoutTransitionChecker(LinearLayoutManager manager) {
        layoutManager = manager;
    }

    /**
     * Depth-first search: a group's own transition is checked before its children, and the walk
     * stops at the first change found. A plain view returns false. For example, a group without a
     * transition whose second child is changing returns true.
     */
    public static boolean hasChangingLayout(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();

            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                return true;
            }

            for (int i = 0, n = viewGroup.getChildCount(); i < n; i++) {
                if (hasChangingLayout(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
        }

        return false;
    }
}
