/*
 * Handles touches on a shop item details header. The first move stores its x in the holder's angle
 * field. Once the finger strays more than getBlurRadius from that x, or a second pointer is down,
 * it pauses the rotation animator and blocks the parent from intercepting. Up or cancel resumes
 * the animator, releases the parent and clears the stored x. Every event then goes to the model
 * viewer if one exists.
 */
package shop;

import android.view.MotionEvent;
import android.view.View;

import app.avatar.ArSceneRenderer;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderTouchListener implements View.OnTouchListener {
    public final ShopItemDetailsHeaderViewHolder owner;

    public HeaderTouchListener(ShopItemDetailsHeaderViewHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ShopItemDetailsHeaderViewHolder holder = this.owner;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        // Codes 1 and 3 are ACTION_UP and ACTION_CANCEL, and 2 is ACTION_MOVE. Down and other
        // actions skip to the forwarding step.
        if(event.getActionMasked() != 3 && event.getActionMasked() != 1) {
            if(event.getActionMasked() == 2) {
                if(holder.getAngle() == null) {
                    holder.setAngle(Float.valueOf(event.getX()));
                }
                else {
                    float x = event.getX();
                    Float startX = holder.getAngle();
                    Intrinsics.checkNotNull(startX);
                    // Example: start x 100 and threshold 20. A move to 125 differs by 25 and takes
                    // over the gesture; a move to 110 does not, unless two pointers are down.
                    if(Math.abs(x - startX.floatValue()) > holder.getBlurRadius() || event.getPointerCount() >= 2) {
                        holder.getRotationAnimator().pause();
                        holder.getBinding().root.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
            }
        }
        else {
            holder.getRotationAnimator().resume();
            holder.getBinding().root.getParent().requestDisallowInterceptTouchEvent(false);
            // Clearing the start x makes the next gesture's first move record a new origin.
            holder.setAngle(null);
        }

        ArSceneRenderer renderer = holder.getModelViewer();
        if(renderer != null) {
            renderer.onTouchEvent(event);
        }

        // Returning true consumes every event, so later events of the gesture keep coming to this
        // listener.
        return true;
    }
}
