/*
 * Holds the about dialog's views after one lookup, so callers use typed fields instead of
 * findViewById. inflate builds the layout and hands its root to bind; bind finds tv_version,
 * tv_o_s, tv_android_version and btn_close in that order below the root and builds the binding
 * only if all four exist, otherwise missing throws. The root must be a LinearLayout, since bind
 * casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.dialog_about (app details: version and Android release), written by hand like the others.
 */
public final class AboutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvOS;

    @NonNull
    public final TextView tvAndroidVersion;

    @NonNull
    public final Button btnClose;

    /**
     * Private so instances come only from bind, which has null-checked every view first.
     */
    private AboutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVersion, @NonNull TextView tvOS, @NonNull TextView tvAndroidVersion, @NonNull Button btnClose) {
        this.rootView = rootView;
        this.tvVersion = tvVersion;
        this.tvOS = tvOS;
        this.tvAndroidVersion = tvAndroidVersion;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added afterwards, so the returned root is the
        // layout itself rather than parent; parent must be non-null when attachToParent is true,
        // or addView throws.
        View root = inflater.inflate(R.layout.dialog_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AboutBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.tv_version;
        // findChildViewById searches the root's children and their subtrees, not the root itself,
        // and returns null when nothing matches.
        TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
        if (tvVersion == null) return missing(rootView, id);
        id = R.id.tv_o_s;
        TextView tvOS = ViewBindings.findChildViewById(rootView, id);
        if (tvOS == null) return missing(rootView, id);
        id = R.id.tv_android_version;
        TextView tvAndroidVersion = ViewBindings.findChildViewById(rootView, id);
        if (tvAndroidVersion == null) return missing(rootView, id);
        id = R.id.btn_close;
        Button btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose == null) return missing(rootView, id);
        return new AboutBinding((LinearLayout) rootView, tvVersion, tvOS, tvAndroidVersion, btnClose);
    }

    /**
     * Declared to return the binding so bind can write return missing(...), but it always throws,
     * naming the resource whose lookup failed.
     */
    private static AboutBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
