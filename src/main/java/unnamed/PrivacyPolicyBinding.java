/*
 * Ties the privacy layout's text view and progress bar to typed fields: inflate builds the view
 * tree and calls bind, which looks each child up by id and fails fast if any is absent, so every
 * field is non-null afterwards.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.dialog_privacy_policy (privacy policy), written by hand like the others.
 */
public final class PrivacyPolicyBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final ProgressBar loader;

    private PrivacyPolicyBinding(@NonNull FrameLayout rootView, @NonNull TextView description, @NonNull ProgressBar loader) {
        this.rootView = rootView;
        this.description = description;
        this.loader = loader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached so bind receives the layout's own root rather than parent;
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
        if (attachToParent) {
            // parent may be null, so attachToParent must be false whenever it is.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacyPolicyBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) return missing(rootView, id);
        id = R.id.loader;
        ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) return missing(rootView, id);
        // The cast needs the layout's root to be a FrameLayout; any other root type throws
        // ClassCastException.
        return new PrivacyPolicyBinding((FrameLayout) rootView, description, loader);
    }

    /**
     * Never returns normally; the return type only lets bind write return missing(...).
     */
    private static PrivacyPolicyBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
