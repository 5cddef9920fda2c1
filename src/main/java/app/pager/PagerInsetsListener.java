/*
 * Applies window insets to a ViewPager and then to each of its children. Every child is handed the
 * same insets, and the smallest remainder on each side is reported back.
 */
package app.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class PagerInsetsListener implements OnApplyWindowInsetsListener {

    public final ViewPager pager;

    /**
     * Scratch rectangle reused on every call. Its values are overwritten at the start, so nothing
     * carries over between calls.
     */
    public final Rect insets;

    public PagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        insets = new Rect();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        WindowInsetsCompat windowInsetsCompat = ViewCompat.onApplyWindowInsets(v, insets);
        // If the pager's own handling consumed the insets, children are not dispatched to and that
        // result is returned as is.
        if (windowInsetsCompat.isConsumed()) {
            return windowInsetsCompat;
        }

        this.insets.left = windowInsetsCompat.getSystemWindowInsetLeft();
        this.insets.top = windowInsetsCompat.getSystemWindowInsetTop();
        this.insets.right = windowInsetsCompat.getSystemWindowInsetRight();
        this.insets.bottom = windowInsetsCompat.getSystemWindowInsetBottom();

        // Keep the smallest inset left after dispatching to each child.
        for (int i = 0, count = pager.getChildCount(); i < count; i++) {
            // Each child gets the pager's insets rather than what the previous child left, so one
            // child's consumption never reduces what the next receives.
            WindowInsetsCompat dispatchedInsets = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), windowInsetsCompat);

            // For example, a top inset of 60 with children returning 60 and 0 yields 0. With no
            // children, the original values come back unchanged.
            this.insets.left = Math.min(dispatchedInsets.getSystemWindowInsetLeft(), this.insets.left);
            this.insets.top = Math.min(dispatchedInsets.getSystemWindowInsetTop(), this.insets.top);
            this.insets.right = Math.min(dispatchedInsets.getSystemWindowInsetRight(), this.insets.right);
            this.insets.bottom = Math.min(dispatchedInsets.getSystemWindowInsetBottom(), this.insets.bottom);
        }

        return windowInsetsCompat.replaceSystemWindowInsets(this.insets.left, this.insets.top, this.insets.right, this.insets.bottom);
    }
}
