/*
 * Binds the subscription_item layout, whose root view is itself a MaterialCardView, to six child
 * views found by ID. inflate inflates the layout and passes its root to bind. bind casts the root
 * to the card, looks up each child and builds the binding, or throws a NullPointerException naming
 * the first missing ID.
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

/** Hand-written view binding of layout/subscription_item.xml. */
public final class SubscriptionItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not looked up by ID: bind sets it to the root, so it is the same object as rootView and
   * getRoot().
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final FrameLayout flMainBox;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSubscribed;

  @NonNull
  public final TextView title;

  private SubscriptionItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card, @NonNull FrameLayout flMainBox, @NonNull ImageView ivCover, @NonNull ImageView ivIcon, @NonNull ImageView ivLogo, @NonNull ImageView ivSubscribed, @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.flMainBox = flMainBox;
    this.ivCover = ivCover;
    this.ivIcon = ivIcon;
    this.ivLogo = ivLogo;
    this.ivSubscribed = ivSubscribed;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card itself; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      // Cast first, before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException even when every child exists.
      MaterialCardView card = (MaterialCardView) rootView;
      id = R.id.fl_main_box;
      FrameLayout flMainBox = ViewBindings.findChildViewById(rootView, id);
      if (flMainBox == null) {
        break missingId;
      }
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }
      id = R.id.iv_subscribed;
      ImageView ivSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribed == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // card is passed twice, as the root and as the card field.
      return new SubscriptionItemBinding(card, card, flMainBox, ivCover, ivIcon, ivLogo, ivSubscribed, title);
    }
    // Only reached through a break from a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
