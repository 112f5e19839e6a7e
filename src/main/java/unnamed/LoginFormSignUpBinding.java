/*
 * Binds the sign-up form layout, which exposes only its root. inflate inflates it detached,
 * optionally adds it to the parent, and bind wraps the root with no child lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.login_form_sign_up, written by hand (no view binding generation in this build).
 */
public final class LoginFormSignUpBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;


    private LoginFormSignUpBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;

    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFormSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFormSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.login_form_sign_up, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFormSignUpBinding bind(@NonNull View rootView) {
        // No child is looked up, so bind fails only if the root is not a LinearLayout.
        return new LoginFormSignUpBinding((LinearLayout) rootView);
    }
}
