/*
 * Binds the subscription_dialog layout, whose root is a LinearLayout, to nine typed child views.
 * The inflate methods inflate the layout and pass its root to bind. bind finds each view by ID and
 * builds the binding, or throws a NullPointerException naming the first ID it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.lorbetor.watch.R;

public final class SubscriptionDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imSubscriptionLogo;

  @NonNull
  public final TextView subscriptionName;

  @NonNull
  public final TextView categories;

  @NonNull
  public final TextView subscriptionDescription;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView scanLabel;

  @NonNull
  public final MaterialButton subscribeButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button cancelButton;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private SubscriptionDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imSubscriptionLogo, @NonNull TextView subscriptionName, @NonNull TextView categories, @NonNull TextView subscriptionDescription, @NonNull ImageView qrCode, @NonNull TextView scanLabel, @NonNull MaterialButton subscribeButton, @NonNull Button continueButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.imSubscriptionLogo = imSubscriptionLogo;
    this.subscriptionName = subscriptionName;
    this.categories = categories;
    this.subscriptionDescription = subscriptionDescription;
    this.qrCode = qrCode;
    this.scanLabel = scanLabel;
    this.subscribeButton = subscribeButton;
    this.continueButton = continueButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root for bind; if
    // attachToParent is true the view is added next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.subscription_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it holding the ID of the view that was missing.
    int id;
    missingId: {
      id = R.id.im_subscription_logo;
      ImageView imSubscriptionLogo = ViewBindings.findChildViewById(rootView, id);
      if (imSubscriptionLogo == null) {
        break missingId;
      }
      id = R.id.subscription_name;
      TextView subscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionName == null) {
        break missingId;
      }
      id = R.id.categories;
      TextView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }
      id = R.id.subscription_description;
      TextView subscriptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDescription == null) {
        break missingId;
      }
      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }
      id = R.id.scan_label;
      TextView scanLabel = ViewBindings.findChildViewById(rootView, id);
      if (scanLabel == null) {
        break missingId;
      }
      id = R.id.subscribe_button;
      // The found view is cast to MaterialButton on assignment, so the view with this ID must be
      // one, while continue_button and cancel_button only need to be Buttons. A plain Button here
      // fails with ClassCastException, not the missing-view error.
      MaterialButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      // Reached only if all nine lookups succeeded; the root must be a LinearLayout or this cast
      // throws.
      return new SubscriptionDialogBinding((LinearLayout) rootView, imSubscriptionLogo, subscriptionName, categories, subscriptionDescription, qrCode, scanLabel, subscribeButton, continueButton, cancelButton);
    }
    // getResourceName gives the ID's resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
