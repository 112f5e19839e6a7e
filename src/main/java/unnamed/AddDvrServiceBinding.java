/*
 * Typed handles for the add_dvr_service layout's views: program name and message text plus add and
 * cancel buttons. inflate creates the layout and passes its root to bind, which looks the four ids
 * up in order and throws through missing at the first absent one; a complete lookup yields a
 * binding whose root is cast to LinearLayout.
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
 * View binding for R.layout.add_dvr_service, written by hand (no view binding generation in this build).
 */
public final class AddDvrServiceBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvProgramName;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final Button btnCancel;

    /**
     * Reached only from bind, so each field has already passed its null check.
     */
    private AddDvrServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProgramName, @NonNull TextView tvMessage, @NonNull Button btnAdd, @NonNull Button btnCancel) {
        this.rootView = rootView;
        this.tvProgramName = tvProgramName;
        this.tvMessage = tvMessage;
        this.btnAdd = btnAdd;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching, so the root gets no layout params from a parent.
     */
    @NonNull
    public static AddDvrServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddDvrServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so bind always sees the layout's own root; attachToParent with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.add_dvr_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddDvrServiceBinding bind(@NonNull View rootView) {
        int id;
        // For example, if btn_add is missing, tv_program_name and tv_message are found, id holds
        // R.id.btn_add, and the exception message ends with that resource name.
        id = R.id.tv_program_name;
        TextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
        if (tvProgramName == null) return missing(rootView, id);
        id = R.id.tv_message;
        TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvMessage == null) return missing(rootView, id);
        id = R.id.btn_add;
        Button btnAdd = ViewBindings.findChildViewById(rootView, id);
        if (btnAdd == null) return missing(rootView, id);
        id = R.id.btn_cancel;
        Button btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel == null) return missing(rootView, id);
        return new AddDvrServiceBinding((LinearLayout) rootView, tvProgramName, tvMessage, btnAdd, btnCancel);
    }

    /**
     * Never returns; the binding return type just lets bind write return missing(...) to end the
     * method.
     */
    private static AddDvrServiceBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
