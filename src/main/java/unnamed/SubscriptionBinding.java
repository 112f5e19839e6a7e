/*
 * Binds the subscription layout. inflate inflates it and gives the root to bind, which finds
 * eleven views under it in a fixed order: the column, the logo container and image, the view-more
 * label, the tabs and their two buttons, the flipper, both recycler views and the loader. The
 * first absent view stops binding with a NullPointerException naming it. Otherwise the FrameLayout
 * root and the eleven views are kept in final fields.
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
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * Instances come only from inflate or bind. Every field is final and non-null once built, so
 * callers need no null checks.
 */
public final class SubscriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout column;

  @NonNull
  public final FrameLayout containerLogo;

  @NonNull
  public final ImageView logoMySubscription;

  @NonNull
  public final TextView labelViewMore;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final Button btnTvShow;

  @NonNull
  public final Button btnMovies;

  @NonNull
  public final ViewFlipper vpLists;

  @NonNull
  public final RecyclerView rvMySubscriptionTvShows;

  @NonNull
  public final RecyclerView rvMySubscriptionMovies;

  @NonNull
  public final ProgressBar loader;

  /**
   * Takes the views in the same order bind finds them. Swapping two arguments of the same type,
   * such as the two buttons or the two lists, would still compile but store the wrong view.
   */
  private SubscriptionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout column, @NonNull FrameLayout containerLogo, @NonNull ImageView logoMySubscription, @NonNull TextView labelViewMore, @NonNull LinearLayout tabs, @NonNull Button btnTvShow, @NonNull Button btnMovies, @NonNull ViewFlipper vpLists, @NonNull RecyclerView rvMySubscriptionTvShows, @NonNull RecyclerView rvMySubscriptionMovies, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.column = column;
    this.containerLogo = containerLogo;
    this.logoMySubscription = logoMySubscription;
    this.labelViewMore = labelViewMore;
    this.tabs = tabs;
    this.btnTvShow = btnTvShow;
    this.btnMovies = btnMovies;
    this.vpLists = vpLists;
    this.rvMySubscriptionTvShows = rvMySubscriptionTvShows;
    this.rvMySubscriptionMovies = rvMySubscriptionMovies;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, and addView below handles both cases. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was not found.
    missingId: {
      // SportsHomeBinding also looks up R.id.column. The search is limited to this root's views,
      // so the shared id does not mix the two layouts.
      id = R.id.column;
      LinearLayout column = ViewBindings.findChildViewById(rootView, id);
      if (column == null) {
        break missingId;
      }
      id = R.id.container_logo;
      FrameLayout containerLogo = ViewBindings.findChildViewById(rootView, id);
      if (containerLogo == null) {
        break missingId;
      }
      id = R.id.logo_my_subscription;
      ImageView logoMySubscription = ViewBindings.findChildViewById(rootView, id);
      if (logoMySubscription == null) {
        break missingId;
      }
      id = R.id.label_view_more;
      TextView labelViewMore = ViewBindings.findChildViewById(rootView, id);
      if (labelViewMore == null) {
        break missingId;
      }
      id = R.id.tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      id = R.id.btn_tv_show;
      Button btnTvShow = ViewBindings.findChildViewById(rootView, id);
      if (btnTvShow == null) {
        break missingId;
      }
      id = R.id.btn_movies;
      Button btnMovies = ViewBindings.findChildViewById(rootView, id);
      if (btnMovies == null) {
        break missingId;
      }
      id = R.id.vp_lists;
      ViewFlipper vpLists = ViewBindings.findChildViewById(rootView, id);
      if (vpLists == null) {
        break missingId;
      }
      id = R.id.rv_my_subscription_tv_shows;
      RecyclerView rvMySubscriptionTvShows = ViewBindings.findChildViewById(rootView, id);
      if (rvMySubscriptionTvShows == null) {
        break missingId;
      }
      id = R.id.rv_my_subscription_movies;
      RecyclerView rvMySubscriptionMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvMySubscriptionMovies == null) {
        break missingId;
      }
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The cast assumes the layout root is a FrameLayout and throws ClassCastException otherwise.
      return new SubscriptionBinding((FrameLayout) rootView, column, containerLogo, logoMySubscription, labelViewMore, tabs, btnTvShow, btnMovies, vpLists, rvMySubscriptionTvShows, rvMySubscriptionMovies, loader);
    }
    // Example: if btn_movies is absent, the first six lookups pass, id is R.id.btn_movies, and the
    // message ends in id/btn_movies.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
