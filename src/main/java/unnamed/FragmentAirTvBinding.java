/*
 * Wraps the inflated fragment_air_tv layout, which is a FrameLayout root holding one ComposeView
 * that callers fill with compose content. inflate creates the tree and hands it to bind, which
 * finds the compose view by ID and fails at once if it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbetor.watch.R;

/** View binding of fragment_air_tv: the tuner box set-up dialog's compose view. */
public final class FragmentAirTvBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  public FragmentAirTvBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAirTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Adding happens below, and
    // that step then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_air_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAirTvBinding bind(@NonNull View rootView) {
    int id = R.id.composeView;
    ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
    if (composeView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message names the missing ID's resource name, not its number.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentAirTvBinding((FrameLayout) rootView, composeView);
  }
}
