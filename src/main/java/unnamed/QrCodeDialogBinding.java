/*
 * Holds the QR code dialog layout's title text, image and close button as typed fields. inflate
 * creates the layout and hands it to bind, which looks the three views up by id one after another
 * and throws on the first that is absent, so a built binding never has a null field.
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
import com.lorbetor.watch.R;

public final class QrCodeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommunityName;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final Button btnClose;

  private QrCodeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCommunityName, @NonNull ImageView ivQrCode, @NonNull Button btnClose) {
    this.rootView = rootView;
    this.tvCommunityName = tvCommunityName;
    this.ivQrCode = ivQrCode;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always created detached; it is added to parent only when attachToParent is set,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.qr_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the constructor to the throw, and id still holds the id that
    // failed.
    missingId: {
      id = R.id.tv_community_name;
      TextView tvCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityName == null) {
        break missingId;
      }
      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new QrCodeDialogBinding((LinearLayout) rootView, tvCommunityName, ivQrCode, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
