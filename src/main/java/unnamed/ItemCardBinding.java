/*
 * Keeps typed references to the three views of the item_card layout beneath its FrameLayout root.
 * The inflate overloads build the tree and pass it to bind, which resolves each ID in turn, so
 * only a fully resolved tree yields an instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.lorbetor.watch.R;

/** Hand-written view binding of layout/item_card.xml. */
public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivLogo;

  private ItemCardBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView, @NonNull ImageView ivPoster, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivPoster = ivPoster;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters derived from a parent and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order card_view, iv_poster, iv_logo, so when several are absent the
    // exception names the earliest one. getResourceName turns the int ID into its full
    // package:type/name string for the message.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }
      // The root is cast only after every child is found. A root that is not a FrameLayout throws
      // ClassCastException here instead of returning a binding.
      return new ItemCardBinding((FrameLayout) rootView, cardView, ivPoster, ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
