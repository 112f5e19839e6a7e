/*
 * Wraps an inflated content_item layout, a FrameLayout root holding a card and a cover image, in
 * typed fields. Both inflate overloads inflate the layout unattached, add the root to the parent
 * if asked, and then pass it to bind. bind looks up the card and the cover by id and builds the
 * binding from them.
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
import com.google.android.material.card.MaterialCardView;
import com.lorbetor.watch.R;

/** Hand-written view binding of layout/content_item.xml. */
public final class ContentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView cover;

  private ContentItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card, @NonNull ImageView cover) {
    this.rootView = rootView;
    this.card = card;
    this.cover = cover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_item, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the id it searched for, so the error names
    // that view. For example, a missing cover leaves id as R.id.cover.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }
      // The cast needs the root to be a FrameLayout. Any other root throws ClassCastException.
      return new ContentItemBinding((FrameLayout) rootView, card, cover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
