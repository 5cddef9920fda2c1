/*
 * Shows the owning CountrySelectFragment's hint text while the watched view has focus, and hides
 * it with GONE when focus leaves.
 */
package app.country;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class HintVisibilityListener implements View.OnFocusChangeListener {

    public final CountrySelectFragment owner;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // GONE, unlike INVISIBLE, gives the hint's space back to the layout. The owner's binding
        // must be non-null at each focus change, or checkNotNull throws.
        if(hasFocus) {
            CountryFieldBinding fieldBinding = owner.binding;
            Intrinsics.checkNotNull(fieldBinding);
            ((TextView)fieldBinding.hintView).setVisibility(View.VISIBLE);
        } else {
            CountryFieldBinding binding = owner.binding;
            Intrinsics.checkNotNull(binding);
            ((TextView)(binding).hintView).setVisibility(View.GONE);
        }

    }

    public HintVisibilityListener(CountrySelectFragment owner) {
        this.owner = owner;
    }
}
