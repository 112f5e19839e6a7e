/*
 * Binds the views of R.layout.info_player_controls to typed fields. inflate() builds the layout
 * detached and adds it to the parent only when asked, and bind() resolves each required child by
 * id. The lookups run inside a labeled block. The first missing view breaks out with id still
 * holding that view's id, and the code after the block throws with its resource name. Only a run
 * that finds all seven views reaches the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * The layout root must be a LinearLayout. bind() casts it, and getRoot() returns it with that
 * type.
 */
public final class InfoPlayerControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageButton seekBackButton;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final ImageButton seekForwardButton;

  @NonNull
  public final ImageButton volumeButton;

  private InfoPlayerControlsBinding(@NonNull LinearLayout rootView, @NonNull TextView caption, @NonNull SeekBar seekBar, @NonNull LinearLayout buttons, @NonNull ImageButton seekBackButton, @NonNull ImageButton playPauseButton, @NonNull ImageButton seekForwardButton, @NonNull ImageButton volumeButton) {
    this.rootView = rootView;
    this.caption = caption;
    this.seekBar = seekBar;
    this.buttons = buttons;
    this.seekBackButton = seekBackButton;
    this.playPauseButton = playPauseButton;
    this.seekForwardButton = seekForwardButton;
    this.volumeButton = volumeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPlayerControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind() gets the layout root and not the parent. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.info_player_controls, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPlayerControlsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and names the
    // missing view.
    int id;
    // Each break missingId skips every later lookup and the return, and lands on the throw below
    // the block.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }
      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }
      id = R.id.seek_back_button;
      ImageButton seekBackButton = ViewBindings.findChildViewById(rootView, id);
      if (seekBackButton == null) {
        break missingId;
      }
      id = R.id.play_pause_button;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }
      id = R.id.seek_forward_button;
      ImageButton seekForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (seekForwardButton == null) {
        break missingId;
      }
      id = R.id.volume_button;
      ImageButton volumeButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeButton == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new InfoPlayerControlsBinding((LinearLayout) rootView, caption, seekBar, buttons, seekBackButton, playPauseButton, seekForwardButton, volumeButton);
    }
    // A local String that happens to share the block label's name. getResourceName gives the
    // package-qualified name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
