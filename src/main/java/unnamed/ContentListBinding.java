/*
 * Wraps an inflated content_list layout in typed fields: a FrameLayout root, a RecyclerView, an
 * empty-state TextView and two shimmer rows held as nested bindings. Inflation goes through the
 * same steps as any view binding: inflate the layout unattached, optionally add it to the parent,
 * then call bind. bind checks rv_content, tv_no_content, movies_shimmer and tv_shows_shimmer in
 * that order, and the first missing one stops it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

public final class ContentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvNoContent;

  /**
   * A nested binding built from the included row view, not the view itself.
   */
  @NonNull
  public final ShimmerRowBinding moviesShimmer;

  @NonNull
  public final ShimmerRowBinding tvShowsShimmer;

  private ContentListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvContent, @NonNull TextView tvNoContent, @NonNull ShimmerRowBinding moviesShimmer, @NonNull ShimmerRowBinding tvShowsShimmer) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvNoContent = tvNoContent;
    this.moviesShimmer = moviesShimmer;
    this.tvShowsShimmer = tvShowsShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so the new root is returned rather than the
    // parent. Attaching is done separately through addView.
    View root = inflater.inflate(R.layout.content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails breaks out with id set to the view it looked for, which becomes the
    // resource name in the error.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }
      id = R.id.tv_no_content;
      TextView tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }
      id = R.id.movies_shimmer;
      View moviesShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (moviesShimmerView == null) {
        break missingId;
      }
      // The shimmer row is bound before tv_shows_shimmer is looked up. Anything
      // ShimmerRowBinding.bind throws surfaces before that later check.
      ShimmerRowBinding moviesShimmer = ShimmerRowBinding.bind(moviesShimmerView);
      id = R.id.tv_shows_shimmer;
      View tvShowsShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (tvShowsShimmerView == null) {
        break missingId;
      }
      ShimmerRowBinding tvShowsShimmer = ShimmerRowBinding.bind(tvShowsShimmerView);
      return new ContentListBinding((FrameLayout) rootView, rvContent, tvNoContent, moviesShimmer, tvShowsShimmer);
    }
    // Turns the numeric id into its resource name, such as the full name of tv_no_content, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
