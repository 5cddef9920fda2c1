/*
 * Pauses the wardrobe model's rotation while a touch gesture runs and forwards every event to the
 * model viewer.
 */
package wardrobe;

import android.view.MotionEvent;
import android.view.View;

import app.avatar.ArSceneRenderer;

import kotlin.jvm.internal.Intrinsics;

public final class ModelViewTouchListener implements View.OnTouchListener{
	
	
    public final WardrobeFragment owner;
	 
	 @Override
	 public final boolean onTouch(View v, MotionEvent event){
		 WardrobeFragment wardrobeFragment = owner;
		 // 3 = ACTION_CANCEL, 1 = ACTION_UP: the gesture ended, so the rotation goes on
		 if (event.getActionMasked() == 3 || event.getActionMasked() == 1){
			wardrobeFragment.rotationAnimator.resume();
		 } else {
			wardrobeFragment.rotationAnimator.pause();
		 }
		 ArSceneRenderer arSceneRenderer = wardrobeFragment.modelViewer;

		 if (arSceneRenderer != null){
			arSceneRenderer.onTouchEvent(event);
			// Returning true consumes the event, so the view's own touch handling does not run.
			return true;
		 }
		 // Reached only while modelViewer is unset; the animator was already paused or resumed
		 // above before this throws.
		 String str = "modelViewer";
		 Intrinsics.throwUninitializedPropertyAccessException(str);
		 throw null;
	 }

    public ModelViewTouchListener(WardrobeFragment wardrobeFragment){
		owner = wardrobeFragment;
	}

	}
