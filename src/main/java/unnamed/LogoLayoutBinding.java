/*
 * Binds the logo layout file: a FrameLayout root holding an inner FrameLayout container and an
 * ImageView. bind looks up the container and then the image. If either is missing, it breaks out
 * of the labeled block to a throw that names that id; otherwise it wraps both with the root.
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

/** Hand-written view binding of layout/logo_layout.xml. */
public final class LogoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView logoImageView;

  private LogoLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull ImageView logoImageView) {
    this.rootView = rootView;
    this.container = container;
    this.logoImageView = logoImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.logo_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoLayoutBinding bind(@NonNull View rootView) {
    // After a break, id still holds the failed lookup; it is R.id.logo_image_view when the
    // container was found but the image was not.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a FrameLayout.
      return new LogoLayoutBinding((FrameLayout) rootView, container, logoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
