/*
 * View binding for a sweepstakes card. bind looks up six children of the given view and builds the
 * binding with that card as root. There is no inflate method, so the caller must pass a view
 * already made from the layout, and a missing child makes bind throw.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbetor.watch.R;

public final class SweepstakesBinding implements ViewBinding {

    @NonNull
    public final TextView countdown;

    @NonNull
    public final ImageView ivSweepstakes;

    @NonNull
    public final CardView ivSweepstakesContainer;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView qrCode;

    @NonNull
    public final ConstraintLayout sweepstakes;

    /**
     * bind sets rootView and container to the same CardView, the view passed in, so both fields
     * refer to one object.
     */
    @NonNull
    public final CardView rootView;

    @NonNull
    public final CardView container;

    public SweepstakesBinding(@NonNull CardView cardView, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull CardView cardView2, @NonNull TextView textView2, @NonNull ImageView imageView2, @NonNull ConstraintLayout constraintLayout, @NonNull CardView cardView3) {
        this.rootView = cardView;
        this.countdown = textView;
        this.ivSweepstakes = imageView;
        this.ivSweepstakesContainer = cardView2;
        this.label = textView2;
        this.qrCode = imageView2;
        this.sweepstakes = constraintLayout;
        this.container = cardView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SweepstakesBinding bind(@NonNull View view) {
        // Lookups run in a fixed order and iId is updated before each one, so the exception names
        // the first child not found; for example, a missing qr_code is reported even if
        // sweepstakes is also missing.
        int iId = R.id.countdown;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.countdown);
        if (textView != null) {
            iId = R.id.iv_sweepstakes;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_sweepstakes);
            if (imageView != null) {
                iId = R.id.iv_sweepstakes_container;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.iv_sweepstakes_container);
                if (cardView != null) {
                    iId = R.id.label;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.label);
                    if (textView2 != null) {
                        iId = R.id.qr_code;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.qr_code);
                        if (imageView2 != null) {
                            iId = R.id.sweepstakes;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.sweepstakes);
                            if (constraintLayout != null) {
                                // The passed view is cast to CardView, so a root of another type
                                // throws ClassCastException; container has no lookup of its own
                                // and reuses this root.
                                CardView root = (CardView) view;
                                return new SweepstakesBinding(root, textView, imageView, cardView, textView2, imageView2, constraintLayout, root);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID back into its resource name for the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(iId)));
    }
}
