/*
 * Binds the views of the package detail layout. inflate builds the view tree and hands it to bind,
 * which looks up each child by id in a fixed order and stops at the first one absent. The binding
 * keeps the root LinearLayout and thirteen child views in final fields, so callers reach them
 * without searching again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.package_detail_content, written by hand (no view binding generation in this build).
 */
public final class PackageDetailContentBinding implements ViewBinding {

    /**
     * bind casts the given view to LinearLayout, so a layout with another root type throws
     * ClassCastException there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPackageName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceCurrency;

    @NonNull
    public final TextView tvPricePerMonth;

    @NonNull
    public final TextView tvChannelsIncluded;

    @NonNull
    public final RecyclerView rvChannelsLogos;

    @NonNull
    public final LinearLayout parentPaymentInformation;

    @NonNull
    public final TextView tvCardEnding;

    @NonNull
    public final LinearLayout parentSubscriptionSummary;

    @NonNull
    public final TextView tvSummaryPricePerMonth;

    @NonNull
    public final Button btnConfirmPayment;

    @NonNull
    public final LinearLayout parentContentWithoutStoredPayment;

    @NonNull
    public final Button btnSubscribe;

    /**
     * Private, so instances come only from bind, which has already checked that every view was
     * found.
     */
    private PackageDetailContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPackageName, @NonNull TextView tvPrice, @NonNull TextView tvPriceCurrency, @NonNull TextView tvPricePerMonth, @NonNull TextView tvChannelsIncluded, @NonNull RecyclerView rvChannelsLogos, @NonNull LinearLayout parentPaymentInformation, @NonNull TextView tvCardEnding, @NonNull LinearLayout parentSubscriptionSummary, @NonNull TextView tvSummaryPricePerMonth, @NonNull Button btnConfirmPayment, @NonNull LinearLayout parentContentWithoutStoredPayment, @NonNull Button btnSubscribe) {
        this.rootView = rootView;
        this.tvPackageName = tvPackageName;
        this.tvPrice = tvPrice;
        this.tvPriceCurrency = tvPriceCurrency;
        this.tvPricePerMonth = tvPricePerMonth;
        this.tvChannelsIncluded = tvChannelsIncluded;
        this.rvChannelsLogos = rvChannelsLogos;
        this.parentPaymentInformation = parentPaymentInformation;
        this.tvCardEnding = tvCardEnding;
        this.parentSubscriptionSummary = parentSubscriptionSummary;
        this.tvSummaryPricePerMonth = tvSummaryPricePerMonth;
        this.btnConfirmPayment = btnConfirmPayment;
        this.parentContentWithoutStoredPayment = parentContentWithoutStoredPayment;
        this.btnSubscribe = btnSubscribe;
    }

    /**
     * Returns the root this binding was made from, whether it was inflated here or passed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the view detached, so the root's layout params from the
     * XML are not applied and the caller must add the view to a hierarchy.
     */
    @NonNull
    public static PackageDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent, so the root gets layout params suited to it, but it never lets the
     * inflater attach the view. A true attachToParent with a null parent throws
     * NullPointerException at addView.
     */
    @NonNull
    public static PackageDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the inflater returns the inflated root itself rather than the
        // parent, and that root is what bind needs.
        View root = inflater.inflate(R.layout.package_detail_content, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so it stays in the parent even if bind then
            // throws for a missing id.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is searched among rootView's descendants through ViewBindings.findChildViewById. Ids
     * are checked in field order, so a layout lacking both tv_price and btn_subscribe reports
     * tv_price.
     */
    @NonNull
    public static PackageDetailContentBinding bind(@NonNull View rootView) {
        // id is reused for each lookup, so missing reports the id that has just failed.
        int id;
        id = R.id.tv_package_name;
        TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
        // missing always throws; the return statement exists only so the method type-checks.
        if (tvPackageName == null) return missing(rootView, id);
        id = R.id.tv_price;
        TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvPrice == null) return missing(rootView, id);
        id = R.id.tv_price_currency;
        TextView tvPriceCurrency = ViewBindings.findChildViewById(rootView, id);
        if (tvPriceCurrency == null) return missing(rootView, id);
        id = R.id.tv_price_per_month;
        TextView tvPricePerMonth = ViewBindings.findChildViewById(rootView, id);
        if (tvPricePerMonth == null) return missing(rootView, id);
        id = R.id.tv_channels_included;
        TextView tvChannelsIncluded = ViewBindings.findChildViewById(rootView, id);
        if (tvChannelsIncluded == null) return missing(rootView, id);
        id = R.id.rv_channels_logos;
        RecyclerView rvChannelsLogos = ViewBindings.findChildViewById(rootView, id);
        if (rvChannelsLogos == null) return missing(rootView, id);
        id = R.id.parent_payment_information;
        LinearLayout parentPaymentInformation = ViewBindings.findChildViewById(rootView, id);
        if (parentPaymentInformation == null) return missing(rootView, id);
        id = R.id.tv_card_ending;
        TextView tvCardEnding = ViewBindings.findChildViewById(rootView, id);
        if (tvCardEnding == null) return missing(rootView, id);
        id = R.id.parent_subscription_summary;
        LinearLayout parentSubscriptionSummary = ViewBindings.findChildViewById(rootView, id);
        if (parentSubscriptionSummary == null) return missing(rootView, id);
        id = R.id.tv_summary_price_per_month;
        TextView tvSummaryPricePerMonth = ViewBindings.findChildViewById(rootView, id);
        if (tvSummaryPricePerMonth == null) return missing(rootView, id);
        id = R.id.btn_confirm_payment;
        Button btnConfirmPayment = ViewBindings.findChildViewById(rootView, id);
        if (btnConfirmPayment == null) return missing(rootView, id);
        id = R.id.parent_content_without_stored_payment;
        LinearLayout parentContentWithoutStoredPayment = ViewBindings.findChildViewById(rootView, id);
        if (parentContentWithoutStoredPayment == null) return missing(rootView, id);
        id = R.id.btn_subscribe;
        Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
        if (btnSubscribe == null) return missing(rootView, id);
        // Reached only when all thirteen lookups succeeded.
        return new PackageDetailContentBinding((LinearLayout) rootView, tvPackageName, tvPrice, tvPriceCurrency, tvPricePerMonth, tvChannelsIncluded, rvChannelsLogos, parentPaymentInformation, tvCardEnding, parentSubscriptionSummary, tvSummaryPricePerMonth, btnConfirmPayment, parentContentWithoutStoredPayment, btnSubscribe);
    }

    /**
     * Throws a NullPointerException naming the resource as getResourceName gives it, in the form
     * package:id/entry, such as <package>:id/tv_card_ending.
     */
    private static PackageDetailContentBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
