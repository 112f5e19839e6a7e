/*
 * Keeps the views of the item_game layout under a FrameLayout root, including a nested
 * LogoLayoutBinding for the logo sub-tree. inflate builds the tree and hands it to bind. bind
 * looks up eight IDs, wraps the logo_layout view with LogoLayoutBinding.bind and stores the
 * results through the private constructor. A missing view ends binding with a NullPointerException
 * that names its ID.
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
import com.google.android.material.card.MaterialCardView;
import com.lorbetor.watch.R;

/** Hand-written view binding of layout/item_game.xml. */
public final class ItemGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FrameLayout coverFrameLayout;

  @NonNull
  public final ImageView coverImageView;

  /**
   * A binding rather than a view. The logo sub-tree's views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final LogoLayoutBinding logoLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView scoreTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView timeTextView;

  private ItemGameBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView, @NonNull FrameLayout coverFrameLayout, @NonNull ImageView coverImageView, @NonNull LogoLayoutBinding logoLayout, @NonNull TextView titleTextView, @NonNull TextView scoreTextView, @NonNull TextView statusTextView, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.coverFrameLayout = coverFrameLayout;
    this.coverImageView = coverImageView;
    this.logoLayout = logoLayout;
    this.titleTextView = titleTextView;
    this.scoreTextView = scoreTextView;
    this.statusTextView = statusTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout parameters. Attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.cover_frame_layout;
      FrameLayout coverFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverFrameLayout == null) {
        break missingId;
      }
      id = R.id.cover_image_view;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }
      // The logo sub-tree is first found as a plain View, so its absence is reported with this
      // file's message before LogoLayoutBinding is involved.
      id = R.id.logo_layout;
      View logoLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (logoLayoutView == null) {
        break missingId;
      }
      // The sub-tree is bound in the middle of the sequence. Anything LogoLayoutBinding.bind
      // throws leaves this method before the four text views are looked up.
      LogoLayoutBinding logoLayout = LogoLayoutBinding.bind(logoLayoutView);
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.score_text_view;
      TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }
      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }
      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }
      // The root cast runs last, so a root that is not a FrameLayout throws ClassCastException
      // here.
      return new ItemGameBinding((FrameLayout) rootView, cardView, coverFrameLayout, coverImageView, logoLayout, titleTextView, scoreTextView, statusTextView, timeTextView);
    }
    // id still holds the ID that broke out of the block, for example time_text_view when only that
    // view is absent after seven successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
