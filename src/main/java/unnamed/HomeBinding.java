/*
 * Binds the views of R.layout.home to typed fields. inflate() builds the layout detached and adds
 * it to the parent only when asked. bind() then looks up each required child by id and throws at
 * the first one that is absent. The sweepstakes overlay is found as a plain view and bound through
 * SweepstakesBinding. Once built, every field is final, and getRoot() returns the layout root as a
 * FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.uiLogic.videoPlayer.VideoPlayerView;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.home, written by hand (no view binding generation in this build).
 */
public final class HomeBinding implements ViewBinding {

    /**
     * bind() casts the inflated root to FrameLayout, so the layout's top element must be one.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final VideoPlayerView player;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final LinearLayout infoBar;

    @NonNull
    public final ImageView channelLogo;

    @NonNull
    public final TextView channelName;

    @NonNull
    public final TextView programTitle;

    @NonNull
    public final TextView airTime;

    @NonNull
    public final Button guideBtn;

    @NonNull
    public final Button favoriteBtn;

    @NonNull
    public final Button closedCaptionsBtn;

    /**
     * A nested binding built from the view with id sweepstakes_overlay, not a view itself.
     */
    @NonNull
    public final SweepstakesBinding sweepstakes;

    private HomeBinding(@NonNull FrameLayout rootView, @NonNull VideoPlayerView player, @NonNull ProgressBar loader, @NonNull TextView errorText, @NonNull LinearLayout infoBar, @NonNull ImageView channelLogo, @NonNull TextView channelName, @NonNull TextView programTitle, @NonNull TextView airTime, @NonNull Button guideBtn, @NonNull Button favoriteBtn, @NonNull Button closedCaptionsBtn, @NonNull SweepstakesBinding sweepstakes) {
        this.rootView = rootView;
        this.player = player;
        this.loader = loader;
        this.errorText = errorText;
        this.infoBar = infoBar;
        this.channelLogo = channelLogo;
        this.channelName = channelName;
        this.programTitle = programTitle;
        this.airTime = airTime;
        this.guideBtn = guideBtn;
        this.favoriteBtn = favoriteBtn;
        this.closedCaptionsBtn = closedCaptionsBtn;
        this.sweepstakes = sweepstakes;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout parameters declared on the XML root are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so bind() receives the layout root. Inflating with
        // attach true would return the parent instead.
        View root = inflater.inflate(R.layout.home, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so missing() can name the one that failed.
        int id;
        id = R.id.player;
        // A null result means the layout has no view with this id, and binding stops right there.
        VideoPlayerView player = ViewBindings.findChildViewById(rootView, id);
        if (player == null) return missing(rootView, id);
        id = R.id.loader;
        ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) return missing(rootView, id);
        id = R.id.error_text;
        TextView errorText = ViewBindings.findChildViewById(rootView, id);
        if (errorText == null) return missing(rootView, id);
        id = R.id.info_bar;
        LinearLayout infoBar = ViewBindings.findChildViewById(rootView, id);
        if (infoBar == null) return missing(rootView, id);
        id = R.id.channel_logo;
        ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
        if (channelLogo == null) return missing(rootView, id);
        id = R.id.channel_name;
        TextView channelName = ViewBindings.findChildViewById(rootView, id);
        if (channelName == null) return missing(rootView, id);
        id = R.id.program_title;
        TextView programTitle = ViewBindings.findChildViewById(rootView, id);
        if (programTitle == null) return missing(rootView, id);
        id = R.id.air_time;
        TextView airTime = ViewBindings.findChildViewById(rootView, id);
        if (airTime == null) return missing(rootView, id);
        id = R.id.guide_btn;
        Button guideBtn = ViewBindings.findChildViewById(rootView, id);
        if (guideBtn == null) return missing(rootView, id);
        id = R.id.favorite_btn;
        Button favoriteBtn = ViewBindings.findChildViewById(rootView, id);
        if (favoriteBtn == null) return missing(rootView, id);
        id = R.id.closed_captions_btn;
        Button closedCaptionsBtn = ViewBindings.findChildViewById(rootView, id);
        if (closedCaptionsBtn == null) return missing(rootView, id);
        id = R.id.sweepstakes_overlay;
        // Looked up as a plain View because SweepstakesBinding.bind takes the overlay's root and
        // binds that root's own children.
        View sweepstakesView = ViewBindings.findChildViewById(rootView, id);
        if (sweepstakesView == null) return missing(rootView, id);
        SweepstakesBinding sweepstakes = SweepstakesBinding.bind(sweepstakesView);
        // Throws ClassCastException if the layout root is not a FrameLayout.
        return new HomeBinding((FrameLayout) rootView, player, loader, errorText, infoBar, channelLogo, channelName, programTitle, airTime, guideBtn, favoriteBtn, closedCaptionsBtn, sweepstakes);
    }

    /**
     * Typed to return HomeBinding only so each caller can write return missing(...). It never
     * returns and always throws with the full resource name of the absent id.
     */
    private static HomeBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
