/*
 * Holds typed references to the sign-in form's views, each found once by id so callers need no
 * further lookups. inflate creates the layout and passes its root to bind. bind looks up each
 * required child and builds the binding, or throws when a child is absent. All fields are final
 * and set only through the private constructor, so a binding exists only when every view was
 * found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.fragment_remote_login (sign in with e-mail and password), written by hand like the others.
 */
public final class RemoteLoginBinding implements ViewBinding {

    /**
     * The layout's root. bind casts the given view to LinearLayout, so a layout with any other
     * root type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputEditText inputEmail;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextInputEditText inputPassword;

    @NonNull
    public final Button showPasswordToggle;

    @NonNull
    public final FrameLayout signInButton;

    @NonNull
    public final ProgressBar signInProgress;

    @NonNull
    public final TextView signInText;

    @NonNull
    public final Button forgotPasswordButton;

    private RemoteLoginBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText inputEmail, @NonNull TextInputLayout passwordLayout, @NonNull TextInputEditText inputPassword, @NonNull Button showPasswordToggle, @NonNull FrameLayout signInButton, @NonNull ProgressBar signInProgress, @NonNull TextView signInText, @NonNull Button forgotPasswordButton) {
        this.rootView = rootView;
        this.emailLayout = emailLayout;
        this.inputEmail = inputEmail;
        this.passwordLayout = passwordLayout;
        this.inputPassword = inputPassword;
        this.showPasswordToggle = showPasswordToggle;
        this.signInButton = signInButton;
        this.signInProgress = signInProgress;
        this.signInText = signInText;
        this.forgotPasswordButton = forgotPasswordButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RemoteLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attaching forced off so the parent only supplies layout params. Attaching
        // is done by hand below, so the layout's own root can then be bound.
        View root = inflater.inflate(R.layout.fragment_remote_login, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RemoteLoginBinding bind(@NonNull View rootView) {
        // Each id is stored in id before its lookup so that missing() can report which view was
        // absent. Lookups run in a fixed order, and the first miss stops the rest.
        int id;
        id = R.id.email_layout;
        // findChildViewById searches the root's descendants and returns null when no view carries
        // the id.
        TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
        if (emailLayout == null) return missing(rootView, id);
        id = R.id.input_email;
        TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
        if (inputEmail == null) return missing(rootView, id);
        id = R.id.password_layout;
        TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
        if (passwordLayout == null) return missing(rootView, id);
        id = R.id.input_password;
        TextInputEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
        if (inputPassword == null) return missing(rootView, id);
        id = R.id.show_password_toggle;
        Button showPasswordToggle = ViewBindings.findChildViewById(rootView, id);
        if (showPasswordToggle == null) return missing(rootView, id);
        id = R.id.sign_in_button;
        FrameLayout signInButton = ViewBindings.findChildViewById(rootView, id);
        if (signInButton == null) return missing(rootView, id);
        id = R.id.sign_in_progress;
        ProgressBar signInProgress = ViewBindings.findChildViewById(rootView, id);
        if (signInProgress == null) return missing(rootView, id);
        id = R.id.sign_in_text;
        TextView signInText = ViewBindings.findChildViewById(rootView, id);
        if (signInText == null) return missing(rootView, id);
        id = R.id.forgot_password_button;
        Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
        if (forgotPasswordButton == null) return missing(rootView, id);
        // Reached only when every lookup succeeded, so each constructor argument is non-null, as
        // the annotations state.
        return new RemoteLoginBinding((LinearLayout) rootView, emailLayout, inputEmail, passwordLayout, inputPassword, showPasswordToggle, signInButton, signInProgress, signInText, forgotPasswordButton);
    }

    /**
     * Always throws. The binding return type only lets callers write return missing(...) so each
     * branch visibly ends. The message uses the resource's full name (package, type and entry)
     * rather than the bare integer.
     */
    private static RemoteLoginBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
