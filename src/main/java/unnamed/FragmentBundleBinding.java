/*
 * Holds typed references to the views of fragment_bundle under a LinearLayout root: a button, two
 * empty-state texts, two shimmer placeholder rows and three recycler views. inflate builds the
 * tree and passes it to bind. bind looks up each view by ID in a fixed order, stops at the first
 * one it cannot find and throws with that ID's resource name. The two shimmer rows are included
 * layouts, so each one is wrapped in its own ShimmerRowBinding.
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

public final class FragmentBundleBinding implements ViewBinding {
  /**
   * Kept private, so callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btMySubscriptions;

  @NonNull
  public final TextView tvEmptyBundled;

  /**
   * A nested binding for an included layout, not a plain view.
   */
  @NonNull
  public final ShimmerRowBinding shimmerBundled;

  @NonNull
  public final RecyclerView rvBundled;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final TextView tvEmptyAddToBundle;

  @NonNull
  public final ShimmerRowBinding shimmerAddToBundle;

  @NonNull
  public final RecyclerView rvAddToBundle;

  private FragmentBundleBinding(@NonNull LinearLayout rootView, @NonNull Button btMySubscriptions, @NonNull TextView tvEmptyBundled, @NonNull ShimmerRowBinding shimmerBundled, @NonNull RecyclerView rvBundled, @NonNull RecyclerView rvCategories, @NonNull TextView tvEmptyAddToBundle, @NonNull ShimmerRowBinding shimmerAddToBundle, @NonNull RecyclerView rvAddToBundle) {
    this.rootView = rootView;
    this.btMySubscriptions = btMySubscriptions;
    this.tvEmptyBundled = tvEmptyBundled;
    this.shimmerBundled = shimmerBundled;
    this.rvBundled = rvBundled;
    this.rvCategories = rvCategories;
    this.tvEmptyAddToBundle = tvEmptyAddToBundle;
    this.shimmerAddToBundle = shimmerAddToBundle;
    this.rvAddToBundle = rvAddToBundle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBundleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, and with attachToParent true the parent must not
    // be null.
    View root = inflater.inflate(R.layout.fragment_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBundleBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the ID that failed, so the
    // throw below reports the first missing view in lookup order.
    missingId: {
      id = R.id.bt_my_subscriptions;
      Button btMySubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (btMySubscriptions == null) {
        break missingId;
      }
      id = R.id.tv_empty_bundled;
      TextView tvEmptyBundled = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyBundled == null) {
        break missingId;
      }
      id = R.id.shimmer_bundled;
      View shimmerBundledView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBundledView == null) {
        break missingId;
      }
      // Binds the included row's own views from the view that was found.
      ShimmerRowBinding shimmerBundled = ShimmerRowBinding.bind(shimmerBundledView);
      id = R.id.rv_bundled;
      RecyclerView rvBundled = ViewBindings.findChildViewById(rootView, id);
      if (rvBundled == null) {
        break missingId;
      }
      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }
      id = R.id.tv_empty_add_to_bundle;
      TextView tvEmptyAddToBundle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyAddToBundle == null) {
        break missingId;
      }
      id = R.id.shimmer_add_to_bundle;
      View shimmerAddToBundleView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAddToBundleView == null) {
        break missingId;
      }
      ShimmerRowBinding shimmerAddToBundle = ShimmerRowBinding.bind(shimmerAddToBundleView);
      id = R.id.rv_add_to_bundle;
      RecyclerView rvAddToBundle = ViewBindings.findChildViewById(rootView, id);
      if (rvAddToBundle == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentBundleBinding((LinearLayout) rootView, btMySubscriptions, tvEmptyBundled, shimmerBundled, rvBundled, rvCategories, tvEmptyAddToBundle, shimmerAddToBundle, rvAddToBundle);
    }
    // Only a break reaches this point, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
