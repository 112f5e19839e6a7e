/*
 * Inflates R.layout.community and finds its twelve named child views by id: background and
 * gradient images, the text column with title, subtitle and description, the offer title image and
 * text, the ad offer button with its action label, the channels list and the loading spinner. bind
 * looks them up one by one and throws on the first that is missing, so a binding exists only when
 * all twelve are present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * Instances come only from bind, called directly or through inflate, since the constructor is
 * private.
 */
public final class CommunityBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot; the cast in bind requires it to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivGradient;

  @NonNull
  public final LinearLayout column;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final ImageView ivOfferTitle;

  @NonNull
  public final TextView tvOfferText;

  @NonNull
  public final LinearLayout btnAdOffer;

  @NonNull
  public final TextView tvAdOfferAction;

  @NonNull
  public final RecyclerView rvChannels;

  @NonNull
  public final ProgressBar loader;

  private CommunityBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage, @NonNull ImageView ivGradient, @NonNull LinearLayout column, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull TextView tvDescription, @NonNull ImageView ivOfferTitle, @NonNull TextView tvOfferText, @NonNull LinearLayout btnAdOffer, @NonNull TextView tvAdOfferAction, @NonNull RecyclerView rvChannels, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivGradient = ivGradient;
    this.column = column;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvDescription = tvDescription;
    this.ivOfferTitle = ivOfferTitle;
    this.tvOfferText = tvOfferText;
    this.btnAdOffer = btnAdOffer;
    this.tvAdOfferAction = tvAdOfferAction;
    this.rvChannels = rvChannels;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; a parent, when given, only supplies layout parameters. If
    // attachToParent is true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw below can still report which lookup failed.
    int id;
    // Each failed lookup breaks out of this block, and the return inside it runs only when all
    // twelve views are found. The order decides which id is reported: with both iv_image and
    // loader absent, the message names iv_image.
    missingId: {
      id = R.id.iv_image;
      // findChildViewById searches below the root, not the root itself, so each id must belong to
      // a descendant.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }
      id = R.id.iv_gradient;
      ImageView ivGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivGradient == null) {
        break missingId;
      }
      id = R.id.column;
      LinearLayout column = ViewBindings.findChildViewById(rootView, id);
      if (column == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      id = R.id.iv_offer_title;
      ImageView ivOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivOfferTitle == null) {
        break missingId;
      }
      id = R.id.tv_offer_text;
      TextView tvOfferText = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferText == null) {
        break missingId;
      }
      id = R.id.btn_ad_offer;
      LinearLayout btnAdOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnAdOffer == null) {
        break missingId;
      }
      id = R.id.tv_ad_offer_action;
      TextView tvAdOfferAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAdOfferAction == null) {
        break missingId;
      }
      id = R.id.rv_channels;
      RecyclerView rvChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvChannels == null) {
        break missingId;
      }
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The unchecked root cast makes a layout root of any other type throw ClassCastException
      // here rather than later.
      return new CommunityBinding((FrameLayout) rootView, ivImage, ivGradient, column, tvTitle, tvSubtitle, tvDescription, ivOfferTitle, tvOfferText, btnAdOffer, tvAdOfferAction, rvChannels, loader);
    }
    // Reached only after a break, so id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a thrown NullPointerException with its resource name, never as
    // a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
