/*
 * Wraps the views of R.layout.dialog_my_profile: a FrameLayout root holding a menu RecyclerView
 * and a loader ProgressBar. Only the three-argument inflate is offered, and it calls bind. bind
 * looks up both children and hands off to missing, which throws, when either is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.dialog_my_profile (my profile: the profile menu), written by hand like the others.
 */
public final class MyProfileBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView menu;

    @NonNull
    public final ProgressBar loader;

    private MyProfileBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView menu, @NonNull ProgressBar loader) {
        this.rootView = rootView;
        this.menu = menu;
        this.loader = loader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params while attach stays false. When attachToParent is true,
        // addView needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_my_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyProfileBinding bind(@NonNull View rootView) {
        int id;
        // The menu is looked up before the loader. If both are missing, the error names R.id.menu.
        id = R.id.menu;
        RecyclerView menu = ViewBindings.findChildViewById(rootView, id);
        if (menu == null) return missing(rootView, id);
        id = R.id.loader;
        ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) return missing(rootView, id);
        return new MyProfileBinding((FrameLayout) rootView, menu, loader);
    }

    /**
     * The method never returns normally. Its MyProfileBinding return type lets bind write "return
     * missing(...)" to end there, and the exception names the missing view's resource.
     */
    private static MyProfileBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
