/*
 * Binds the sports_home layout. inflate hands its root to bind, which finds four views under it in
 * a fixed order and fails on the first absent one, naming it by resource name. On success the root
 * is cast to FrameLayout and held with the four views in final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.features.content.ImageContentSlider;
import com.lorbetor.watch.R;

/**
 * Created only through inflate or bind, with every field set once by the private constructor.
 */
public final class SportsHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout column;

  @NonNull
  public final ImageContentSlider imageSlider;

  @NonNull
  public final VerticalGridView contentVerticalGridView;

  @NonNull
  public final ProgressBar loaderProgressBar;

  private SportsHomeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout column, @NonNull ImageContentSlider imageSlider, @NonNull VerticalGridView contentVerticalGridView, @NonNull ProgressBar loaderProgressBar) {
    this.rootView = rootView;
    this.column = column;
    this.imageSlider = imageSlider;
    this.contentVerticalGridView = contentVerticalGridView;
    this.loaderProgressBar = loaderProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportsHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true the view is added afterwards, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.sports_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportsHomeBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the view that was missing, and the code after the block turns it into
    // the exception message.
    missingId: {
      id = R.id.column;
      LinearLayout column = ViewBindings.findChildViewById(rootView, id);
      if (column == null) {
        break missingId;
      }
      id = R.id.image_slider;
      ImageContentSlider imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }
      id = R.id.content_vertical_grid_view;
      VerticalGridView contentVerticalGridView = ViewBindings.findChildViewById(rootView, id);
      if (contentVerticalGridView == null) {
        break missingId;
      }
      id = R.id.loader_progress_bar;
      ProgressBar loaderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressBar == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new SportsHomeBinding((FrameLayout) rootView, column, imageSlider, contentVerticalGridView, loaderProgressBar);
    }
    // getResourceName gives the full package:type/entry name, ending in id/image_slider when that
    // view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
