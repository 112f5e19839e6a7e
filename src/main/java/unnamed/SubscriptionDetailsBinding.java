/*
 * Binds the subscription_details layout to typed references to its views. Both inflate methods
 * inflate the layout and hand its root to bind. bind looks up fourteen child views by ID in a
 * fixed order and passes them, with the root cast to FrameLayout, to the private constructor,
 * which sets each final field once. If any view is missing, bind throws a NullPointerException
 * naming that ID instead of returning a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

public final class SubscriptionDetailsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view bind received, not one found by ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final LinearLayout column;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView logoSubscription;

  @NonNull
  public final ImageView ivSubscribed;

  @NonNull
  public final TextView tvTitleSubscriptions;

  @NonNull
  public final TextView tvDescriptionSubscriptions;

  @NonNull
  public final Button labelAddSubscription;

  @NonNull
  public final TextView tvShowTitle;

  @NonNull
  public final RecyclerView rvTvShows;

  @NonNull
  public final TextView moviesTitle;

  @NonNull
  public final RecyclerView rvMovies;

  @NonNull
  public final ProgressBar loaderSubscriptions;

  /**
   * Private, so instances come only from bind, after it has checked that each view argument is
   * non-null.
   */
  private SubscriptionDetailsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBackground, @NonNull NestedScrollView nestedView, @NonNull LinearLayout column, @NonNull LinearLayout container, @NonNull ImageView logoSubscription, @NonNull ImageView ivSubscribed, @NonNull TextView tvTitleSubscriptions, @NonNull TextView tvDescriptionSubscriptions, @NonNull Button labelAddSubscription, @NonNull TextView tvShowTitle, @NonNull RecyclerView rvTvShows, @NonNull TextView moviesTitle, @NonNull RecyclerView rvMovies, @NonNull ProgressBar loaderSubscriptions) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.nestedView = nestedView;
    this.column = column;
    this.container = container;
    this.logoSubscription = logoSubscription;
    this.ivSubscribed = ivSubscribed;
    this.tvTitleSubscriptions = tvTitleSubscriptions;
    this.tvDescriptionSubscriptions = tvDescriptionSubscriptions;
    this.labelAddSubscription = labelAddSubscription;
    this.tvShowTitle = tvShowTitle;
    this.rvTvShows = rvTvShows;
    this.moviesTitle = moviesTitle;
    this.rvMovies = rvMovies;
    this.loaderSubscriptions = loaderSubscriptions;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: the root is not attached, and its layout_
   * attributes get no parent to build layout params from.
   */
  @NonNull
  public static SubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * view.
   */
  @NonNull
  public static SubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout root itself, which bind
    // needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.subscription_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a hierarchy inflated elsewhere, but rootView must be a FrameLayout or the cast
   * before the constructor throws ClassCastException.
   */
  @NonNull
  public static SubscriptionDetailsBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the ID of the view that
    // was not found.
    int id;
    // Labeled block: a failed lookup breaks out past the return, so the constructor is reached
    // only when all fourteen views were found.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first miss; with both iv_background and rv_movies absent, the error
      // names iv_background only.
      if (ivBackground == null) {
        break missingId;
      }
      id = R.id.nested_view;
      NestedScrollView nestedView = ViewBindings.findChildViewById(rootView, id);
      if (nestedView == null) {
        break missingId;
      }
      id = R.id.column;
      LinearLayout column = ViewBindings.findChildViewById(rootView, id);
      if (column == null) {
        break missingId;
      }
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.logo_subscription;
      ImageView logoSubscription = ViewBindings.findChildViewById(rootView, id);
      if (logoSubscription == null) {
        break missingId;
      }
      id = R.id.iv_subscribed;
      ImageView ivSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribed == null) {
        break missingId;
      }
      id = R.id.tv_title_subscriptions;
      TextView tvTitleSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubscriptions == null) {
        break missingId;
      }
      id = R.id.tv_description_subscriptions;
      TextView tvDescriptionSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionSubscriptions == null) {
        break missingId;
      }
      id = R.id.label_add_subscription;
      Button labelAddSubscription = ViewBindings.findChildViewById(rootView, id);
      if (labelAddSubscription == null) {
        break missingId;
      }
      id = R.id.tv_show_title;
      TextView tvShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTitle == null) {
        break missingId;
      }
      id = R.id.rv_tv_shows;
      RecyclerView rvTvShows = ViewBindings.findChildViewById(rootView, id);
      if (rvTvShows == null) {
        break missingId;
      }
      id = R.id.movies_title;
      TextView moviesTitle = ViewBindings.findChildViewById(rootView, id);
      if (moviesTitle == null) {
        break missingId;
      }
      id = R.id.rv_movies;
      RecyclerView rvMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvMovies == null) {
        break missingId;
      }
      id = R.id.loader_subscriptions;
      ProgressBar loaderSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (loaderSubscriptions == null) {
        break missingId;
      }
      // The root cast comes after every lookup has passed, so a missing child is reported before a
      // wrong root type.
      return new SubscriptionDetailsBinding((FrameLayout) rootView, ivBackground, nestedView, column, container, logoSubscription, ivSubscribed, tvTitleSubscriptions, tvDescriptionSubscriptions, labelAddSubscription, tvShowTitle, rvTvShows, moviesTitle, rvMovies, loaderSubscriptions);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
