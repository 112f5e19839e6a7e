/*
 * Binds a carousel row's root LinearLayout to its title, logo and content list, so callers reach
 * those views as fields. inflate builds the row and hands it to bind. bind looks up each child by
 * id in turn and either returns the binding or throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/** Hand-written view binding of layout/carousel_item.xml. */
public final class CarouselItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final RecyclerView content;

  private CarouselItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull ImageView logoImageView, @NonNull RecyclerView content) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.logoImageView = logoImageView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with attachToRoot false so that root is the row itself. With true,
    // inflate would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.carousel_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. The one-argument inflate passes null together
      // with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the missing child in the
    // exception below.
    missingId: {
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new CarouselItemBinding((LinearLayout) rootView, titleTextView, logoImageView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
