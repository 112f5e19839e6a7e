/*
 * Gives typed access to the recordings layout's views: two buttons, two progress indicators, two
 * texts and two lists. inflate creates the root detached, adds it to parent when asked, and calls
 * bind. bind fetches each view by id in declaration order and, on the first miss, throws through
 * missing, so a returned binding always has all eight fields set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.recordings, written by hand (no view binding generation in this build).
 */
public final class RecordingsBinding implements ViewBinding {

    /**
     * The root is kept private and exposed through getRoot, typed as the layout's LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button recordings;

    @NonNull
    public final Button favorites;

    @NonNull
    public final CircularProgressIndicator recordingsLoading;

    @NonNull
    public final CircularProgressIndicator favoritesLoading;

    @NonNull
    public final TextView noRecordingsTitle;

    @NonNull
    public final TextView noRecordingsDescription;

    @NonNull
    public final RecyclerView rvRecordings;

    @NonNull
    public final RecyclerView rvFavorites;

    private RecordingsBinding(@NonNull LinearLayout rootView, @NonNull Button recordings, @NonNull Button favorites, @NonNull CircularProgressIndicator recordingsLoading, @NonNull CircularProgressIndicator favoritesLoading, @NonNull TextView noRecordingsTitle, @NonNull TextView noRecordingsDescription, @NonNull RecyclerView rvRecordings, @NonNull RecyclerView rvFavorites) {
        this.rootView = rootView;
        this.recordings = recordings;
        this.favorites = favorites;
        this.recordingsLoading = recordingsLoading;
        this.favoritesLoading = favoritesLoading;
        this.noRecordingsTitle = noRecordingsTitle;
        this.noRecordingsDescription = noRecordingsDescription;
        this.rvRecordings = rvRecordings;
        this.rvFavorites = rvFavorites;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from one and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the returned root is the layout's own top view, which bind
        // expects; addView handles attachToParent next.
        View root = inflater.inflate(R.layout.recordings, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordingsBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that missing can name whichever view was not found.
        int id;
        id = R.id.recordings;
        // findChildViewById searches the root's descendants, not the root itself, and returns null
        // rather than throwing when nothing matches.
        Button recordings = ViewBindings.findChildViewById(rootView, id);
        if (recordings == null) return missing(rootView, id);
        id = R.id.favorites;
        Button favorites = ViewBindings.findChildViewById(rootView, id);
        if (favorites == null) return missing(rootView, id);
        id = R.id.recordings_loading;
        CircularProgressIndicator recordingsLoading = ViewBindings.findChildViewById(rootView, id);
        if (recordingsLoading == null) return missing(rootView, id);
        id = R.id.favorites_loading;
        CircularProgressIndicator favoritesLoading = ViewBindings.findChildViewById(rootView, id);
        if (favoritesLoading == null) return missing(rootView, id);
        id = R.id.no_recordings_title;
        TextView noRecordingsTitle = ViewBindings.findChildViewById(rootView, id);
        if (noRecordingsTitle == null) return missing(rootView, id);
        id = R.id.no_recordings_description;
        TextView noRecordingsDescription = ViewBindings.findChildViewById(rootView, id);
        if (noRecordingsDescription == null) return missing(rootView, id);
        id = R.id.rv_recordings;
        RecyclerView rvRecordings = ViewBindings.findChildViewById(rootView, id);
        if (rvRecordings == null) return missing(rootView, id);
        id = R.id.rv_favorites;
        RecyclerView rvFavorites = ViewBindings.findChildViewById(rootView, id);
        if (rvFavorites == null) return missing(rootView, id);
        // The cast needs the layout root to be a LinearLayout; a different root type throws
        // ClassCastException.
        return new RecordingsBinding((LinearLayout) rootView, recordings, favorites, recordingsLoading, favoritesLoading, noRecordingsTitle, noRecordingsDescription, rvRecordings, rvFavorites);
    }

    /**
     * Always throws and never returns; the return type exists only so bind can write return
     * missing(rootView, id).
     */
    private static RecordingsBinding missing(View rootView, int id) {
        // The message uses the resource name, such as package:id/rv_favorites, which is easier to
        // trace than the integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
