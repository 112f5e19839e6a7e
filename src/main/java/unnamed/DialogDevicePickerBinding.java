/*
 * Wraps the LinearLayout inflated from R.layout.dialog_device_picker and its devices RecyclerView.
 * The one-argument inflate passes a null parent and no attaching to the full overload, which
 * inflates and then hands the root to bind. bind throws NullPointerException with the resource
 * name when the list view is absent, so a built binding never lacks it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.dialog_device_picker, written by hand (no view binding generation in this build).
 */
public final class DialogDevicePickerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView devices;

    private DialogDevicePickerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView devices) {
        this.rootView = rootView;
        this.devices = devices;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDevicePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDevicePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets the parent give layout params without adding the view;
        // with attachToParent true the view is added next, so parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_device_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDevicePickerBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.devices;
        RecyclerView devices = ViewBindings.findChildViewById(rootView, id);
        if (devices == null) return missing(rootView, id);
        // Throws ClassCastException if the root view is not a LinearLayout.
        return new DialogDevicePickerBinding((LinearLayout) rootView, devices);
    }

    /**
     * Only throws; returning the binding type keeps bind's early returns well typed.
     */
    private static DialogDevicePickerBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
