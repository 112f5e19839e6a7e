/*
 * Binds the subscription_more_info layout, rooted at a FrameLayout, to eight typed child views.
 * inflate inflates the layout and hands its root to bind, which finds each view by ID in order and
 * passes them to the private constructor. The first ID not found stops bind with a
 * NullPointerException that names it, so no partly filled binding is returned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

public final class SubscriptionMoreInfoBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the FrameLayout that bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout column;

  @NonNull
  public final ImageView topLogo;

  @NonNull
  public final ImageView ivSubscribed;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button openButton;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final ProgressBar loader;

  /**
   * Private; bind calls it only once all eight lookups have returned a view.
   */
  private SubscriptionMoreInfoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout column, @NonNull ImageView topLogo, @NonNull ImageView ivSubscribed, @NonNull TextView title, @NonNull TextView description, @NonNull Button openButton, @NonNull Button subscribeButton, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.column = column;
    this.topLogo = topLogo;
    this.ivSubscribed = ivSubscribed;
    this.title = title;
    this.description = description;
    this.openButton = openButton;
    this.subscribeButton = subscribeButton;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionMoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root for bind; when attachToParent is
    // true the next step adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.subscription_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionMoreInfoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it holds the ID of the missing view.
    int id;
    missingId: {
      id = R.id.column;
      LinearLayout column = ViewBindings.findChildViewById(rootView, id);
      if (column == null) {
        break missingId;
      }
      id = R.id.top_logo;
      ImageView topLogo = ViewBindings.findChildViewById(rootView, id);
      if (topLogo == null) {
        break missingId;
      }
      id = R.id.iv_subscribed;
      ImageView ivSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribed == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.open_button;
      Button openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }
      id = R.id.subscribe_button;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }
      // Last lookup; if only loader is missing, every earlier view was found but the error still
      // names loader and nothing is built.
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The cast happens after all lookups pass; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new SubscriptionMoreInfoBinding((FrameLayout) rootView, column, topLogo, ivSubscribed, title, description, openButton, subscribeButton, loader);
    }
    // getResourceName converts the int ID into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
