/*
 * Binds the sign-in form layout to typed fields. inflate inflates the layout without attaching it,
 * optionally adds the root to the parent and passes it to bind. bind looks up the five children by
 * id in a fixed order and builds the binding; the first child not found goes to missing, which
 * throws. The root must be a LinearLayout or the cast in bind fails.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.login_form_sign_in, written by hand (no view binding generation in this build).
 */
public final class LoginFormSignInBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText username;

    @NonNull
    public final EditText password;

    /**
     * Typed as a plain View, so a view of any kind with this id binds here.
     */
    @NonNull
    public final View eyeBackground;

    @NonNull
    public final ImageView passwordEye;

    @NonNull
    public final Button signIn;

    private LoginFormSignInBinding(@NonNull LinearLayout rootView, @NonNull EditText username, @NonNull EditText password, @NonNull View eyeBackground, @NonNull ImageView passwordEye, @NonNull Button signIn) {
        this.rootView = rootView;
        this.username = username;
        this.password = password;
        this.eyeBackground = eyeBackground;
        this.passwordEye = passwordEye;
        this.signIn = signIn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFormSignInBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFormSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take the parent's layout
        // params, while the root itself is still what gets bound.
        View root = inflater.inflate(R.layout.login_form_sign_in, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFormSignInBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so missing can name it in its message.
        int id;
        id = R.id.username;
        EditText username = ViewBindings.findChildViewById(rootView, id);
        if (username == null) return missing(rootView, id);
        id = R.id.password;
        EditText password = ViewBindings.findChildViewById(rootView, id);
        if (password == null) return missing(rootView, id);
        id = R.id.eye_background;
        View eyeBackground = ViewBindings.findChildViewById(rootView, id);
        if (eyeBackground == null) return missing(rootView, id);
        id = R.id.password_eye;
        ImageView passwordEye = ViewBindings.findChildViewById(rootView, id);
        if (passwordEye == null) return missing(rootView, id);
        id = R.id.sign_in;
        Button signIn = ViewBindings.findChildViewById(rootView, id);
        if (signIn == null) return missing(rootView, id);
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new LoginFormSignInBinding((LinearLayout) rootView, username, password, eyeBackground, passwordEye, signIn);
    }

    /**
     * Returns the binding type only so callers can write return missing(...); it always throws and
     * never returns.
     */
    private static LoginFormSignInBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
