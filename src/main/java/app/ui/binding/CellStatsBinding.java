/*
 * Holds the views of one info sheet in public final fields, so callers reach each view directly
 * after a single lookup. There is no inflate or bind factory, so whoever constructs it must pass
 * views that were already found in the same hierarchy.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;

/**
 * Binding of the new-in-app info sheet (fragment_new_in_app_info); RalbeDorFragment looks the
 * views up itself and builds it with the constructor.
 */
public final class CellStatsBinding {
    public final ElasticDragDismissFrameLayout root;
    public final MaterialButton buttonContinue;
    public final ImageView imgLed;
    public final TextView textDescription;
    public final TextView textEmoji;
    public final TextView textLabel;
    public final TextView textTitle;
    public final View viewGap;

    /**
     * Stores each argument exactly as given, with no null or type check; the root passed here is
     * what getRoot returns.
     */
    public CellStatsBinding(ElasticDragDismissFrameLayout root, MaterialButton buttonContinue, ImageView imgLed, TextView textDescription, TextView textEmoji, TextView textLabel, TextView textTitle, View viewGap) {
        this.root = root;
        this.buttonContinue = buttonContinue;
        this.imgLed = imgLed;
        this.textDescription = textDescription;
        this.textEmoji = textEmoji;
        this.textLabel = textLabel;
        this.textTitle = textTitle;
        this.viewGap = viewGap;
    }

    public ElasticDragDismissFrameLayout getRoot() {
        return root;
    }
}
