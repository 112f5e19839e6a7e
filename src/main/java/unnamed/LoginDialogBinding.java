/*
 * Binds the login_dialog layout: two tab buttons, a progress bar, and nested bindings for the
 * sign-in and sign-up form sub-trees, all under a LinearLayout root. bind looks up five IDs in
 * order. It wraps each form view with that form's own bind before the holder is built, so both
 * form bindings are created on every bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.login_dialog, written by hand (no view binding generation in this build).
 */
public final class LoginDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button tabSignIn;

    @NonNull
    public final Button tabSignUp;

    @NonNull
    public final ProgressBar loading;

    /**
     * Views inside the sign-in form are reached through this binding, not through fields of this
     * class.
     */
    @NonNull
    public final LoginFormSignInBinding formSignIn;

    @NonNull
    public final LoginFormSignUpBinding formSignUp;

    private LoginDialogBinding(@NonNull LinearLayout rootView, @NonNull Button tabSignIn, @NonNull Button tabSignUp, @NonNull ProgressBar loading, @NonNull LoginFormSignInBinding formSignIn, @NonNull LoginFormSignUpBinding formSignUp) {
        this.rootView = rootView;
        this.tabSignIn = tabSignIn;
        this.tabSignUp = tabSignUp;
        this.loading = loading;
        this.formSignIn = formSignIn;
        this.formSignUp = formSignUp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only the layout parameters. Attaching is a separate step that needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.login_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginDialogBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.tab_sign_in;
        Button tabSignIn = ViewBindings.findChildViewById(rootView, id);
        if (tabSignIn == null) return missing(rootView, id);
        id = R.id.tab_sign_up;
        Button tabSignUp = ViewBindings.findChildViewById(rootView, id);
        if (tabSignUp == null) return missing(rootView, id);
        id = R.id.loading;
        ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
        if (loading == null) return missing(rootView, id);
        id = R.id.form_sign_in;
        // The form sub-tree is first found as a plain View, so its absence is reported here,
        // before LoginFormSignInBinding.bind receives it.
        View formSignInView = ViewBindings.findChildViewById(rootView, id);
        if (formSignInView == null) return missing(rootView, id);
        // If this nested bind throws, the method exits before form_sign_up is looked up.
        LoginFormSignInBinding formSignIn = LoginFormSignInBinding.bind(formSignInView);
        id = R.id.form_sign_up;
        View formSignUpView = ViewBindings.findChildViewById(rootView, id);
        if (formSignUpView == null) return missing(rootView, id);
        LoginFormSignUpBinding formSignUp = LoginFormSignUpBinding.bind(formSignUpView);
        // The root is cast last. A root that is not a LinearLayout fails with ClassCastException
        // only after every lookup and both nested binds have succeeded.
        return new LoginDialogBinding((LinearLayout) rootView, tabSignIn, tabSignUp, loading, formSignIn, formSignUp);
    }

    /**
     * Declared to return the binding type but always throws, which lets each failed check be
     * written as a return.
     */
    private static LoginDialogBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
