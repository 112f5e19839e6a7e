/*
 * Gives typed access to the phone sign-in screen's views: code text, QR image and URL text, each
 * paired with a placeholder view. inflate creates the layout and passes its root to bind, which
 * looks up the six ids in declaration order and throws through missing at the first absent one.
 * The placeholders are typed as plain View, so any view class fits them, while code_text, qr_code
 * and activation_url must be a TextView, ImageView and TextView or the assignment fails with
 * ClassCastException.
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

/**
 * View binding for R.layout.fragment_phone_login (sign in with a phone: activation code, QR code and URL; grey blocks show while loading), written by hand like the others.
 */
public final class ActivationBinding implements ViewBinding {

    /**
     * The inflated root, returned by getRoot; bind casts it to LinearLayout, so a root of another
     * class fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final View codeShimmer;

    @NonNull
    public final ImageView qrCode;

    @NonNull
    public final View qrCodeShimmer;

    @NonNull
    public final TextView activationUrl;

    @NonNull
    public final View urlShimmer;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private ActivationBinding(@NonNull LinearLayout rootView, @NonNull TextView codeText, @NonNull View codeShimmer, @NonNull ImageView qrCode, @NonNull View qrCodeShimmer, @NonNull TextView activationUrl, @NonNull View urlShimmer) {
        this.rootView = rootView;
        this.codeText = codeText;
        this.codeShimmer = codeShimmer;
        this.qrCode = qrCode;
        this.qrCodeShimmer = qrCodeShimmer;
        this.activationUrl = activationUrl;
        this.urlShimmer = urlShimmer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent serves only for layout params here; attaching happens below, so bind always
        // receives the inflated layout and not parent.
        View root = inflater.inflate(R.layout.fragment_phone_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivationBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.code_text;
        // Each id is stored before its lookup so missing can name the one that failed; for
        // example, an absent qr_code_shimmer is reported after the first three views were found.
        TextView codeText = ViewBindings.findChildViewById(rootView, id);
        if (codeText == null) return missing(rootView, id);
        id = R.id.code_shimmer;
        View codeShimmer = ViewBindings.findChildViewById(rootView, id);
        if (codeShimmer == null) return missing(rootView, id);
        id = R.id.qr_code;
        ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
        if (qrCode == null) return missing(rootView, id);
        id = R.id.qr_code_shimmer;
        View qrCodeShimmer = ViewBindings.findChildViewById(rootView, id);
        if (qrCodeShimmer == null) return missing(rootView, id);
        id = R.id.activation_url;
        TextView activationUrl = ViewBindings.findChildViewById(rootView, id);
        if (activationUrl == null) return missing(rootView, id);
        id = R.id.url_shimmer;
        View urlShimmer = ViewBindings.findChildViewById(rootView, id);
        if (urlShimmer == null) return missing(rootView, id);
        return new ActivationBinding((LinearLayout) rootView, codeText, codeShimmer, qrCode, qrCodeShimmer, activationUrl, urlShimmer);
    }

    /**
     * Always throws a NullPointerException with the full resource name of id; the return type only
     * lets bind use it in a return statement.
     */
    private static ActivationBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
