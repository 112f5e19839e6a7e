/*
 * Binds the message dialog layout: title, description and link texts plus a positive and a
 * negative button in a LinearLayout root. inflate inflates it detached, optionally attaches it,
 * then calls bind, which looks up the five children in order. The first child not found goes to
 * missing, which throws, so a layout lacking any of the five cannot be bound.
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
 * View binding for R.layout.dialog_message (alert, error and confirm messages), written by hand like the others.
 */
public final class MessageDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView link;

    /**
     * Both buttons are required, so a layout with only one button fails in bind.
     */
    @NonNull
    public final Button positiveButton;

    @NonNull
    public final Button negativeButton;

    private MessageDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView description, @NonNull TextView link, @NonNull Button positiveButton, @NonNull Button negativeButton) {
        this.rootView = rootView;
        this.title = title;
        this.description = description;
        this.link = link;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take the parent's layout
        // params.
        View root = inflater.inflate(R.layout.dialog_message, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageDialogBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so missing can name it; for example, it holds R.id.link
        // when title and description were found.
        int id;
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) return missing(rootView, id);
        id = R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) return missing(rootView, id);
        id = R.id.link;
        TextView link = ViewBindings.findChildViewById(rootView, id);
        if (link == null) return missing(rootView, id);
        id = R.id.positive_button;
        Button positiveButton = ViewBindings.findChildViewById(rootView, id);
        if (positiveButton == null) return missing(rootView, id);
        id = R.id.negative_button;
        Button negativeButton = ViewBindings.findChildViewById(rootView, id);
        if (negativeButton == null) return missing(rootView, id);
        // Throws ClassCastException if the root is not a LinearLayout.
        return new MessageDialogBinding((LinearLayout) rootView, title, description, link, positiveButton, negativeButton);
    }

    /**
     * Returns the binding type only so callers can write return missing(...); it always throws
     * with the full resource name of the id.
     */
    private static MessageDialogBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
