/*
 * Wraps the shimmer_row layout, whose root is a ShimmerFrameLayout with one required placeholder
 * child. Both inflate overloads inflate the layout and pass its root to bind. bind looks the child
 * up, then either builds the binding or throws naming the missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorbetor.watch.R;

public final class ShimmerRowBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View placeholder;

  private ShimmerRowBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View placeholder) {
    this.rootView = rootView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, so bind
    // receives the ShimmerFrameLayout. Attaching is then done by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.shimmer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ShimmerFrameLayout.
      return new ShimmerRowBinding((ShimmerFrameLayout) rootView, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
