/*
 * Binds the views of the play-now layout. inflate builds the view tree and hands it to bind, which
 * looks up each child by id in a fixed order and stops at the first one absent. The binding keeps
 * the root LinearLayout and fourteen child views in final fields, so callers reach them without
 * searching again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.play_now, written by hand (no view binding generation in this build).
 */
public final class PlayNowBinding implements ViewBinding {

    /**
     * bind casts the given view to LinearLayout, so a layout with another root type throws
     * ClassCastException there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final TextView typeLabel;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final TextView description;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final LinearLayout btnContainer;

    @NonNull
    public final Button playNow;

    @NonNull
    public final Button catchUp;

    @NonNull
    public final Button scheduleRecording;

    @NonNull
    public final Button stopRecording;

    @NonNull
    public final Button favorite;

    @NonNull
    public final Button removeFavorite;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private PlayNowBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo, @NonNull TextView name, @NonNull TextView nameLabel, @NonNull TextView typeLabel, @NonNull TextView titleLabel, @NonNull TextView description, @NonNull ProgressBar loading, @NonNull LinearLayout btnContainer, @NonNull Button playNow, @NonNull Button catchUp, @NonNull Button scheduleRecording, @NonNull Button stopRecording, @NonNull Button favorite, @NonNull Button removeFavorite) {
        this.rootView = rootView;
        this.logo = logo;
        this.name = name;
        this.nameLabel = nameLabel;
        this.typeLabel = typeLabel;
        this.titleLabel = titleLabel;
        this.description = description;
        this.loading = loading;
        this.btnContainer = btnContainer;
        this.playNow = playNow;
        this.catchUp = catchUp;
        this.scheduleRecording = scheduleRecording;
        this.stopRecording = stopRecording;
        this.favorite = favorite;
        this.removeFavorite = removeFavorite;
    }

    /**
     * Returns the root this binding was made from, whether it was inflated here or passed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the view detached, so the root's XML layout params are
     * not applied and the caller must attach the view.
     */
    @NonNull
    public static PlayNowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent to get suitable layout params, but attaches the view only through
     * addView afterwards. A true attachToParent with a null parent throws NullPointerException.
     */
    @NonNull
    public static PlayNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the inflater returns the inflated root rather than the
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.play_now, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so it stays in the parent even if bind then
            // fails on a missing id.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is searched among rootView's descendants through ViewBindings.findChildViewById, in
     * field order. For example, a layout lacking both name_label and favorite reports name_label.
     */
    @NonNull
    public static PlayNowBinding bind(@NonNull View rootView) {
        // id is reused for each lookup, so missing names the lookup that has just failed.
        int id;
        id = R.id.logo;
        ImageView logo = ViewBindings.findChildViewById(rootView, id);
        // missing always throws; the return statement exists only so the method type-checks.
        if (logo == null) return missing(rootView, id);
        id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) return missing(rootView, id);
        id = R.id.name_label;
        TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
        if (nameLabel == null) return missing(rootView, id);
        id = R.id.type_label;
        TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
        if (typeLabel == null) return missing(rootView, id);
        id = R.id.title_label;
        TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
        if (titleLabel == null) return missing(rootView, id);
        id = R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) return missing(rootView, id);
        id = R.id.loading;
        ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
        if (loading == null) return missing(rootView, id);
        id = R.id.btn_container;
        LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
        if (btnContainer == null) return missing(rootView, id);
        id = R.id.play_now;
        Button playNow = ViewBindings.findChildViewById(rootView, id);
        if (playNow == null) return missing(rootView, id);
        id = R.id.catch_up;
        Button catchUp = ViewBindings.findChildViewById(rootView, id);
        if (catchUp == null) return missing(rootView, id);
        id = R.id.schedule_recording;
        Button scheduleRecording = ViewBindings.findChildViewById(rootView, id);
        if (scheduleRecording == null) return missing(rootView, id);
        id = R.id.stop_recording;
        Button stopRecording = ViewBindings.findChildViewById(rootView, id);
        if (stopRecording == null) return missing(rootView, id);
        id = R.id.favorite;
        Button favorite = ViewBindings.findChildViewById(rootView, id);
        if (favorite == null) return missing(rootView, id);
        id = R.id.remove_favorite;
        Button removeFavorite = ViewBindings.findChildViewById(rootView, id);
        if (removeFavorite == null) return missing(rootView, id);
        // Reached only when all fourteen lookups succeeded.
        return new PlayNowBinding((LinearLayout) rootView, logo, name, nameLabel, typeLabel, titleLabel, description, loading, btnContainer, playNow, catchUp, scheduleRecording, stopRecording, favorite, removeFavorite);
    }

    /**
     * Throws a NullPointerException naming the resource in the package:id/entry form that
     * getResourceName gives.
     */
    private static PlayNowBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
