/*
 * Binds the player controls layout: a seek bar and a row holding back, play/pause, forward, closed
 * captions and volume image buttons, each found by ID. inflate creates the tree and hands its root
 * to bind, which builds the binding only when every view is found and otherwise throws
 * NullPointerException naming the first missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

public final class ControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageButton playPauseBtn;

  @NonNull
  public final ImageButton forwardBtn;

  @NonNull
  public final ImageButton closedCaptionsBtn;

  @NonNull
  public final ImageButton volumeBtn;

  private ControlsBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBar, @NonNull LinearLayout buttons, @NonNull ImageButton backBtn, @NonNull ImageButton playPauseBtn, @NonNull ImageButton forwardBtn, @NonNull ImageButton closedCaptionsBtn, @NonNull ImageButton volumeBtn) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.buttons = buttons;
    this.backBtn = backBtn;
    this.playPauseBtn = playPauseBtn;
    this.forwardBtn = forwardBtn;
    this.closedCaptionsBtn = closedCaptionsBtn;
    this.volumeBtn = volumeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand, so bind always gets the controls' own
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up. Any failed lookup breaks out of the labelled block with id
    // still naming that view, and the code after the block builds the error. Reaching the end of
    // the block means all seven views were found.
    int id;
    missingId: {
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
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }
      id = R.id.play_pause_btn;
      ImageButton playPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBtn == null) {
        break missingId;
      }
      id = R.id.forward_btn;
      ImageButton forwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (forwardBtn == null) {
        break missingId;
      }
      id = R.id.closed_captions_btn;
      ImageButton closedCaptionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (closedCaptionsBtn == null) {
        break missingId;
      }
      id = R.id.volume_btn;
      ImageButton volumeBtn = ViewBindings.findChildViewById(rootView, id);
      if (volumeBtn == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only here, once every lookup has passed.
      return new ControlsBinding((LinearLayout) rootView, seekBar, buttons, backBtn, playPauseBtn, forwardBtn, closedCaptionsBtn, volumeBtn);
    }
    // The label and this local share the name missingId; Java keeps labels and variables apart, so
    // both compile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
