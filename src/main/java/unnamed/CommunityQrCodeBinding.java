/*
 * Inflates R.layout.community_qr_code and binds its QR code image and close button, throwing from
 * bind if either id is not found below the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * Built only through bind, so both view fields are set whenever an instance exists.
 */
public final class CommunityQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final Button closeButton;

  private CommunityQrCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrCodeImage, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.qrCodeImage = qrCodeImage;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand only on request; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.community_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first missing view and leaves its id for the message below:
    // if qr_code_image is absent, close_button is never looked up.
    missingId: {
      id = R.id.qr_code_image;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new CommunityQrCodeBinding((LinearLayout) rootView, qrCodeImage, closeButton);
    }
    // Only reached through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
