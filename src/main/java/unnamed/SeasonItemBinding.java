/*
 * Holds the views of the season item layout. inflate builds the layout and passes its root to
 * bind, which finds the number TextView and wraps both views in a binding. If the child is
 * missing, bind throws a NullPointerException that names the absent ID, so a layout change shows
 * up at bind time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/** Hand-written view binding of layout/season_item.xml (a season's number). */
public final class SeasonItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView number;

  private SeasonItemBinding(@NonNull FrameLayout rootView, @NonNull TextView number) {
    this.rootView = rootView;
    this.number = number;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here, because the addView below does
    // the attaching. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.season_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the throw below, with id still holding
    // the missing view's ID.
    missingId: {
      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }
      return new SeasonItemBinding((FrameLayout) rootView, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
