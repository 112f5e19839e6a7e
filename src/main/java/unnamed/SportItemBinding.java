/*
 * Binds the views of the sport_item layout. inflate builds the layout and hands its root to bind,
 * which looks up eight views by id under that root and keeps them in final fields. Lookups run in
 * a fixed order and stop at the first absent view, which is reported by its resource name.
 * Otherwise the root is cast to LinearLayout and wrapped together with the views.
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
 * Holders come only from inflate or bind, because the constructor is private, and all nine fields
 * are set once and never change.
 */
public final class SportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout networkContainer;

  @NonNull
  public final ImageView ivNetworkLogo;

  @NonNull
  public final TextView tvNetworkName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvScore;

  private SportItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover, @NonNull TextView tvTitle, @NonNull LinearLayout networkContainer, @NonNull ImageView ivNetworkLogo, @NonNull TextView tvNetworkName, @NonNull TextView tvStatus, @NonNull TextView tvMinute, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.networkContainer = networkContainer;
    this.ivNetworkLogo = ivNetworkLogo;
    this.tvNetworkName = tvNetworkName;
    this.tvStatus = tvStatus;
    this.tvMinute = tvMinute;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container.
   */
  @NonNull
  public static SportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand below, so the parent only supplies
    // layout params. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.sport_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view it was looking
    // for. Only a full run of lookups reaches the return.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.network_container;
      LinearLayout networkContainer = ViewBindings.findChildViewById(rootView, id);
      if (networkContainer == null) {
        break missingId;
      }
      id = R.id.iv_network_logo;
      ImageView ivNetworkLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkLogo == null) {
        break missingId;
      }
      id = R.id.tv_network_name;
      TextView tvNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkName == null) {
        break missingId;
      }
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }
      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }
      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a LinearLayout, and bind on any other root type
      // throws ClassCastException.
      return new SportItemBinding((LinearLayout) rootView, ivCover, tvTitle, networkContainer, ivNetworkLogo, tvNetworkName, tvStatus, tvMinute, tvScore);
    }
    // Example: if tv_status is absent, the first five lookups pass, id is R.id.tv_status, and the
    // message ends with its full resource name, package and type included.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
