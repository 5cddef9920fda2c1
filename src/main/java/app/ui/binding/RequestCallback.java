/*
 * Serves two unrelated roles through two constructors. The private constructor, reached only
 * through inflate or bind, builds the header row holder. The public one builds a plain holder of a
 * dispatcher, a reporter and an IdentifiedRequest. Each constructor sets the other role's fields
 * to null. Both inflate overloads funnel into bind, which needs a ConstraintLayout root with
 * image_view_close beneath it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

import app.keyset.IdentifiedRequest;

/**
 * Binding of the top-up sheet header with its close image (the class name is a renamer's). The
 * shrinker merged an account-info callback into it: that role fills only dispatcher, reporter and
 * request.
 */
public final class RequestCallback {
    public final ConstraintLayout root;
    public final ImageView imageViewClose;
    public final Object dispatcher;
    public final Object reporter;
    public final IdentifiedRequest request;

    /**
     * Private, so header holders come only from bind; the three fields of the other role stay
     * null.
     */
    private RequestCallback(ConstraintLayout root, ImageView imageViewClose) {
        this.root = root;
        this.imageViewClose = imageViewClose;
        this.dispatcher = null;
        this.reporter = null;
        this.request = null;
    }

    /**
     * root and imageViewClose are null for objects built here; only the three stored values carry
     * data.
     */
    public RequestCallback(Object dispatcher, Object reporter, IdentifiedRequest request) {
        this.root = null;
        this.imageViewClose = null;
        this.dispatcher = dispatcher;
        this.reporter = reporter;
        this.request = request;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RequestCallback inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the inflated root gets no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RequestCallback inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters. When attachToParent is true, the root is
        // added by hand below, so parent must not be null.
        View root = inflater.inflate(R.layout.item_list_top_up_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RequestCallback bind(@NonNull View rootView) {
        // The close image is looked up before the cast below. A missing child is reported even
        // when the root's type is also wrong.
        ImageView imageViewClose = find(rootView, R.id.image_view_close);
        return new RequestCallback((ConstraintLayout) rootView, imageViewClose);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        // Follows the same rule as ProfileRowViews.find, but as a private copy in this class.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
