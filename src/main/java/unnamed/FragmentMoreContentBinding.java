/*
 * Holds typed references to the views of fragment_more_content under a FrameLayout root: a
 * progress bar, a logo, a title, a horizontal genre grid, four buttons, three inner LinearLayouts,
 * an error text and a recycler view. inflate builds the tree and passes it to bind, which looks up
 * all thirteen views by ID in declaration order. The first one missing ends the lookup with a
 * NullPointerException naming that ID's resource, and only a full set yields an instance.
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
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

public final class FragmentMoreContentBinding implements ViewBinding {
  /**
   * Private, so getRoot is the only way to reach the root view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView logoSubscription;

  @NonNull
  public final TextView title;

  /**
   * A leanback HorizontalGridView rather than a plain RecyclerView. The layout's element must
   * match this type, or the assignment from the lookup throws ClassCastException at run time.
   */
  @NonNull
  public final HorizontalGridView genres;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final Button btnFree;

  @NonNull
  public final Button btnPremium;

  @NonNull
  public final LinearLayout networkContainer;

  @NonNull
  public final Button btnMovies;

  @NonNull
  public final Button btnTvShows;

  @NonNull
  public final TextView error;

  @NonNull
  public final RecyclerView rvViewMore;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private FragmentMoreContentBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loader, @NonNull LinearLayout container, @NonNull ImageView logoSubscription, @NonNull TextView title, @NonNull HorizontalGridView genres, @NonNull LinearLayout contentContainer, @NonNull Button btnFree, @NonNull Button btnPremium, @NonNull LinearLayout networkContainer, @NonNull Button btnMovies, @NonNull Button btnTvShows, @NonNull TextView error, @NonNull RecyclerView rvViewMore) {
    this.rootView = rootView;
    this.loader = loader;
    this.container = container;
    this.logoSubscription = logoSubscription;
    this.title = title;
    this.genres = genres;
    this.contentContainer = contentContainer;
    this.btnFree = btnFree;
    this.btnPremium = btnPremium;
    this.networkContainer = networkContainer;
    this.btnMovies = btnMovies;
    this.btnTvShows = btnTvShows;
    this.error = error;
    this.rvViewMore = rvViewMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the root is added to it by hand.
    View root = inflater.inflate(R.layout.fragment_more_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreContentBinding bind(@NonNull View rootView) {
    int id;
    // Each break below leaves id at the lookup that failed, and the message after the block
    // reports that ID.
    missingId: {
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Lookups search the views beneath the root, not the root itself.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // Lookup order only decides which ID is reported when several are missing, and the result
      // does not depend on it.
      id = R.id.logo_subscription;
      ImageView logoSubscription = ViewBindings.findChildViewById(rootView, id);
      if (logoSubscription == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.genres;
      HorizontalGridView genres = ViewBindings.findChildViewById(rootView, id);
      if (genres == null) {
        break missingId;
      }
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.btn_free;
      Button btnFree = ViewBindings.findChildViewById(rootView, id);
      if (btnFree == null) {
        break missingId;
      }
      id = R.id.btn_premium;
      Button btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }
      id = R.id.network_container;
      LinearLayout networkContainer = ViewBindings.findChildViewById(rootView, id);
      if (networkContainer == null) {
        break missingId;
      }
      id = R.id.btn_movies;
      Button btnMovies = ViewBindings.findChildViewById(rootView, id);
      if (btnMovies == null) {
        break missingId;
      }
      id = R.id.btn_tv_shows;
      Button btnTvShows = ViewBindings.findChildViewById(rootView, id);
      if (btnTvShows == null) {
        break missingId;
      }
      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      id = R.id.rv_view_more;
      RecyclerView rvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (rvViewMore == null) {
        break missingId;
      }
      // The root cast throws ClassCastException unless the layout's root is a FrameLayout.
      return new FragmentMoreContentBinding((FrameLayout) rootView, loader, container, logoSubscription, title, genres, contentContainer, btnFree, btnPremium, networkContainer, btnMovies, btnTvShows, error, rvViewMore);
    }
    // Only breaks reach here, because a successful lookup returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
