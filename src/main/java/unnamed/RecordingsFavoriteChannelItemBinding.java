/*
 * Holds typed references to the root and sixteen child views of the
 * recordings_favorite_channel_item_list layout. inflate builds the layout and adds it to a parent
 * only when asked, then bind looks up each required child by ID in a fixed order and either
 * returns a binding holding all of them or throws on the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbetor.watch.R;
import com.google.android.material.divider.MaterialDivider;

public final class RecordingsFavoriteChannelItemBinding implements ViewBinding {
  /**
   * The layout's top view, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView channel;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final FrameLayout deleteBg;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextView expireAt;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CardView logoContainer;

  @NonNull
  public final ImageView play;

  @NonNull
  public final FrameLayout playBg;

  @NonNull
  public final ImageView rec;

  @NonNull
  public final TextView remove;

  @NonNull
  public final ImageView stopRecording;

  @NonNull
  public final FrameLayout stopRecordingBg;

  @NonNull
  public final TextView stopRecordingLabel;

  /**
   * Stores the references as given with no checks; bind is the path that verifies each view
   * exists.
   */
  public RecordingsFavoriteChannelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView channel, @NonNull TextView channelName, @NonNull LinearLayout container,
      @NonNull ImageView delete, @NonNull FrameLayout deleteBg, @NonNull MaterialDivider divider,
      @NonNull TextView expireAt, @NonNull ImageView logo, @NonNull CardView logoContainer,
      @NonNull ImageView play, @NonNull FrameLayout playBg, @NonNull ImageView rec,
      @NonNull TextView remove, @NonNull ImageView stopRecording,
      @NonNull FrameLayout stopRecordingBg, @NonNull TextView stopRecordingLabel) {
    this.rootView = rootView;
    this.channel = channel;
    this.channelName = channelName;
    this.container = container;
    this.delete = delete;
    this.deleteBg = deleteBg;
    this.divider = divider;
    this.expireAt = expireAt;
    this.logo = logo;
    this.logoContainer = logoContainer;
    this.play = play;
    this.playBg = playBg;
    this.rec = rec;
    this.remove = remove;
    this.stopRecording = stopRecording;
    this.stopRecordingBg = stopRecordingBg;
    this.stopRecordingLabel = stopRecordingLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordingsFavoriteChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent can supply layout parameters without the view
    // being added yet; adding happens only below, so attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.recordings_favorite_channel_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the view was attached, so a missing child fails here after any
    // addView.
    return bind(root);
  }

  @NonNull
  public static RecordingsFavoriteChannelItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the code after the block can name the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // error path.
    missingId: {
      // findChildViewById searches under rootView, and the typed local takes the found view as
      // that type, so a view with this ID but another class fails with ClassCastException.
      id = R.id.channel;
      TextView channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      // Every lookup follows this pattern of setting id first and stopping at the first null, so
      // only the earliest missing view in this order is reported.
      id = R.id.channel_name;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_bg;
      FrameLayout deleteBg = ViewBindings.findChildViewById(rootView, id);
      if (deleteBg == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expire_at;
      TextView expireAt = ViewBindings.findChildViewById(rootView, id);
      if (expireAt == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_container;
      CardView logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_bg;
      FrameLayout playBg = ViewBindings.findChildViewById(rootView, id);
      if (playBg == null) {
        break missingId;
      }

      id = R.id.rec;
      ImageView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.remove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.stop_recording;
      ImageView stopRecording = ViewBindings.findChildViewById(rootView, id);
      if (stopRecording == null) {
        break missingId;
      }

      id = R.id.stop_recording_bg;
      FrameLayout stopRecordingBg = ViewBindings.findChildViewById(rootView, id);
      if (stopRecordingBg == null) {
        break missingId;
      }

      id = R.id.stop_recording_label;
      TextView stopRecordingLabel = ViewBindings.findChildViewById(rootView, id);
      if (stopRecordingLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout's top
      // view is another type.
      return new RecordingsFavoriteChannelItemBinding((ConstraintLayout) rootView, channel,
          channelName, container, delete, deleteBg, divider, expireAt, logo, logoContainer, play,
          playBg, rec, remove, stopRecording, stopRecordingBg, stopRecordingLabel);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with that name, so a layout lacking a required view fails at
    // bind time rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
