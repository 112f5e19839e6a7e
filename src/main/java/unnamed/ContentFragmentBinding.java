/*
 * Binds the fragment_content layout: a FrameLayout root holding an image slider, an info
 * ImageButton, a leanback VerticalGridView and a ProgressBar. inflate creates the layout without
 * attaching it, adds it to the parent if asked, and passes the root to bind. bind looks up the
 * four children in a fixed order and throws on the first one absent, naming its resource. A layout
 * that drops or renames any of these ids therefore fails when it is first bound, not at a later
 * use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.features.content.ImageContentSlider;
import com.lorbetor.watch.R;

public final class ContentFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageContentSlider imageSlider;

  @NonNull
  public final ImageButton ivInfoIconMovies;

  @NonNull
  public final VerticalGridView contentGrid;

  @NonNull
  public final ProgressBar loading;

  private ContentFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageContentSlider imageSlider, @NonNull ImageButton ivInfoIconMovies, @NonNull VerticalGridView contentGrid, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.imageSlider = imageSlider;
    this.ivInfoIconMovies = ivInfoIconMovies;
    this.contentGrid = contentGrid;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind needs. A null parent
    // with attachToParent true would throw at addView.
    View root = inflater.inflate(R.layout.fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. The
    // checks stop at the first gap, so only one missing id is reported even when several are
    // absent.
    missingId: {
      id = R.id.image_slider;
      ImageContentSlider imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }
      id = R.id.iv_info_icon_movies;
      ImageButton ivInfoIconMovies = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoIconMovies == null) {
        break missingId;
      }
      id = R.id.content_grid;
      VerticalGridView contentGrid = ViewBindings.findChildViewById(rootView, id);
      if (contentGrid == null) {
        break missingId;
      }
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // rootView must be a FrameLayout, or this cast throws.
      return new ContentFragmentBinding((FrameLayout) rootView, imageSlider, ivInfoIconMovies, contentGrid, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
