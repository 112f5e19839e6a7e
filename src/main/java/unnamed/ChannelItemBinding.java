/*
 * Binds a channel card to its inner frame, logo and name views. inflate builds the card and passes
 * it to bind. bind looks up the children one by one and throws, naming the first id it does not
 * find. The root view itself serves as the card, so focus and click listeners set on card land on
 * the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.lorbetor.watch.R;

/** Hand-written view binding of layout/channel_item.xml. */
public final class ChannelItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final FrameLayout clMain;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  private ChannelItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card, @NonNull FrameLayout clMain, @NonNull ImageView ivLogo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.card = card;
    this.clMain = clMain;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated detached so that root is the card itself rather than the parent. It is
    // added only when attachToParent asks, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the card, so it needs no lookup. The cast fails with ClassCastException if the
      // layout's root is another view type.
      MaterialCardView card = (MaterialCardView) rootView;
      // id is updated before each lookup, so the exception below names the child that was missing.
      id = R.id.cl_main;
      FrameLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      return new ChannelItemBinding((MaterialCardView) rootView, card, clMain, ivLogo, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
