/*
 * Binds a package row's root LinearLayout to its package logo and channel list. inflate builds the
 * row detached and passes it to bind, which looks up each child by id and throws on the first one
 * missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.channel_package, written by hand (no view binding generation in this build).
 */
public final class ChannelPackageBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPackageLogo;

    @NonNull
    public final RecyclerView rvChannels;

    private ChannelPackageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPackageLogo, @NonNull RecyclerView rvChannels) {
        this.rootView = rootView;
        this.ivPackageLogo = ivPackageLogo;
        this.rvChannels = rvChannels;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChannelPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated with attachToRoot false so that root is the row and not the parent.
        // It is added afterwards only on request, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.channel_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelPackageBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.iv_package_logo;
        ImageView ivPackageLogo = ViewBindings.findChildViewById(rootView, id);
        // missing always throws, so this return never completes; it only lets each lookup end in
        // one line.
        if (ivPackageLogo == null) return missing(rootView, id);
        id = R.id.rv_channels;
        RecyclerView rvChannels = ViewBindings.findChildViewById(rootView, id);
        if (rvChannels == null) return missing(rootView, id);
        // The cast requires the layout's root to be a LinearLayout; any other type fails with
        // ClassCastException.
        return new ChannelPackageBinding((LinearLayout) rootView, ivPackageLogo, rvChannels);
    }

    private static ChannelPackageBinding missing(View rootView, int id) {
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
