/*
 * Binds the video-player layout: the player view, a next-episode button, an included sweepstakes
 * block, a loader and two error texts. inflate hands the root to bind, which checks each child in
 * order inside a labelled block. Any missing view breaks out to a single throw that names the id
 * last tried. The sweepstakes child is wrapped by SweepstakesBinding.bind, so its own children
 * must be present as well.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.uiLogic.videoPlayer.VideoPlayerView;
import com.lorbetor.watch.R;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoPlayerView player;

  @NonNull
  public final Button nextEpisodeBtn;

  @NonNull
  public final SweepstakesBinding sweepstakes;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView playerErrorTitle;

  @NonNull
  public final TextView playerErrorDescription;

  private VideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull VideoPlayerView player, @NonNull Button nextEpisodeBtn, @NonNull SweepstakesBinding sweepstakes,
      @NonNull ProgressBar loader, @NonNull TextView playerErrorTitle, @NonNull TextView playerErrorDescription) {
    this.rootView = rootView;
    this.player = player;
    this.nextEpisodeBtn = nextEpisodeBtn;
    this.sweepstakes = sweepstakes;
    this.loader = loader;
    this.playerErrorTitle = playerErrorTitle;
    this.playerErrorDescription = playerErrorDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, addView attaches the root,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the rest of the block and lands on the throw below, with id still
    // holding the failing lookup.
    missingId: {
      id = R.id.player;
      VideoPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }
      id = R.id.next_episode_btn;
      Button nextEpisodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeBtn == null) {
        break missingId;
      }
      id = R.id.sweepstakes;
      // Fetched as a plain View because it is the root of an included layout and is handed to
      // SweepstakesBinding rather than stored itself.
      View sweepstakesView = ViewBindings.findChildViewById(rootView, id);
      if (sweepstakesView == null) {
        break missingId;
      }
      // Runs before loader is looked up, so a child missing inside the sweepstakes layout is
      // reported by SweepstakesBinding.bind ahead of any later missing id here.
      SweepstakesBinding sweepstakes = SweepstakesBinding.bind(sweepstakesView);
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      id = R.id.player_error_title;
      TextView playerErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerErrorTitle == null) {
        break missingId;
      }
      id = R.id.player_error_description;
      TextView playerErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (playerErrorDescription == null) {
        break missingId;
      }
      // The layout's root must be a FrameLayout for this cast to succeed.
      return new VideoPlayerBinding((FrameLayout) rootView, player, nextEpisodeBtn, sweepstakes, loader, playerErrorTitle,
          playerErrorDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
