/*
 * Binds the item_channel_logo layout, whose FrameLayout root holds one required ImageView. inflate
 * builds the tree and passes it to bind, which either returns the holder or throws through
 * missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.item_channel_logo, written by hand (no view binding generation in this build).
 */
public final class ItemChannelLogoBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivChannelLogo;

    private ItemChannelLogoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivChannelLogo) {
        this.rootView = rootView;
        this.ivChannelLogo = ivChannelLogo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChannelLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChannelLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_channel_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChannelLogoBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.iv_channel_logo;
        ImageView ivChannelLogo = ViewBindings.findChildViewById(rootView, id);
        // missing always throws, so this return never completes. Its binding return type only lets
        // the early exit be written as a return statement.
        if (ivChannelLogo == null) return missing(rootView, id);
        // The root's class is checked only after the logo is found, so a wrong root type shows up
        // as ClassCastException, not as the missing-ID error.
        return new ItemChannelLogoBinding((FrameLayout) rootView, ivChannelLogo);
    }

    /**
     * getResourceName turns the int ID into package:type/name form for the message. An ID with no
     * resource behind it makes that call throw Resources.NotFoundException instead.
     */
    private static ItemChannelLogoBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
