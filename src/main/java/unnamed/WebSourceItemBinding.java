/*
 * Wraps the web-source item layout, whose FrameLayout root holds a single logo ImageView. Both
 * inflate overloads inflate the layout and pass the root to bind. bind returns a binding only when
 * iv_web_source is found, and otherwise throws with that id's resource name.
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

/** Hand-written view binding of layout/web_source_item.xml. */
public final class WebSourceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivWebSource;

  private WebSourceItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivWebSource) {
    this.rootView = rootView;
    this.ivWebSource = ivWebSource;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebSourceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, addView attaches the
    // root and parent must not be null. WebSourceAdapter passes false so that RecyclerView can
    // attach the row itself.
    View root = inflater.inflate(R.layout.web_source_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebSourceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_web_source;
      ImageView ivWebSource = ViewBindings.findChildViewById(rootView, id);
      if (ivWebSource == null) {
        break missingId;
      }
      // Fails with ClassCastException unless the layout's root is a FrameLayout.
      return new WebSourceItemBinding((FrameLayout) rootView, ivWebSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
