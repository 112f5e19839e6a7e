/*
 * Finds the terms text and the loader in an inflated dialog_terms layout and keeps them with the
 * root FrameLayout. inflate always inflates unattached and then adds the root to the parent itself
 * when asked, so parent must be non-null when attachToParent is true. bind checks the text view
 * first, then the loader. It throws a NullPointerException that names the first id it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.dialog_terms (terms of service), written by hand like the others.
 */
public final class TermsBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView termsText;

    @NonNull
    public final ProgressBar loader;

    private TermsBinding(@NonNull FrameLayout rootView, @NonNull TextView termsText, @NonNull ProgressBar loader) {
        this.rootView = rootView;
        this.termsText = termsText;
        this.loader = loader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the inflater returns the layout's own root and uses the parent only for
        // layout parameters.
        View root = inflater.inflate(R.layout.dialog_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TermsBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.terms_text;
        TextView termsText = ViewBindings.findChildViewById(rootView, id);
        if (termsText == null) return missing(rootView, id);
        id = R.id.loader;
        ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) return missing(rootView, id);
        // The cast requires the layout's root to be a FrameLayout; any other root type throws
        // ClassCastException.
        return new TermsBinding((FrameLayout) rootView, termsText, loader);
    }

    private static TermsBinding missing(View rootView, int id) {
        // Declared to return TermsBinding so bind can return its call, though it always throws.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
