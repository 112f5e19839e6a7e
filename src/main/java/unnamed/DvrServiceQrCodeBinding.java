/*
 * Binds the three child views of the dvr_service_qr_code layout (message text, QR image, close
 * button) to typed fields over a LinearLayout root. inflate creates the layout and passes it to
 * bind, which looks up each child by id and throws as soon as one is absent, so a constructed
 * binding always holds all three views. getRoot returns the root that bind received.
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

/**
 * View binding for R.layout.dvr_service_qr_code, written by hand (no view binding generation in this build).
 */
public final class DvrServiceQrCodeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final Button btnClose;

    private DvrServiceQrCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage, @NonNull ImageView ivQrCode, @NonNull Button btnClose) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.ivQrCode = ivQrCode;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DvrServiceQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DvrServiceQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view afterwards, so layout params still
        // come from parent; when attachToParent is true, parent must not be null or addView
        // throws.
        View root = inflater.inflate(R.layout.dvr_service_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DvrServiceQrCodeBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so a failure can report exactly which view was
        // missing.
        int id;
        id = R.id.tv_message;
        TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvMessage == null) return missing(rootView, id);
        id = R.id.iv_qr_code;
        ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
        if (ivQrCode == null) return missing(rootView, id);
        id = R.id.btn_close;
        Button btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose == null) return missing(rootView, id);
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new DvrServiceQrCodeBinding((LinearLayout) rootView, tvMessage, ivQrCode, btnClose);
    }

    private static DvrServiceQrCodeBinding missing(View rootView, int id) {
        // Always throws; the return type only lets bind write return missing(...). The message
        // carries the full resource name of the absent id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
