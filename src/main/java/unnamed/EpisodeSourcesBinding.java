/*
 * Holds typed references to the views of the episode_sources layout: a loader, a content
 * container, title, subtitle and info text, three label-and-list pairs for free, subscribed and
 * premium, and an error text. Both inflate overloads build the layout and hand its root to bind.
 * bind looks up each view by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

public final class EpisodeSourcesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvFreeLabel;

  @NonNull
  public final RecyclerView rvFree;

  @NonNull
  public final TextView tvSubscribedLabel;

  @NonNull
  public final RecyclerView rvSubscribed;

  @NonNull
  public final TextView tvPremiumLabel;

  @NonNull
  public final RecyclerView rvPremium;

  @NonNull
  public final TextView error;

  /**
   * Private, so instances come only from bind, which passes views it has already checked are
   * non-null.
   */
  private EpisodeSourcesBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loader, @NonNull LinearLayout content, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull TextView tvInfo, @NonNull TextView tvFreeLabel, @NonNull RecyclerView rvFree, @NonNull TextView tvSubscribedLabel, @NonNull RecyclerView rvSubscribed, @NonNull TextView tvPremiumLabel, @NonNull RecyclerView rvPremium, @NonNull TextView error) {
    this.rootView = rootView;
    this.loader = loader;
    this.content = content;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvInfo = tvInfo;
    this.tvFreeLabel = tvFreeLabel;
    this.rvFree = rvFree;
    this.tvSubscribedLabel = tvSubscribedLabel;
    this.rvSubscribed = rvSubscribed;
    this.tvPremiumLabel = tvPremiumLabel;
    this.rvPremium = rvPremium;
    this.error = error;
  }

  /**
   * Narrows ViewBinding's View return to the FrameLayout that bind cast the root to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeSourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeSourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards only when asked, so bind sees the
    // same root either way; attachToParent true needs a non-null parent, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.episode_sources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeSourcesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the first missing view, which the code after the block names.
    missingId: {
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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
      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }
      id = R.id.tv_free_label;
      TextView tvFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeLabel == null) {
        break missingId;
      }
      id = R.id.rv_free;
      RecyclerView rvFree = ViewBindings.findChildViewById(rootView, id);
      if (rvFree == null) {
        break missingId;
      }
      id = R.id.tv_subscribed_label;
      TextView tvSubscribedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribedLabel == null) {
        break missingId;
      }
      id = R.id.rv_subscribed;
      RecyclerView rvSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscribed == null) {
        break missingId;
      }
      id = R.id.tv_premium_label;
      TextView tvPremiumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumLabel == null) {
        break missingId;
      }
      id = R.id.rv_premium;
      RecyclerView rvPremium = ViewBindings.findChildViewById(rootView, id);
      if (rvPremium == null) {
        break missingId;
      }
      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Reached only when all twelve lookups succeeded; the root must itself be a FrameLayout or
      // the cast throws ClassCastException.
      return new EpisodeSourcesBinding((FrameLayout) rootView, loader, content, tvTitle, tvSubtitle, tvInfo, tvFreeLabel, rvFree, tvSubscribedLabel, rvSubscribed, tvPremiumLabel, rvPremium, error);
    }
    // getResourceName gives the package-qualified form, package:id/entry, so the message points at
    // the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
