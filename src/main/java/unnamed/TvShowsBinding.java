/*
 * Binds the rv_tv_shows RecyclerView of the tv_shows layout together with the layout's root
 * FrameLayout. The one-argument inflate passes no parent. The three-argument form inflates
 * unattached and adds the root to the parent itself when attachToParent is true, which then needs
 * a non-null parent. bind returns as soon as the list is found; otherwise it leaves the labelled
 * block and throws a NullPointerException naming the missing id.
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

public final class TvShowsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvTvShows;

  private TvShowsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvTvShows) {
    this.rootView = rootView;
    this.rvTvShows = rvTvShows;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvShowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvShowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_shows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvShowsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_tv_shows;
      RecyclerView rvTvShows = ViewBindings.findChildViewById(rootView, id);
      if (rvTvShows == null) {
        break missingId;
      }
      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new TvShowsBinding((FrameLayout) rootView, rvTvShows);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
