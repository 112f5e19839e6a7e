/*
 * Wraps the views of R.layout.my_subscriptions: a FrameLayout root holding the rv_my_subscription
 * list and a loader ProgressBar. Both inflate overloads go through bind. bind finds each child in
 * turn and throws a NullPointerException naming the first one it cannot find.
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

public final class MySubscriptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvMySubscription;

  @NonNull
  public final ProgressBar loader;

  private MySubscriptionsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvMySubscription, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.rvMySubscription = rvMySubscription;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySubscriptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attach is false. A true attachToParent then
    // adds the root through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.my_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySubscriptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up before the loader. If both are absent, id still points at
      // R.id.rv_my_subscription when the block is left.
      id = R.id.rv_my_subscription;
      RecyclerView rvMySubscription = ViewBindings.findChildViewById(rootView, id);
      if (rvMySubscription == null) {
        break missingId;
      }
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      return new MySubscriptionsBinding((FrameLayout) rootView, rvMySubscription, loader);
    }
    // getResourceName turns the saved id into its full resource name, and that name is added to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
