/*
 * Binds the subscription_account layout. inflate inflates it and passes the root to bind, which
 * finds the logo image, the name text and the QR code image, in that order. The first missing view
 * stops the search and is reported by resource name. Otherwise the LinearLayout root and the three
 * views are kept in final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

public final class SubscriptionAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imSubscriptionLogo;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView qrCode;

  private SubscriptionAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView imSubscriptionLogo, @NonNull TextView name, @NonNull ImageView qrCode) {
    this.rootView = rootView;
    this.imSubscriptionLogo = imSubscriptionLogo;
    this.name = name;
    this.qrCode = qrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when asked for, is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.subscription_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break carries the absent view's id out of the block.
    missingId: {
      id = R.id.im_subscription_logo;
      ImageView imSubscriptionLogo = ViewBindings.findChildViewById(rootView, id);
      if (imSubscriptionLogo == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }
      // Casts the root to LinearLayout, throwing if the layout root is of another type.
      return new SubscriptionAccountBinding((LinearLayout) rootView, imSubscriptionLogo, name, qrCode);
    }
    // Example: with qr_code absent, the first two lookups pass and the message names qr_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
