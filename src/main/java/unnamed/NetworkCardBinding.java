/*
 * Binds the network_card layout, whose root is a LinearLayout holding a container frame, a logo
 * image, a title and a description. Both inflate paths end in bind, which finds each child by id
 * and stops with a NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

public final class NetworkCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView logoNetwork;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  private NetworkCardBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull ImageView logoNetwork, @NonNull TextView title, @NonNull TextView description) {
    this.rootView = rootView;
    this.container = container;
    this.logoNetwork = logoNetwork;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parent to build params from, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply the root's layout params; adding it
    // afterwards keeps the inflated root, not the parent, as the view to bind.
    View root = inflater.inflate(R.layout.network_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkCardBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the exception after a break names the missing view; lookups
    // run container, logo, title, description.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.logo_network;
      ImageView logoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (logoNetwork == null) {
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
      // The cast runs only once all four children are found and assumes the layout's root is a
      // LinearLayout.
      return new NetworkCardBinding((LinearLayout) rootView, container, logoNetwork, title, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
