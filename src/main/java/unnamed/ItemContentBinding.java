/*
 * Keeps typed references to the ten views of the item_content layout under a FrameLayout root.
 * Construction goes from inflate to bind to the private constructor. inflate builds the tree, bind
 * finds each view by ID and stops at the first absent one, and the constructor only stores what
 * bind found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.lorbetor.watch.R;

/** Hand-written view binding of layout/item_content.xml. */
public final class ItemContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final ImageView cover;

  /**
   * Typed as a plain View, so a view of any class can carry this ID without a cast failure.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView ivSelection;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView rvWebSources;

  @NonNull
  public final TextView tvPlusNumber;

  @NonNull
  public final TextView watchNow;

  private ItemContentBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card, @NonNull FrameLayout coverContainer, @NonNull ImageView cover, @NonNull View overlay, @NonNull ImageView ivSelection, @NonNull TextView title, @NonNull TextView description, @NonNull RecyclerView rvWebSources, @NonNull TextView tvPlusNumber, @NonNull TextView watchNow) {
    this.rootView = rootView;
    this.card = card;
    this.coverContainer = coverContainer;
    this.cover = cover;
    this.overlay = overlay;
    this.ivSelection = ivSelection;
    this.title = title;
    this.description = description;
    this.rvWebSources = rvWebSources;
    this.tvPlusNumber = tvPlusNumber;
    this.watchNow = watchNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the three-argument form with no parent, so the root keeps no layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_content, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matches field order, so the reported ID is the earliest absent one in that
    // list. For example, a tree that lacks both title and watch_now reports title.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.cover_container;
      FrameLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }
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
      id = R.id.iv_selection;
      ImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.rv_web_sources;
      // The RecyclerView is found like any other view. Its adapter and layout manager are left to
      // the caller.
      RecyclerView rvWebSources = ViewBindings.findChildViewById(rootView, id);
      if (rvWebSources == null) {
        break missingId;
      }
      id = R.id.tv_plus_number;
      TextView tvPlusNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusNumber == null) {
        break missingId;
      }
      id = R.id.watch_now;
      TextView watchNow = ViewBindings.findChildViewById(rootView, id);
      if (watchNow == null) {
        break missingId;
      }
      // All ten lookups have succeeded at this point. The root cast throws ClassCastException if
      // the layout's root is not a FrameLayout.
      return new ItemContentBinding((FrameLayout) rootView, card, coverContainer, cover, overlay, ivSelection, title, description, rvWebSources, tvPlusNumber, watchNow);
    }
    // getResourceName gives the ID in full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
