/*
 * Binds the header layout: a top logo image, a title and a description inside a LinearLayout root.
 * bind checks the three children in order and builds the binding only when all are found. Any miss
 * leaves the labeled block, and the code after it throws with the id that was looked up last.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

public final class LogoHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topLogo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  private LogoHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView topLogo, @NonNull TextView title, @NonNull TextView description) {
    this.rootView = rootView;
    this.topLogo = topLogo;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.logo_header, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the failed id; for example,
    // it holds R.id.title when top_logo was found and title was not.
    int id;
    // break missingId jumps to the throw below, so the block's only normal exit is the return.
    missingId: {
      id = R.id.top_logo;
      ImageView topLogo = ViewBindings.findChildViewById(rootView, id);
      if (topLogo == null) {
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
      // Throws ClassCastException if the root is not a LinearLayout.
      return new LogoHeaderBinding((LinearLayout) rootView, topLogo, title, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
