/*
 * Holds the views of the settings dialog layout. inflate builds the layout, and bind looks up the
 * title TextView and then the RecyclerView by ID. The first one missing makes missing throw a
 * NullPointerException naming that ID, so bind returns no binding with absent views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.dialog_settings (the settings menu), written by hand like the others.
 */
public final class SettingsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView list;

    private SettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.title = title;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and the addView below does the attaching.
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.dialog_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        // missing always throws; returning its result just ends the method in one line.
        if (title == null) return missing(rootView, id);
        id = R.id.list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) return missing(rootView, id);
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException.
        return new SettingsBinding((LinearLayout) rootView, title, list);
    }

    private static SettingsBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
