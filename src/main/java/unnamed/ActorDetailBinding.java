/*
 * Typed access to the actor page's views, built once per inflated layout. inflate creates
 * actor_detail and passes its root to bind, which looks up twelve ids in a fixed order inside a
 * labelled block; the first null lookup breaks out of the block, and the code after it throws for
 * the id last assigned. Only a root that holds all twelve and is a FrameLayout yields a binding.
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
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

public final class ActorDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public final fields; bind has checked each for null, so callers need no null checks.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ScrollView scrollContainer;

  /**
   * Found like the rest: findChildViewById searches whole subtrees of the root's children, so
   * views nested at any depth below the root are found.
   */
  @NonNull
  public final LinearLayout column;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView ivActor;

  @NonNull
  public final TextView tvActorName;

  @NonNull
  public final TextView tvActorBio;

  @NonNull
  public final TextView tvTitleTvShow;

  @NonNull
  public final RecyclerView rvTvShows;

  @NonNull
  public final TextView tvTitleMovies;

  @NonNull
  public final RecyclerView rvMovies;

  @NonNull
  public final TextView error;

  /**
   * Private: the only path to an instance is bind, after all twelve views are found.
   */
  private ActorDetailBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loader, @NonNull ScrollView scrollContainer, @NonNull LinearLayout column, @NonNull Button btnBack, @NonNull ImageView ivActor, @NonNull TextView tvActorName, @NonNull TextView tvActorBio, @NonNull TextView tvTitleTvShow, @NonNull RecyclerView rvTvShows, @NonNull TextView tvTitleMovies, @NonNull RecyclerView rvMovies, @NonNull TextView error) {
    this.rootView = rootView;
    this.loader = loader;
    this.scrollContainer = scrollContainer;
    this.column = column;
    this.btnBack = btnBack;
    this.ivActor = ivActor;
    this.tvActorName = tvActorName;
    this.tvActorBio = tvActorBio;
    this.tvTitleTvShow = tvTitleTvShow;
    this.rvTvShows = rvTvShows;
    this.tvTitleMovies = tvTitleMovies;
    this.rvMovies = rvMovies;
    this.error = error;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static ActorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout's own root; when
    // attachToParent is true, parent must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.actor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActorDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the one that failed,
    // skipping the constructor call.
    missingId: {
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }
      id = R.id.column;
      LinearLayout column = ViewBindings.findChildViewById(rootView, id);
      if (column == null) {
        break missingId;
      }
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.iv_actor;
      ImageView ivActor = ViewBindings.findChildViewById(rootView, id);
      if (ivActor == null) {
        break missingId;
      }
      id = R.id.tv_actor_name;
      TextView tvActorName = ViewBindings.findChildViewById(rootView, id);
      if (tvActorName == null) {
        break missingId;
      }
      id = R.id.tv_actor_bio;
      TextView tvActorBio = ViewBindings.findChildViewById(rootView, id);
      if (tvActorBio == null) {
        break missingId;
      }
      id = R.id.tv_title_tv_show;
      TextView tvTitleTvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTvShow == null) {
        break missingId;
      }
      id = R.id.rv_tv_shows;
      // Worked case: if rv_tv_shows is absent, the eight earlier lookups succeed, id holds
      // R.id.rv_tv_shows at the break, and the exception names that resource.
      RecyclerView rvTvShows = ViewBindings.findChildViewById(rootView, id);
      if (rvTvShows == null) {
        break missingId;
      }
      id = R.id.tv_title_movies;
      TextView tvTitleMovies = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMovies == null) {
        break missingId;
      }
      id = R.id.rv_movies;
      RecyclerView rvMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvMovies == null) {
        break missingId;
      }
      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The cast needs the layout's root to be a FrameLayout; any other root class fails here with
      // ClassCastException after all lookups succeeded.
      return new ActorDetailBinding((FrameLayout) rootView, loader, scrollContainer, column, btnBack, ivActor, tvActorName, tvActorBio, tvTitleTvShow, rvTvShows, tvTitleMovies, rvMovies, error);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name, so the
    // message identifies the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
