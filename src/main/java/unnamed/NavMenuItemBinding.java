/*
 * Binds the four views of the nav_menu_item merge layout. inflate adds the layout's children
 * straight into the given parent, and bind then looks up each required id under that parent, so
 * the parent itself becomes the binding's root. A missing id ends binding with a
 * NullPointerException that names it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbetor.watch.R;

/**
 * Binding of nav_menu_item, a merge layout inflated into its parent.
 */
public final class NavMenuItemBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or bind, not a view from the layout, because a merge layout
   * has no root of its own.
   */
  @NonNull
  private final View rootView;
  @NonNull
  public final ImageView imageViewIcon;
  @NonNull
  public final View indicator;
  @NonNull
  public final TextView name;
  @NonNull
  public final TextView profileText;

  private NavMenuItemBinding(@NonNull View rootView, @NonNull ImageView imageViewIcon,
      @NonNull View indicator, @NonNull TextView name, @NonNull TextView profileText) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.indicator = indicator;
    this.name = name;
    this.profileText = profileText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent with no attach flag makes the inflater attach the merged children to it; the call
    // returns the parent, so its result is dropped.
    inflater.inflate(R.layout.nav_menu_item, parent);
    return bind(parent);
  }

  @NonNull
  public static NavMenuItemBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break the message names the first view missing,
    // checked as icon, indicator, name, profile text.
    int id;
    missingId: {
      id = R.id.image_view_icon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.profile_text;
      TextView profileText = ViewBindings.findChildViewById(rootView, id);
      if (profileText == null) {
        break missingId;
      }
      return new NavMenuItemBinding(rootView, imageViewIcon, indicator, name, profileText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
