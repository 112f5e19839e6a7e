/*
 * Inflates or wraps the content tabs layout and returns typed, non-null references to its header,
 * the three tab buttons, the line progress bar, the shimmer view, the flipper and the three grids.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up every view
 * by ID in turn and either builds the binding or throws on the first ID it cannot find, so a
 * binding object never holds a partial set of views. Callers reach the whole tree through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.content_tabs, written by hand (no view binding generation in this build).
 */
public final class ContentTabsBinding implements ViewBinding {

    /**
     * The layout's outermost view. bind casts the given view to LinearLayout, so a root of any
     * other type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final Button btnChannels;

    @NonNull
    public final Button btnShows;

    @NonNull
    public final Button btnMovies;

    @NonNull
    public final ProgressBar progressbarLine;

    @NonNull
    public final View shimmer;

    @NonNull
    public final ViewFlipper flipper;

    @NonNull
    public final VerticalGridView rvChannels;

    @NonNull
    public final VerticalGridView rvShows;

    @NonNull
    public final VerticalGridView rvMovies;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private ContentTabsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHeader, @NonNull Button btnChannels, @NonNull Button btnShows, @NonNull Button btnMovies, @NonNull ProgressBar progressbarLine, @NonNull View shimmer, @NonNull ViewFlipper flipper, @NonNull VerticalGridView rvChannels, @NonNull VerticalGridView rvShows, @NonNull VerticalGridView rvMovies) {
        this.rootView = rootView;
        this.llHeader = llHeader;
        this.btnChannels = btnChannels;
        this.btnShows = btnShows;
        this.btnMovies = btnMovies;
        this.progressbarLine = progressbarLine;
        this.shimmer = shimmer;
        this.flipper = flipper;
        this.rvChannels = rvChannels;
        this.rvShows = rvShows;
        this.rvMovies = rvMovies;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the view is left detached and the caller must add it to a container
     * itself.
     */
    @NonNull
    public static ContentTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the root afterwards, so bind receives
        // the layout's own root and not the parent, while parent still supplies layout parameters.
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.content_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentTabsBinding bind(@NonNull View rootView) {
        // id always holds the ID being checked, so the exception names the first view that was not
        // found; views are looked up below rootView.
        int id;
        id = R.id.ll_header;
        LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
        // missing always throws, so this return never completes; its return type only lets each
        // check fit on one line.
        if (llHeader == null) return missing(rootView, id);
        id = R.id.btn_channels;
        Button btnChannels = ViewBindings.findChildViewById(rootView, id);
        if (btnChannels == null) return missing(rootView, id);
        id = R.id.btn_shows;
        Button btnShows = ViewBindings.findChildViewById(rootView, id);
        if (btnShows == null) return missing(rootView, id);
        id = R.id.btn_movies;
        Button btnMovies = ViewBindings.findChildViewById(rootView, id);
        if (btnMovies == null) return missing(rootView, id);
        id = R.id.progressbar_line;
        ProgressBar progressbarLine = ViewBindings.findChildViewById(rootView, id);
        if (progressbarLine == null) return missing(rootView, id);
        id = R.id.shimmer;
        View shimmer = ViewBindings.findChildViewById(rootView, id);
        if (shimmer == null) return missing(rootView, id);
        id = R.id.flipper;
        ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
        if (flipper == null) return missing(rootView, id);
        id = R.id.rv_channels;
        VerticalGridView rvChannels = ViewBindings.findChildViewById(rootView, id);
        if (rvChannels == null) return missing(rootView, id);
        id = R.id.rv_shows;
        VerticalGridView rvShows = ViewBindings.findChildViewById(rootView, id);
        if (rvShows == null) return missing(rootView, id);
        id = R.id.rv_movies;
        VerticalGridView rvMovies = ViewBindings.findChildViewById(rootView, id);
        if (rvMovies == null) return missing(rootView, id);
        // The root is cast here, after all ten lookups have passed.
        return new ContentTabsBinding((LinearLayout) rootView, llHeader, btnChannels, btnShows, btnMovies, progressbarLine, shimmer, flipper, rvChannels, rvShows, rvMovies);
    }

    /**
     * Turns the numeric ID into its resource name for the message, so a missing view is reported
     * by name and not by number.
     */
    private static ContentTabsBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
