/*
 * Wraps the LinearLayout inflated from R.layout.dialog with its confirm and cancel buttons. Both
 * inflate overloads end in bind, which looks up each button by id in turn and throws
 * NullPointerException naming the first id it cannot find. Since the constructor is private and
 * only bind calls it after both checks, a binding always holds both buttons.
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
 * View binding for R.layout.dialog, written by hand (no view binding generation in this build).
 */
public final class DialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button cancelButton;

    private DialogBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton, @NonNull Button cancelButton) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params; attaching, if
        // asked, is done next by hand, and then parent must not be null.
        View root = inflater.inflate(R.layout.dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        // id is reused for each lookup so that missing reports the exact view that was not found.
        int id;
        id = R.id.confirm_button;
        Button confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton == null) return missing(rootView, id);
        id = R.id.cancel_button;
        Button cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) return missing(rootView, id);
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new DialogBinding((LinearLayout) rootView, confirmButton, cancelButton);
    }

    /**
     * Always throws; the return type only lets bind write return missing(...) in its checks.
     */
    private static DialogBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
