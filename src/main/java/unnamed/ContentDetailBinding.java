/*
 * Inflates R.layout.content_detail and finds its twenty named views: background image, scroll view
 * and column, title, info and description texts, a buttons row with watch and favorite, a plans
 * group with free, subscribed and premium, the seasons, episodes, related and cast grids with two
 * section titles, and the loading spinner. bind fetches each by id in a fixed order and throws on
 * the first that is missing, so a binding exists only with every view present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.features.contentDetail.WrappedHorizontalGridView;
import com.lorbetor.watch.R;

/**
 * Created only by bind, since the constructor is private; both inflate methods call bind.
 */
public final class ContentDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout's root to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout column;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final Button btnWatch;

  @NonNull
  public final Button btnFavorite;

  @NonNull
  public final LinearLayout plans;

  @NonNull
  public final Button btnFree;

  @NonNull
  public final Button btnSubscribed;

  @NonNull
  public final Button btnPremium;

  /**
   * The four grids are WrappedHorizontalGridView, so the layout must declare that class for these
   * ids.
   */
  @NonNull
  public final WrappedHorizontalGridView rvSeasons;

  @NonNull
  public final WrappedHorizontalGridView rvEpisodes;

  @NonNull
  public final TextView tvRelatedTitle;

  @NonNull
  public final WrappedHorizontalGridView rvRelated;

  @NonNull
  public final TextView tvCastTitle;

  @NonNull
  public final WrappedHorizontalGridView rvCast;

  @NonNull
  public final ProgressBar loader;

  private ContentDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBackground, @NonNull NestedScrollView scroll, @NonNull LinearLayout column, @NonNull TextView tvTitle, @NonNull TextView tvInfo, @NonNull TextView tvDescription, @NonNull LinearLayout buttons, @NonNull Button btnWatch, @NonNull Button btnFavorite, @NonNull LinearLayout plans, @NonNull Button btnFree, @NonNull Button btnSubscribed, @NonNull Button btnPremium, @NonNull WrappedHorizontalGridView rvSeasons, @NonNull WrappedHorizontalGridView rvEpisodes, @NonNull TextView tvRelatedTitle, @NonNull WrappedHorizontalGridView rvRelated, @NonNull TextView tvCastTitle, @NonNull WrappedHorizontalGridView rvCast, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.scroll = scroll;
    this.column = column;
    this.tvTitle = tvTitle;
    this.tvInfo = tvInfo;
    this.tvDescription = tvDescription;
    this.buttons = buttons;
    this.btnWatch = btnWatch;
    this.btnFavorite = btnFavorite;
    this.plans = plans;
    this.btnFree = btnFree;
    this.btnSubscribed = btnSubscribed;
    this.btnPremium = btnPremium;
    this.rvSeasons = rvSeasons;
    this.rvEpisodes = rvEpisodes;
    this.tvRelatedTitle = tvRelatedTitle;
    this.rvRelated = rvRelated;
    this.tvCastTitle = tvCastTitle;
    this.rvCast = rvCast;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Always the same view bind received, that is, the inflated root.
    return rootView;
  }

  @NonNull
  public static ContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout parameters; it is attached below just
    // when asked.
    View root = inflater.inflate(R.layout.content_detail, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still names the lookup that
    // failed.
    int id;
    // Each null lookup breaks out of this block to the throw; the constructor call at its end runs
    // only when all twenty views were found.
    missingId: {
      // Lookups run in field order, which sets which id is reported: if both btn_premium and
      // rv_cast are missing, the message names btn_premium because it is checked first.
      id = R.id.iv_background;
      // findChildViewById searches below the root, not the root itself, so every id must belong to
      // a descendant.
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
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
      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }
      id = R.id.btn_watch;
      Button btnWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnWatch == null) {
        break missingId;
      }
      id = R.id.btn_favorite;
      Button btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }
      id = R.id.plans;
      LinearLayout plans = ViewBindings.findChildViewById(rootView, id);
      if (plans == null) {
        break missingId;
      }
      id = R.id.btn_free;
      Button btnFree = ViewBindings.findChildViewById(rootView, id);
      if (btnFree == null) {
        break missingId;
      }
      id = R.id.btn_subscribed;
      Button btnSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribed == null) {
        break missingId;
      }
      id = R.id.btn_premium;
      Button btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }
      // The generic lookup is cast to the declared type, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      id = R.id.rv_seasons;
      WrappedHorizontalGridView rvSeasons = ViewBindings.findChildViewById(rootView, id);
      if (rvSeasons == null) {
        break missingId;
      }
      id = R.id.rv_episodes;
      WrappedHorizontalGridView rvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodes == null) {
        break missingId;
      }
      id = R.id.tv_related_title;
      TextView tvRelatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedTitle == null) {
        break missingId;
      }
      id = R.id.rv_related;
      WrappedHorizontalGridView rvRelated = ViewBindings.findChildViewById(rootView, id);
      if (rvRelated == null) {
        break missingId;
      }
      id = R.id.tv_cast_title;
      TextView tvCastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCastTitle == null) {
        break missingId;
      }
      id = R.id.rv_cast;
      WrappedHorizontalGridView rvCast = ViewBindings.findChildViewById(rootView, id);
      if (rvCast == null) {
        break missingId;
      }
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Passes the views in constructor order; the root cast fails with ClassCastException unless
      // the layout root is a FrameLayout.
      return new ContentDetailBinding((FrameLayout) rootView, ivBackground, scroll, column, tvTitle, tvInfo, tvDescription, buttons, btnWatch, btnFavorite, plans, btnFree, btnSubscribed, btnPremium, rvSeasons, rvEpisodes, tvRelatedTitle, rvRelated, tvCastTitle, rvCast, loader);
    }
    // Only reached by a break, so id is the one not found; getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, never returned, so callers of bind get either a full binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
