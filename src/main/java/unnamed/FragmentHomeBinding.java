/*
 * inflate builds the view tree and hands it to bind, which looks up the logo and then the button
 * by ID. The first one missing stops the bind with a NullPointerException naming its resource.
 * Otherwise both views are wrapped with the root in a new instance.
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
 * View binding for R.layout.fragment_get_help (get help: the brand logo and a back button), written by hand like the others.
 */
public final class FragmentHomeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView topLogo;

    @NonNull
    public final Button backButton;

    private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView topLogo, @NonNull Button backButton) {
        this.rootView = rootView;
        this.topLogo = topLogo;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the root take its layout params, while attaching waits for the
        // check below.
        View root = inflater.inflate(R.layout.fragment_get_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.top_logo;
        ImageView topLogo = ViewBindings.findChildViewById(rootView, id);
        // Returning missing(...) ends bind here, and since the call always throws, nothing is
        // actually returned.
        if (topLogo == null) return missing(rootView, id);
        id = R.id.back_button;
        Button backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) return missing(rootView, id);
        // Throws ClassCastException if the root is not a LinearLayout.
        return new FragmentHomeBinding((LinearLayout) rootView, topLogo, backButton);
    }

    /**
     * Declared to return the binding type only so bind can use it in a return statement. It never
     * completes normally.
     */
    private static FragmentHomeBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
