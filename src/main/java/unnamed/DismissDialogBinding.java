/*
 * Wraps the LinearLayout inflated from R.layout.dialog_support and its dismiss button. There is
 * only the three-argument inflate, which inflates unattached, adds the root to parent when asked,
 * then calls bind. bind fails with NullPointerException naming btn_dismiss when that button is
 * absent, so every binding it returns holds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.dialog_support (support), written by hand like the others.
 */
public final class DismissDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDismiss;

    private DismissDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnDismiss) {
        this.rootView = rootView;
        this.btnDismiss = btnDismiss;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DismissDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens on the next step, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DismissDialogBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.btn_dismiss;
        Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
        if (btnDismiss == null) return missing(rootView, id);
        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        return new DismissDialogBinding((LinearLayout) rootView, btnDismiss);
    }

    private static DismissDialogBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
