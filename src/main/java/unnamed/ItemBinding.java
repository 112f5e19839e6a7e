/*
 * Keeps typed references to the four views of the item layout beneath its FrameLayout root, so
 * callers reach them without repeated lookups. Either inflate overload builds the tree and hands
 * it to bind. bind looks up each view by ID and stops at the first one absent, so an instance
 * exists only when every view was found, and its fields never change afterwards.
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

/** Hand-written view binding of layout/item.xml (an actor's card). */
public final class ItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView ivSelection;

  @NonNull
  public final TextView name;

  /**
   * Private, so bind is the only way to create an instance, and every instance has passed all four
   * lookups.
   */
  private ItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView cover, @NonNull View overlay, @NonNull ImageView ivSelection, @NonNull TextView name) {
    this.rootView = rootView;
    this.cover = cover;
    this.overlay = overlay;
    this.ivSelection = ivSelection;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachToRoot false lets the inflater apply layout parameters
    // from that parent without adding the view. Attaching happens below only on request, and a
    // null parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path while id still holds the ID
    // that was not found. For example, if name is absent, the first three lookups succeed and the
    // message carries the resource name of R.id.name.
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

      id = R.id.iv_selection;
      ImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      return new ItemBinding((FrameLayout) rootView, cover, overlay, ivSelection, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
