/*
 * Wraps the slider_root layout: a FrameLayout root holding one required RecyclerView, the slider
 * pager. inflate builds the layout and passes its root to bind, which returns the binding or
 * throws naming the missing pager.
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

public final class SliderRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView sliderPager;

  /**
   * Private: only bind creates instances, after the pager lookup has succeeded.
   */
  private SliderRootBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView sliderPager) {
    this.rootView = rootView;
    this.sliderPager = sliderPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the FrameLayout root itself; attachToParent then needs a non-null
    // parent for the addView.
    View root = inflater.inflate(R.layout.slider_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderRootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.slider_pager;
      // If slider_pager is absent the break runs with id still set to it, and the thrown message
      // names that resource.
      RecyclerView sliderPager = ViewBindings.findChildViewById(rootView, id);
      if (sliderPager == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new SliderRootBinding((FrameLayout) rootView, sliderPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

