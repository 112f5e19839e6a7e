/*
 * Holds typed references to the views of fragment_package_detail under a FrameLayout root: a
 * progress bar, a LinearLayout content screen, the package logo, a description text and an
 * included content layout. inflate builds the tree and passes it to bind, which looks each one up
 * by ID in that order and hands the first missing ID to missing, which throws. The included layout
 * is wrapped in its own PackageDetailContentBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.fragment_package_detail, written by hand (no view binding generation in this build).
 */
public final class FragmentPackageDetailBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final LinearLayout parentContentScreen;

    @NonNull
    public final ImageView ivPackageLogo;

    @NonNull
    public final TextView tvDescription;

    /**
     * A nested binding for the included layout, whose views are reached through it.
     */
    @NonNull
    public final PackageDetailContentBinding content;

    private FragmentPackageDetailBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loader, @NonNull LinearLayout parentContentScreen, @NonNull ImageView ivPackageLogo, @NonNull TextView tvDescription, @NonNull PackageDetailContentBinding content) {
        this.rootView = rootView;
        this.loader = loader;
        this.parentContentScreen = parentContentScreen;
        this.ivPackageLogo = ivPackageLogo;
        this.tvDescription = tvDescription;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from one and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPackageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_package_detail, parent, false);
        // With attachToParent true, the parent here must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPackageDetailBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.loader;
        ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        // missing always throws, and the return form only satisfies the method's type.
        if (loader == null) return missing(rootView, id);
        id = R.id.parent_content_screen;
        LinearLayout parentContentScreen = ViewBindings.findChildViewById(rootView, id);
        if (parentContentScreen == null) return missing(rootView, id);
        id = R.id.iv_package_logo;
        ImageView ivPackageLogo = ViewBindings.findChildViewById(rootView, id);
        if (ivPackageLogo == null) return missing(rootView, id);
        id = R.id.tv_description;
        TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvDescription == null) return missing(rootView, id);
        id = R.id.content;
        View contentView = ViewBindings.findChildViewById(rootView, id);
        if (contentView == null) return missing(rootView, id);
        // Binds the included layout's own views from the view found under the content ID.
        PackageDetailContentBinding content = PackageDetailContentBinding.bind(contentView);
        // The root cast throws ClassCastException unless the layout's root is a FrameLayout.
        return new FragmentPackageDetailBinding((FrameLayout) rootView, loader, parentContentScreen, ivPackageLogo, tvDescription, content);
    }

    /**
     * Reports the ID's resource name, not its number, in the NullPointerException.
     */
    private static FragmentPackageDetailBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
