/*
 * Wraps the sign_in_home_page layout, whose LinearLayout root holds three required buttons: sign
 * in, sign up and get help. inflate builds the layout and hands its root to bind. bind fetches the
 * buttons in that order and returns a binding only when all three exist. The first missing button
 * makes bind throw with its resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbetor.watch.R;

public final class SignInHomePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Button signIn;
  @NonNull
  public final Button signUp;
  @NonNull
  public final Button getHelp;

  private SignInHomePageBinding(@NonNull LinearLayout rootView, @NonNull Button signIn,
      @NonNull Button signUp, @NonNull Button getHelp) {
    this.rootView = rootView;
    this.signIn = signIn;
    this.signUp = signUp;
    this.getHelp = getHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root, not the parent; the addView below then
    // attaches it, so attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.sign_in_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInHomePageBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up ID, so the error after the block names the button that
    // was missing.
    int id;
    missingId: {
      // Example: with sign_up absent, the break leaves id as R.id.sign_up, get_help is never
      // looked up, and the message names sign_up.
      id = R.id.sign_in;
      Button signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }
      id = R.id.sign_up;
      Button signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }
      id = R.id.get_help;
      Button getHelp = ViewBindings.findChildViewById(rootView, id);
      if (getHelp == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SignInHomePageBinding((LinearLayout) rootView, signIn, signUp, getHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
