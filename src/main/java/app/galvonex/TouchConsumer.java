/*
 * Touch listener whose true result marks events as handled, so the view's own touch handling never
 * runs.
 */
package app.galvonex;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int initMarker = GalvoNexFragment.initMarker;
        // Consumes every touch event.
        return true;
    }
}
