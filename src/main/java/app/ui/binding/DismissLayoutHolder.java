/*
 * Plain holder that pairs a drag-to-dismiss frame layout with one content view; both fields are
 * set once in the constructor.
 */
package app.ui.binding;

import android.view.View;

import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;

public final class DismissLayoutHolder {
   public final View content;
   public final ElasticDragDismissFrameLayout dismissLayout;

   public DismissLayoutHolder(final ElasticDragDismissFrameLayout dismissLayout, final View content) {
      this.dismissLayout = dismissLayout;
      this.content = content;
   }
}
