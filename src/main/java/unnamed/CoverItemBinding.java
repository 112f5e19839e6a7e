/*
 * Binds the cover item layout: an outer container, a cover container, the cover image and the play
 * icon, each found by ID. inflate creates the tree without attaching it, adds it to parent only
 * when asked, and passes it to bind. bind builds the binding only when all four views are found
 * and otherwise throws NullPointerException naming the first missing ID.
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
import com.lorbetor.watch.R;

/** Hand-written view binding of layout/cover_item.xml. */
public final class CoverItemBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts the given view to FrameLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView ivPlayIcon;

  private CoverItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull FrameLayout coverContainer, @NonNull ImageView cover, @NonNull ImageView ivPlayIcon) {
    this.rootView = rootView;
    this.container = container;
    this.coverContainer = coverContainer;
    this.cover = cover;
    this.ivPlayIcon = ivPlayIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so bind gets the item's own root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverItemBinding bind(@NonNull View rootView) {
    // id tracks the ID being checked. A failed lookup breaks out of the labelled block with id
    // naming that view, and the lines after the block throw.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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
      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }
      return new CoverItemBinding((FrameLayout) rootView, container, coverContainer, cover, ivPlayIcon);
    }
    // Only reached through a break, so id here is always the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
