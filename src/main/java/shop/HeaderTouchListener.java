package shop;

import android.view.MotionEvent;
import android.view.View;

import app.avatar.ArSceneRenderer;
import rs.j_2;

/**
 * Drives a model viewer, pausing rotation while a drag is in progress.
 */
public final class HeaderTouchListener implements View.OnTouchListener {
    public final ShopItemDetailsHeaderViewHolder owner;

    public HeaderTouchListener(ShopItemDetailsHeaderViewHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ShopItemDetailsHeaderViewHolder holder = this.owner;
        j_2.f("this$0", holder);
        // Action codes 1 and 3 are UP and CANCEL: they resume rotation, return the gesture to the
        // parent and clear the start X.
        if(event.getActionMasked() != 3 && event.getActionMasked() != 1) {
            // On MOVE, the first event only records the start X.
            if(event.getActionMasked() == 2) {
                if(holder.angle == null) {
                    holder.angle = Float.valueOf(event.getX());
                }
                else {
                    float x = event.getX();
                    Float startX = holder.angle;
                    j_2.c(startX);
                    // Once the drag passes holder.blurRadius, or two or more pointers are down,
                    // rotation pauses and the parent stops intercepting.
                    if(Math.abs(x - startX.floatValue()) > holder.blurRadius || event.getPointerCount() >= 2) {
                        holder.rotationAnimator.pause();
                        holder.binding.root.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
            }
        }
        else {
            holder.rotationAnimator.resume();
            holder.binding.root.getParent().requestDisallowInterceptTouchEvent(false);
            holder.angle = null;
        }

        ArSceneRenderer renderer = holder.modelViewer;
        if(renderer != null) {
            renderer.handleTouch(event);
        }

        // Always consumes the event, so the viewer keeps receiving the whole gesture.
        return true;
    }
}
