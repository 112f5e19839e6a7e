/*
 * Inflates R.layout.closed_captions and finds its title text and options list by id, keeping them
 * with the root for the dialog. Both inflate methods end in bind, which checks each required child
 * in turn and throws on the first one that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.closed_captions, written by hand (no view binding generation in this build).
 */
public final class ClosedCaptionsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout options;

    private ClosedCaptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull LinearLayout options) {
        this.rootView = rootView;
        this.title = title;
        this.options = options;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClosedCaptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClosedCaptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToParent false lets the parent supply layout
        // parameters while the view stays detached; it is added by hand only when asked. With
        // attachToParent true the parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.closed_captions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClosedCaptionsBinding bind(@NonNull View rootView) {
        // id always holds the id of the view being looked up, so a failed lookup reports exactly
        // that view.
        int id;
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) return missing(rootView, id);
        id = R.id.options;
        LinearLayout options = ViewBindings.findChildViewById(rootView, id);
        if (options == null) return missing(rootView, id);
        // The root itself must be a LinearLayout, or this cast throws ClassCastException.
        return new ClosedCaptionsBinding((LinearLayout) rootView, title, options);
    }

    /**
     * Never returns normally; its return type only lets bind end a failed lookup with a return
     * statement, and the message carries the view's full resource name.
     */
    private static ClosedCaptionsBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
