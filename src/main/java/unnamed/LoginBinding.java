/*
 * Binds the fragment_login layout, whose LinearLayout root holds a logo image and three buttons.
 * Only the three-argument inflate is offered, so callers always give a parent and say whether to
 * attach. bind then resolves the four IDs in order and throws through missing at the first absent
 * one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.fragment_login (choose the sign-in method; the chosen form shows in login_container), written by hand like the others.
 */
public final class LoginBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView topLogo;

    @NonNull
    public final Button usePhoneButton;

    @NonNull
    public final Button useRemoteButton;

    @NonNull
    public final Button getHelpButton;

    private LoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView topLogo, @NonNull Button usePhoneButton, @NonNull Button useRemoteButton, @NonNull Button getHelpButton) {
        this.rootView = rootView;
        this.topLogo = topLogo;
        this.usePhoneButton = usePhoneButton;
        this.useRemoteButton = useRemoteButton;
        this.getHelpButton = getHelpButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so only layout parameters come from parent. Pass attachToParent
        // false when the caller attaches the view itself, and never pass true with a null parent.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.top_logo;
        ImageView topLogo = ViewBindings.findChildViewById(rootView, id);
        // missing always throws. Its binding return type lets it be used in a return, so each
        // check exits in one line.
        if (topLogo == null) return missing(rootView, id);
        id = R.id.use_phone_button;
        Button usePhoneButton = ViewBindings.findChildViewById(rootView, id);
        if (usePhoneButton == null) return missing(rootView, id);
        id = R.id.use_remote_button;
        Button useRemoteButton = ViewBindings.findChildViewById(rootView, id);
        if (useRemoteButton == null) return missing(rootView, id);
        id = R.id.get_help_button;
        Button getHelpButton = ViewBindings.findChildViewById(rootView, id);
        if (getHelpButton == null) return missing(rootView, id);
        // All four views have been found here. A root that is not a LinearLayout fails with
        // ClassCastException.
        return new LoginBinding((LinearLayout) rootView, topLogo, usePhoneButton, useRemoteButton, getHelpButton);
    }

    /**
     * getResourceName gives the ID in package:type/name form, so the message names the absent
     * view, for example get_help_button when only that one is gone.
     */
    private static LoginBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
