/*
 * Binds the item_carousel layout, a FrameLayout root whose ten descendant views are looked up once
 * and kept as public final fields. inflate builds the tree from R.layout.item_carousel and
 * delegates to bind. bind resolves the IDs in declaration order and either returns a complete
 * holder or throws, naming the first absent ID. Callers then read the fields directly and use
 * getRoot for the whole tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * Implements ViewBinding, so code written against that interface can take getRoot from this holder
 * like any other.
 */
public final class ItemCarouselBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView subscriptionCover;

  @NonNull
  public final ImageView label;

  @NonNull
  public final LinearLayout viewMoreContainer;

  @NonNull
  public final LinearLayout clWebSourcesMovie;

  /**
   * Only the RecyclerView reference is held here. This class sets no adapter or layout manager, so
   * the caller must attach them.
   */
  @NonNull
  public final RecyclerView webSourcesList;

  @NonNull
  public final TextView tvPlusNumber;

  @NonNull
  public final FrameLayout addSubscription;

  @NonNull
  public final TextView tvAddSubscription;

  /**
   * Private, so bind is the only way in, and each instance carries eleven non-null references tied
   * to one inflated tree.
   */
  private ItemCarouselBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout coverContainer, @NonNull ImageView cover, @NonNull ImageView subscriptionCover, @NonNull ImageView label, @NonNull LinearLayout viewMoreContainer, @NonNull LinearLayout clWebSourcesMovie, @NonNull RecyclerView webSourcesList, @NonNull TextView tvPlusNumber, @NonNull FrameLayout addSubscription, @NonNull TextView tvAddSubscription) {
    this.rootView = rootView;
    this.coverContainer = coverContainer;
    this.cover = cover;
    this.subscriptionCover = subscriptionCover;
    this.label = label;
    this.viewMoreContainer = viewMoreContainer;
    this.clWebSourcesMovie = clWebSourcesMovie;
    this.webSourcesList = webSourcesList;
    this.tvPlusNumber = tvPlusNumber;
    this.addSubscription = addSubscription;
    this.tvAddSubscription = tvAddSubscription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while telling the inflater not to attach gives the root layout parameters
    // generated for that parent. The manual addView below attaches the view only when asked, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarouselBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of the labelled block leaves the
    // missing ID ready for the message. With ten required views, a tree that lacks only
    // tv_add_subscription gets through nine lookups before it fails.
    missingId: {
      id = R.id.cover_container;
      FrameLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }
      id = R.id.cover;
      // findChildViewById takes its return type from the assignment. A view found under this ID
      // but of another class therefore fails with ClassCastException, not with the missing-view
      // error.
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }
      id = R.id.subscription_cover;
      ImageView subscriptionCover = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCover == null) {
        break missingId;
      }
      id = R.id.label;
      ImageView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.view_more_container;
      LinearLayout viewMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreContainer == null) {
        break missingId;
      }
      id = R.id.cl_web_sources_movie;
      LinearLayout clWebSourcesMovie = ViewBindings.findChildViewById(rootView, id);
      if (clWebSourcesMovie == null) {
        break missingId;
      }
      id = R.id.web_sources_list;
      RecyclerView webSourcesList = ViewBindings.findChildViewById(rootView, id);
      if (webSourcesList == null) {
        break missingId;
      }
      id = R.id.tv_plus_number;
      TextView tvPlusNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusNumber == null) {
        break missingId;
      }
      id = R.id.add_subscription;
      FrameLayout addSubscription = ViewBindings.findChildViewById(rootView, id);
      if (addSubscription == null) {
        break missingId;
      }
      id = R.id.tv_add_subscription;
      TextView tvAddSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSubscription == null) {
        break missingId;
      }
      return new ItemCarouselBinding((FrameLayout) rootView, coverContainer, cover, subscriptionCover, label, viewMoreContainer, clWebSourcesMovie, webSourcesList, tvPlusNumber, addSubscription, tvAddSubscription);
    }
    // Reached only through a break. It always throws NullPointerException, so no partly filled
    // binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

