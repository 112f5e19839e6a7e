/*
 * Binds the actors list layout to its single RecyclerView. inflate builds actors_fragment and
 * passes its root to bind, which finds rv_actors below the root or breaks out of the labelled
 * block to throw with that id's resource name; the root must be a FrameLayout for the final cast.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

public final class ActorsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvActors;

  private ActorsFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvActors) {
    this.rootView = rootView;
    this.rvActors = rvActors;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the layout is inflated without parent layout params and left unattached.
   */
  @NonNull
  public static ActorsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActorsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflate, so bind receives this layout's root; attachToParent true with
    // a null parent throws in addView.
    View root = inflater.inflate(R.layout.actors_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActorsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_actors;
      RecyclerView rvActors = ViewBindings.findChildViewById(rootView, id);
      if (rvActors == null) {
        break missingId;
      }
      return new ActorsFragmentBinding((FrameLayout) rootView, rvActors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
