/*
 * Wraps the views of R.layout.movies: a FrameLayout root holding a RecyclerView and a ProgressBar.
 * Both inflate overloads end in bind. bind finds the two children, and if either is missing it
 * throws a NullPointerException naming that view's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

public final class MoviesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView movies;

  @NonNull
  public final ProgressBar loading;

  private MoviesBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView movies, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.movies = movies;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoviesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent only supplies layout params. Adding the view to the
    // parent is done separately, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.movies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoviesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in order, and each one stores its id first. That way, the code after the
      // block can name whichever view was missing.
      id = R.id.movies;
      RecyclerView movies = ViewBindings.findChildViewById(rootView, id);
      if (movies == null) {
        break missingId;
      }
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The root is cast to FrameLayout, so any other root type throws ClassCastException here
      // even when both children were found.
      return new MoviesBinding((FrameLayout) rootView, movies, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
