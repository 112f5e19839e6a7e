/*
 * Gives typed access to the eight child views of the program card layout. inflate builds the tree
 * detached, optionally adds it to a parent, and passes it to bind; bind finds each view by id in a
 * fixed order and either constructs the binding or throws, naming the first absent id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * Every field is non-null once an instance exists, because the only constructor is reached after
 * all eight lookups succeed.
 */
public final class ProgramCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView scheduled;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final TextView watchNow;

  private ProgramCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView cover, @NonNull View overlay,
      @NonNull ImageView ivPlay, @NonNull TextView scheduled, @NonNull TextView tvTitle, @NonNull TextView tvDetails,
      @NonNull TextView learnMore, @NonNull TextView watchNow) {
    this.rootView = rootView;
    this.cover = cover;
    this.overlay = overlay;
    this.ivPlay = ivPlay;
    this.scheduled = scheduled;
    this.tvTitle = tvTitle;
    this.tvDetails = tvDetails;
    this.learnMore = learnMore;
    this.watchNow = watchNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from it without
    // being added yet; addView does the attaching when asked.
    View root = inflater.inflate(R.layout.program_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramCardBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, skipping the
    // constructor.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }
      id = R.id.scheduled;
      TextView scheduled = ViewBindings.findChildViewById(rootView, id);
      if (scheduled == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }
      id = R.id.learn_more;
      TextView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }
      id = R.id.watch_now;
      TextView watchNow = ViewBindings.findChildViewById(rootView, id);
      if (watchNow == null) {
        break missingId;
      }
      // The cast requires the layout root to be a FrameLayout.
      return new ProgramCardBinding((FrameLayout) rootView, cover, overlay, ivPlay, scheduled, tvTitle, tvDetails,
          learnMore, watchNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the full resource name, in the form
    // package:id/watch_now.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
