/*
 * Binds the bundle-offer layout: a subscription logo, a title, a rating bar and rating text, a
 * description, a button row with bundle and create-account buttons, and a tab layout above a
 * ViewPager2. inflate passes the inflated root to bind. bind checks the ten required children in a
 * fixed order inside a labelled block, and throws naming the first id not found. bind also changes
 * the pager's inner list focus setting before building the binding, so every binding, whether
 * inflated here or bound to an existing view, gets the same focus behaviour.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.lorbetor.watch.R;

public final class YouBundleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logoSubscription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvDescriptionSubscriptions;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final Button btBundle;

  @NonNull
  public final Button btCreateAccount;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private YouBundleBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoSubscription, @NonNull TextView tvTitle, @NonNull RatingBar ratingBar, @NonNull TextView tvRating, @NonNull TextView tvDescriptionSubscriptions, @NonNull LinearLayout buttons, @NonNull Button btBundle, @NonNull Button btCreateAccount, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.logoSubscription = logoSubscription;
    this.tvTitle = tvTitle;
    this.ratingBar = ratingBar;
    this.tvRating = tvRating;
    this.tvDescriptionSubscriptions = tvDescriptionSubscriptions;
    this.buttons = buttons;
    this.btBundle = btBundle;
    this.btCreateAccount = btCreateAccount;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent is used only for layout params. The explicit addView
    // attaches the root and then requires a non-null parent.
    View root = inflater.inflate(R.layout.you_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouBundleBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the lookup that failed, so the message after the block names
    // exactly that view.
    missingId: {
      id = R.id.logo_subscription;
      ImageView logoSubscription = ViewBindings.findChildViewById(rootView, id);
      if (logoSubscription == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }
      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }
      id = R.id.tv_description_subscriptions;
      TextView tvDescriptionSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionSubscriptions == null) {
        break missingId;
      }
      // The row holding the two buttons is looked up and checked on its own, before either button.
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }
      id = R.id.bt_bundle;
      Button btBundle = ViewBindings.findChildViewById(rootView, id);
      if (btBundle == null) {
        break missingId;
      }
      id = R.id.bt_create_account;
      Button btCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btCreateAccount == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.view_pager;
      // ViewPager2 keeps its RecyclerView as child 0, which the cast below depends on. That cast
      // and the focus change run only after viewPager has passed the null check.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The pager's list takes the focus only when its page has no card to take it.
      ((ViewGroup) viewPager.getChildAt(0)).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
      // The layout's root must be a LinearLayout or this cast throws ClassCastException; the focus
      // change above has already been applied by then.
      return new YouBundleBinding((LinearLayout) rootView, logoSubscription, tvTitle, ratingBar, tvRating, tvDescriptionSubscriptions, buttons, btBundle, btCreateAccount, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
