/*
 * One touch listener class serves two kinds of view holder, chosen by mode. Mode 0 treats the
 * holder as a trivia answer row, and any other mode treats it as a rotating avatar row. For
 * answers, a press reports the row's adapter position to the adapter's listener and consumes the
 * event. For avatars, a horizontal drag beyond the rotation speed, or a multi-finger move, pauses
 * the idle rotation and blocks parent interception. Lifting or cancelling resumes the rotation.
 * Every avatar event is consumed and forwarded to the scene renderer when one exists.
 */
package app.trivia2;

import android.view.MotionEvent;
import android.view.View;

import app.avatar.ArSceneRenderer;

import app.error.BaseRecyclerViewAdapter;
import app.error.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import app.userprofile.UserProfileAdapter;

public final class TouchDispatchListener implements View.OnTouchListener {
    /**
     * 0 selects the answer branch and any other value the avatar branch; the holder passed in must
     * be of the matching type or the cast throws.
     */
    public final int mode;
    public final BaseViewHolder target;

    public TouchDispatchListener(BaseViewHolder baseViewHolder, int i) {
        this.mode = i;
        this.target = baseViewHolder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.mode;
        boolean z = true;
        int i2 = 1;
        BaseViewHolder baseViewHolder = this.target;
        switch (i) {
            case 0:
                TriviaSortingAdapter.AnswerViewHolder itemViewHolder = (TriviaSortingAdapter.AnswerViewHolder) baseViewHolder;
                Intrinsics.checkNotNullParameter(itemViewHolder, "this$0");
                // Action 0 is ACTION_DOWN; only presses are handled, and every other action
                // returns false.
                if (motionEvent.getAction() != 0) {
                    i2 = 0;
                }
                if (i2 != 0) {
                    // position of the holder in its adapter, -1 when it has none
                    int i4 = itemViewHolder.getBindingAdapterPosition();
                    // An unbound holder skips the callback but the press is still consumed.
                    if (i4 > -1) {
                        BaseRecyclerViewAdapter baseRecyclerViewAdapter = itemViewHolder.getAdapter();
                        // A null listener just means nobody is listening, so the press is consumed
                        // silently.
                        android.support.v4.media.b_2 itemClickListener = baseRecyclerViewAdapter.getMediaSession();
                        if (itemClickListener != null) {
                            itemClickListener.h1(baseRecyclerViewAdapter, itemViewHolder, i4);
                        }
                    }
                    return true;
                }
                return false;
            default:
                UserProfileAdapter.AvatarViewHolder avatarViewHolder = (UserProfileAdapter.AvatarViewHolder) baseViewHolder;
                Intrinsics.checkNotNullParameter(avatarViewHolder, "this$0");
                // Actions 1 (UP) and 3 (CANCEL) end the gesture: rotation resumes, parents may
                // intercept again, and the stored start x is cleared for the next drag.
                boolean z3 = motionEvent.getActionMasked() == 3 || motionEvent.getActionMasked() == 1;
                if (z3) {
                    avatarViewHolder.getRotationAnimator().resume();
                    avatarViewHolder.getBinding().root.getParent().requestDisallowInterceptTouchEvent(false);
                    avatarViewHolder.setAvatarRotation(null);
                } else if (motionEvent.getActionMasked() == 2) {
                    if (avatarViewHolder.getAvatarRotation() == null) {
                        avatarViewHolder.setAvatarRotation(Float.valueOf(motionEvent.getX()));
                    } else {
                        float x = motionEvent.getX();
                        Float f = avatarViewHolder.getAvatarRotation();
                        Intrinsics.checkNotNull(f);
                        // Distance is measured from the first move, not the previous one. Example:
                        // start x 100, speed 20, one finger at x 115 gives 15, so nothing changes;
                        // at x 130, or with two fingers, the animator pauses.
                        if (Math.abs(x - f.floatValue()) <= avatarViewHolder.getRotationSpeed() && motionEvent.getPointerCount() < 2) {
                            z = false;
                        }
                        if (z) {
                            avatarViewHolder.getRotationAnimator().pause();
                            avatarViewHolder.getBinding().root.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                // Every avatar event, including the initial down, reaches the renderer, and this
                // branch always returns true.
                ArSceneRenderer arSceneRenderer = avatarViewHolder.getSceneRenderer();
                if (arSceneRenderer != null) {
                    arSceneRenderer.onTouchEvent(motionEvent);
                }
                return true;
        }
    }
}
