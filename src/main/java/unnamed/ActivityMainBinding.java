/*
 * Binds the main activity layout to typed fields. inflate expands the layout, attaches it to the
 * parent if asked, then passes the root to bind. bind looks up the container frame and the menu
 * view by ID. It fails with a NullPointerException naming the first missing ID, so a returned
 * binding holds non-null views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbetor.features.leftmenu.LeftMenu;
import com.lorbetor.watch.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final LeftMenu navMenu;

  public ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mainContainer,
      @NonNull LeftMenu navMenu) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.navMenu = navMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps the layout's own root here;
    // LayoutInflater returns the parent instead when it attaches, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.nav_menu;
      LeftMenu navMenu = ViewBindings.findChildViewById(rootView, id);
      if (navMenu == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one, or this throws
      // ClassCastException.
      return new ActivityMainBinding((FrameLayout) rootView, mainContainer, navMenu);
    }
    // id still holds the lookup that failed, so the message names that resource, e.g.
    // main_container when the first lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
