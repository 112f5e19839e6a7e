/*
 * Binds the device info dialog layout: a status text, a progress indicator and a close button.
 * inflate creates the tree unattached, adds it to parent only when asked, and passes it to bind.
 * bind builds the binding only when all three views are found and otherwise throws
 * NullPointerException naming the first missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.device_info_dialog, written by hand (no view binding generation in this build).
 */
public final class DeviceInfoDialogBinding implements ViewBinding {

    /**
     * The layout's outermost view; bind casts the given view to LinearLayout, so a root of any
     * other type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final Button closeButton;

    private DeviceInfoDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView statusText, @NonNull ProgressBar progressIndicator, @NonNull Button closeButton) {
        this.rootView = rootView;
        this.statusText = statusText;
        this.progressIndicator = progressIndicator;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so bind gets the dialog's own root; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.device_info_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceInfoDialogBinding bind(@NonNull View rootView) {
        // Views are checked in layout order, and id always names the one being looked up, so the
        // error reports the first missing view.
        int id;
        id = R.id.status_text;
        TextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) return missing(rootView, id);
        id = R.id.progress_indicator;
        ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
        if (progressIndicator == null) return missing(rootView, id);
        id = R.id.close_button;
        Button closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) return missing(rootView, id);
        return new DeviceInfoDialogBinding((LinearLayout) rootView, statusText, progressIndicator, closeButton);
    }

    /**
     * Turns the numeric ID into its resource name for the message; the call always throws.
     */
    private static DeviceInfoDialogBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
