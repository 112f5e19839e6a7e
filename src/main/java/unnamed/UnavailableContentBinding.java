/*
 * Inflates or wraps the unavailable-content layout and exposes its logo, two name texts, message
 * and two buttons as typed fields. Both inflate overloads end in bind, which looks up the six
 * children in a fixed order and throws on the first one that is absent, so a binding exists only
 * when every view was found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.unavailable_content, written by hand (no view binding generation in this build).
 */
public final class UnavailableContentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivProgramLogo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvProgramName;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final Button btnClose;

    private UnavailableContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProgramLogo, @NonNull TextView tvName, @NonNull TextView tvProgramName, @NonNull TextView tvMessage, @NonNull Button btnConfirm, @NonNull Button btnClose) {
        this.rootView = rootView;
        this.ivProgramLogo = ivProgramLogo;
        this.tvName = tvName;
        this.tvProgramName = tvProgramName;
        this.tvMessage = tvMessage;
        this.btnConfirm = btnConfirm;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and is not attached.
     */
    @NonNull
    public static UnavailableContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnavailableContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attachToParent false so LayoutInflater can take layout params from
        // it without adding the root. The addView below does the attaching, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.unavailable_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnavailableContentBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so the error names the child that failed; a layout
        // lacking tv_message stops after three successful lookups.
        id = R.id.iv_program_logo;
        ImageView ivProgramLogo = ViewBindings.findChildViewById(rootView, id);
        if (ivProgramLogo == null) return missing(rootView, id);
        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) return missing(rootView, id);
        id = R.id.tv_program_name;
        TextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
        if (tvProgramName == null) return missing(rootView, id);
        id = R.id.tv_message;
        TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvMessage == null) return missing(rootView, id);
        id = R.id.btn_confirm;
        Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
        if (btnConfirm == null) return missing(rootView, id);
        id = R.id.btn_close;
        Button btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose == null) return missing(rootView, id);
        // The layout's root must be a LinearLayout or this cast throws ClassCastException.
        return new UnavailableContentBinding((LinearLayout) rootView, ivProgramLogo, tvName, tvProgramName, tvMessage, btnConfirm, btnClose);
    }

    /**
     * Always throws; the binding return type only lets bind write return missing(...).
     * getResourceName turns the numeric id into its resource name for the message.
     */
    private static UnavailableContentBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
