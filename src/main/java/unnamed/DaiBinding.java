/*
 * Binds the DAI dialog layout: the text view that shows the ad parameters and the back button.
 * inflate creates the tree unattached, adds it to parent only when asked, and passes it to bind.
 * bind returns a binding only when both views are found and otherwise throws NullPointerException
 * naming the missing ID.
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
 * View binding for R.layout.dialog_dai (the ad insertion parameters), written by hand like the others.
 */
public final class DaiBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView daiParams;

    @NonNull
    public final Button backButton;

    private DaiBinding(@NonNull LinearLayout rootView, @NonNull TextView daiParams, @NonNull Button backButton) {
        this.rootView = rootView;
        this.daiParams = daiParams;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_dai, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the parameters text first, so when both views are absent the error names that one.
     */
    @NonNull
    public static DaiBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.dai_params;
        TextView daiParams = ViewBindings.findChildViewById(rootView, id);
        if (daiParams == null) return missing(rootView, id);
        id = R.id.back_button;
        Button backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) return missing(rootView, id);
        return new DaiBinding((LinearLayout) rootView, daiParams, backButton);
    }

    /**
     * Always throws; the return type lets bind write each check as one line.
     */
    private static DaiBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
