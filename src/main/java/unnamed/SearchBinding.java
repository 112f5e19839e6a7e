/*
 * Holds typed references to the search layout's views, including the popular-searches list, query
 * input, tab layout, pager and loader. Both inflate overloads end in bind. bind resolves each
 * required child by id inside a labeled block, then either builds the binding or throws naming the
 * missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.lorbetor.watch.R;

public final class SearchBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a layout with any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final LinearLayout side;

  @NonNull
  public final TextView popularSearches;

  @NonNull
  public final RecyclerView rvPopularSearches;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final EditText etSearchText;

  @NonNull
  public final TextView queryText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ProgressBar loader;

  private SearchBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout row, @NonNull LinearLayout side, @NonNull TextView popularSearches, @NonNull RecyclerView rvPopularSearches, @NonNull LinearLayout main, @NonNull EditText etSearchText, @NonNull TextView queryText, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.row = row;
    this.side = side;
    this.popularSearches = popularSearches;
    this.rvPopularSearches = rvPopularSearches;
    this.main = main;
    this.etSearchText = etSearchText;
    this.queryText = queryText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no parent layout params and is never attached.
   */
  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching off, inflate returns the layout's own root rather than the parent, and bind
    // needs that root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.search, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block instead of returning, which leaves id
    // set to the view that was not found. Control can fall out of the block only on a miss.
    missingId: {
      id = R.id.row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }
      id = R.id.side;
      LinearLayout side = ViewBindings.findChildViewById(rootView, id);
      if (side == null) {
        break missingId;
      }
      id = R.id.popular_searches;
      TextView popularSearches = ViewBindings.findChildViewById(rootView, id);
      if (popularSearches == null) {
        break missingId;
      }
      id = R.id.rv_popular_searches;
      RecyclerView rvPopularSearches = ViewBindings.findChildViewById(rootView, id);
      if (rvPopularSearches == null) {
        break missingId;
      }
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }
      id = R.id.etSearchText;
      EditText etSearchText = ViewBindings.findChildViewById(rootView, id);
      if (etSearchText == null) {
        break missingId;
      }
      id = R.id.query_text;
      TextView queryText = ViewBindings.findChildViewById(rootView, id);
      if (queryText == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Reached only when all ten lookups found their view, so every constructor argument is
      // non-null.
      return new SearchBinding((FrameLayout) rootView, row, side, popularSearches, rvPopularSearches, main, etSearchText, queryText, tabLayout, viewPager, loader);
    }
    // Runs only after a break. getResourceName turns the failing id into its full resource name
    // for the message. The local variable can share the label's name because Java keeps labels in
    // a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
