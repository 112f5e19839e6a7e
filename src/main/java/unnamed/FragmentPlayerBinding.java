/*
 * Ties the fragment_player layout to typed fields: its root FrameLayout and the one required
 * VideoPlayerView. Both inflate overloads end in bind, which looks the player up by ID a single
 * time, so callers read the field instead of searching the view tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.uiLogic.videoPlayer.VideoPlayerView;
import com.lorbetor.watch.R;

public final class FragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoPlayerView videoPlayer;

  private FragmentPlayerBinding(@NonNull FrameLayout rootView, @NonNull VideoPlayerView videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below with addView, so with
    // attachToParent false the view stays detached.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    int id;
    // A found player returns from inside the labeled block; a missing one breaks out to the throw.
    missingId: {
      id = R.id.video_player;
      VideoPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }
      return new FragmentPlayerBinding((FrameLayout) rootView, videoPlayer);
    }
    // The message names the absent view by its full resource name rather than its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
