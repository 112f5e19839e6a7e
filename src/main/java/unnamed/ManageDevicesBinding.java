/*
 * Binds the manage-devices dialog layout: a LinearLayout root with two buttons. inflate inflates
 * it detached, optionally adds it to the parent, and bind finds both buttons in order. The first
 * missing id goes to missing, which throws with that id's resource name.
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
 * View binding for R.layout.dialog_manage_devices (manage devices), written by hand like the others.
 */
public final class ManageDevicesBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button airTvButton;

    @NonNull
    public final Button closeButton;

    private ManageDevicesBinding(@NonNull LinearLayout rootView, @NonNull Button airTvButton, @NonNull Button closeButton) {
        this.rootView = rootView;
        this.airTvButton = airTvButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ManageDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take the parent's layout
        // params.
        View root = inflater.inflate(R.layout.dialog_manage_devices, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ManageDevicesBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so missing can name it.
        int id;
        id = R.id.air_tv_button;
        Button airTvButton = ViewBindings.findChildViewById(rootView, id);
        if (airTvButton == null) return missing(rootView, id);
        id = R.id.close_button;
        Button closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) return missing(rootView, id);
        // Throws ClassCastException if the root is not a LinearLayout.
        return new ManageDevicesBinding((LinearLayout) rootView, airTvButton, closeButton);
    }

    /**
     * Returns the binding type only so callers can write return missing(...); it always throws.
     */
    private static ManageDevicesBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
