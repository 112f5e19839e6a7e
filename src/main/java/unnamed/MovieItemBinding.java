/*
 * Wraps the views of R.layout.movie_item, whose root is a MaterialCardView holding two ImageViews.
 * bind looks up both image views beneath the root and builds the binding. It throws if either view
 * is absent. Both inflate overloads pass through bind, so every binding is checked the same way.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.lorbetor.watch.R;

/** Hand-written view binding of layout/movie_item.xml. */
public final class MovieItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView mcvMovieItem;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlaceholder;

  private MovieItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView mcvMovieItem, @NonNull ImageView ivCover, @NonNull ImageView ivPlaceholder) {
    this.rootView = rootView;
    this.mcvMovieItem = mcvMovieItem;
    this.ivCover = ivCover;
    this.ivPlaceholder = ivPlaceholder;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attach set to false, so the root can take layout
    // params from the parent. Attaching is then done separately by addView, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.movie_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the card, so the cast throws ClassCastException for any other root
      // type. The same object fills both rootView and mcvMovieItem.
      MaterialCardView mcvMovieItem = (MaterialCardView) rootView;
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }
      return new MovieItemBinding(mcvMovieItem, mcvMovieItem, ivCover, ivPlaceholder);
    }
    // id still holds the lookup that failed. For example, if iv_cover is found but iv_placeholder
    // is not, id is R.id.iv_placeholder and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
