/*
 * Binds the item_device layout, whose root is a LinearLayout, to three typed views. inflate
 * creates the tree and bind resolves each ID in order. A holder is returned only when all three
 * are present; otherwise bind throws through missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.item_device, written by hand (no view binding generation in this build).
 */
public final class ItemDeviceBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView idText;

    @NonNull
    public final ImageView ivChecked;

    private ItemDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull TextView idText, @NonNull ImageView ivChecked) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.idText = idText;
        this.ivChecked = ivChecked;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater uses parent only for layout parameters. The
        // optional addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.name_text;
        TextView nameText = ViewBindings.findChildViewById(rootView, id);
        // missing never returns normally, so writing return lets each check end the method in one
        // line. The exception names the first absent ID: if id_text is gone, name_text passes and
        // the message names id_text.
        if (nameText == null) return missing(rootView, id);
        id = R.id.id_text;
        TextView idText = ViewBindings.findChildViewById(rootView, id);
        if (idText == null) return missing(rootView, id);
        id = R.id.iv_checked;
        ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
        if (ivChecked == null) return missing(rootView, id);
        // Unlike the FrameLayout bindings, this one casts the root to LinearLayout, so it accepts
        // only a tree rooted in one.
        return new ItemDeviceBinding((LinearLayout) rootView, nameText, idText, ivChecked);
    }

    private static ItemDeviceBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
