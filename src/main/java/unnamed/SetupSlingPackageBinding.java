/*
 * Holds the views of the package setup dialog: a message TextView plus action and cancel Buttons.
 * inflate builds the layout and passes its root to bind. bind looks up the three views in that
 * order and throws a NullPointerException naming the first missing ID, so a returned binding
 * always holds all three.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.setup_sling_package, written by hand (no view binding generation in this build).
 */
public final class SetupSlingPackageBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final Button btnCancel;

    private SetupSlingPackageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage, @NonNull Button btnAction, @NonNull Button btnCancel) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.btnAction = btnAction;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SetupSlingPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and the addView below does the attaching.
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.setup_sling_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SetupSlingPackageBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.tv_message;
        TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
        // missing always throws, so this return is never reached; it only keeps each check to one
        // line.
        if (tvMessage == null) return missing(rootView, id);
        id = R.id.btn_action;
        Button btnAction = ViewBindings.findChildViewById(rootView, id);
        if (btnAction == null) return missing(rootView, id);
        id = R.id.btn_cancel;
        Button btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel == null) return missing(rootView, id);
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException.
        return new SetupSlingPackageBinding((LinearLayout) rootView, tvMessage, btnAction, btnCancel);
    }

    private static SetupSlingPackageBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
