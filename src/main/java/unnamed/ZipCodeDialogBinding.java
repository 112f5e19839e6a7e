/*
 * Holds typed references to the ZIP code dialog's views under a LinearLayout root: a text field,
 * an error label, two buttons and a progress bar. inflate builds the layout and passes the root to
 * bind. bind looks up each child by id in a fixed order and throws at the first one it cannot
 * find. The fields are final and set only in the constructor, so a binding always refers to the
 * views of one inflation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.dialog_zip_code (change the ZIP code), written by hand like the others.
 */
public final class ZipCodeDialogBinding implements ViewBinding {

    /**
     * The root is kept private; callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etZipCode;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ProgressBar loader;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ZipCodeDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etZipCode, @NonNull TextView tvError, @NonNull Button submitButton, @NonNull Button cancelButton, @NonNull ProgressBar loader) {
        this.rootView = rootView;
        this.etZipCode = etZipCode;
        this.tvError = tvError;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.loader = loader;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZipCodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout params only; attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.dialog_zip_code, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both paths end in bind, so an inflated layout is checked the same way as a view bound
        // later.
        return bind(root);
    }

    @NonNull
    public static ZipCodeDialogBinding bind(@NonNull View rootView) {
        // One id variable is reused so missing receives the id of the lookup that failed. For
        // example, if the text field is found but the error label is not, missing receives
        // R.id.tv_error.
        int id;
        id = R.id.et_zip_code;
        EditText etZipCode = ViewBindings.findChildViewById(rootView, id);
        // missing always throws, so this return never yields a value; the return form only lets
        // the branch compile.
        if (etZipCode == null) return missing(rootView, id);
        id = R.id.tv_error;
        TextView tvError = ViewBindings.findChildViewById(rootView, id);
        if (tvError == null) return missing(rootView, id);
        id = R.id.submit_button;
        Button submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) return missing(rootView, id);
        id = R.id.cancel_button;
        Button cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) return missing(rootView, id);
        id = R.id.loader;
        ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) return missing(rootView, id);
        // The root is cast without a check: a root that is not a LinearLayout throws
        // ClassCastException even after all five children were found.
        return new ZipCodeDialogBinding((LinearLayout) rootView, etZipCode, tvError, submitButton, cancelButton, loader);
    }

    private static ZipCodeDialogBinding missing(View rootView, int id) {
        // getResourceName gives the id's full package:type/name form, so the message names the
        // exact view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
