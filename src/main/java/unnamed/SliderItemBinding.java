/*
 * Wraps the slider_item layout, whose FrameLayout root holds one slide's views: artwork, title and
 * description, movie or show details, a watch-on row with a nested web-source binding, a sports
 * score area and a watch-now button. inflate builds the layout and passes its root to bind. bind
 * looks up all nineteen children in a fixed order and builds the binding only if every one exists;
 * otherwise it throws naming the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * Every public field is final and non-null, because bind returns a binding only after every lookup
 * has succeeded.
 */
public final class SliderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The main artwork of the slide.
   */
  @NonNull
  public final ImageView tvSliderImageContent;

  @NonNull
  public final ImageView tvSliderSourceImage;

  @NonNull
  public final TextView tvSliderTitle;

  @NonNull
  public final TextView tvSliderChannelDescription;

  /**
   * Container of the rating, genre and season views when a movie or show is shown.
   */
  @NonNull
  public final LinearLayout sliderMovieShowContent;

  @NonNull
  public final TextView tvSliderRating;

  @NonNull
  public final ImageView imSliderImdbLogo;

  @NonNull
  public final TextView tvSliderImdbRating;

  @NonNull
  public final TextView tvSliderGenres;

  @NonNull
  public final TextView tvSliderSeasons;

  @NonNull
  public final LinearLayout linearLayoutWatchOn;

  @NonNull
  public final TextView tvWatchOn;

  /**
   * Unlike the other fields this is a child binding, not a View; its views are reached through its
   * own fields.
   */
  @NonNull
  public final WebSourceItemBinding layoutWebSource;

  @NonNull
  public final TextView sportStatusTextView;

  @NonNull
  public final TextView sportGameDateTextView;

  @NonNull
  public final TextView sportClockTextView;

  /**
   * A FrameLayout wrapping the score text.
   */
  @NonNull
  public final FrameLayout sportScoreCardView;

  @NonNull
  public final TextView sportScoreTextView;

  /**
   * The single button on the slide.
   */
  @NonNull
  public final Button btSliderWatchNow;

  /**
   * Private: instances come only from bind, which supplies all nineteen views in this parameter
   * order.
   */
  private SliderItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView tvSliderImageContent, @NonNull ImageView tvSliderSourceImage, @NonNull TextView tvSliderTitle, @NonNull TextView tvSliderChannelDescription, @NonNull LinearLayout sliderMovieShowContent, @NonNull TextView tvSliderRating, @NonNull ImageView imSliderImdbLogo, @NonNull TextView tvSliderImdbRating, @NonNull TextView tvSliderGenres, @NonNull TextView tvSliderSeasons, @NonNull LinearLayout linearLayoutWatchOn, @NonNull TextView tvWatchOn, @NonNull WebSourceItemBinding layoutWebSource, @NonNull TextView sportStatusTextView, @NonNull TextView sportGameDateTextView, @NonNull TextView sportClockTextView, @NonNull FrameLayout sportScoreCardView, @NonNull TextView sportScoreTextView, @NonNull Button btSliderWatchNow) {
    this.rootView = rootView;
    this.tvSliderImageContent = tvSliderImageContent;
    this.tvSliderSourceImage = tvSliderSourceImage;
    this.tvSliderTitle = tvSliderTitle;
    this.tvSliderChannelDescription = tvSliderChannelDescription;
    this.sliderMovieShowContent = sliderMovieShowContent;
    this.tvSliderRating = tvSliderRating;
    this.imSliderImdbLogo = imSliderImdbLogo;
    this.tvSliderImdbRating = tvSliderImdbRating;
    this.tvSliderGenres = tvSliderGenres;
    this.tvSliderSeasons = tvSliderSeasons;
    this.linearLayoutWatchOn = linearLayoutWatchOn;
    this.tvWatchOn = tvWatchOn;
    this.layoutWebSource = layoutWebSource;
    this.sportStatusTextView = sportStatusTextView;
    this.sportGameDateTextView = sportGameDateTextView;
    this.sportClockTextView = sportClockTextView;
    this.sportScoreCardView = sportScoreCardView;
    this.sportScoreTextView = sportScoreTextView;
    this.btSliderWatchNow = btSliderWatchNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own FrameLayout rather than the parent. When
    // attachToParent is true, the addView below attaches it instead, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break leaves the block it still holds the ID
    // that was not found.
    int id;
    missingId: {
      // Lookups run in field order, and the first null ends them. Example: if tv_slider_title is
      // missing, the two image views are found, the break runs with id set to
      // R.id.tv_slider_title, and none of the later sixteen views is looked up.
      id = R.id.tv_slider_image_content;
      ImageView tvSliderImageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderImageContent == null) {
        break missingId;
      }
      id = R.id.tv_slider_source_image;
      ImageView tvSliderSourceImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderSourceImage == null) {
        break missingId;
      }
      id = R.id.tv_slider_title;
      TextView tvSliderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderTitle == null) {
        break missingId;
      }
      id = R.id.tv_slider_channel_description;
      TextView tvSliderChannelDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderChannelDescription == null) {
        break missingId;
      }
      id = R.id.slider_movie_show_content;
      LinearLayout sliderMovieShowContent = ViewBindings.findChildViewById(rootView, id);
      if (sliderMovieShowContent == null) {
        break missingId;
      }
      id = R.id.tv_slider_rating;
      TextView tvSliderRating = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderRating == null) {
        break missingId;
      }
      id = R.id.im_slider_imdb_logo;
      ImageView imSliderImdbLogo = ViewBindings.findChildViewById(rootView, id);
      if (imSliderImdbLogo == null) {
        break missingId;
      }
      id = R.id.tv_slider_imdb_rating;
      TextView tvSliderImdbRating = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderImdbRating == null) {
        break missingId;
      }
      id = R.id.tv_slider_genres;
      TextView tvSliderGenres = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderGenres == null) {
        break missingId;
      }
      id = R.id.tv_slider_seasons;
      TextView tvSliderSeasons = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderSeasons == null) {
        break missingId;
      }
      id = R.id.linear_layout_watch_on;
      LinearLayout linearLayoutWatchOn = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWatchOn == null) {
        break missingId;
      }
      id = R.id.tv_watch_on;
      TextView tvWatchOn = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchOn == null) {
        break missingId;
      }
      id = R.id.layout_web_source;
      // The web-source child is found as a plain View and wrapped by WebSourceItemBinding.bind
      // before the remaining lookups go on.
      View layoutWebSource_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebSource_ == null) {
        break missingId;
      }
      WebSourceItemBinding layoutWebSource = WebSourceItemBinding.bind(layoutWebSource_);
      id = R.id.sport_status_text_view;
      TextView sportStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (sportStatusTextView == null) {
        break missingId;
      }
      id = R.id.sport_game_date_text_view;
      TextView sportGameDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (sportGameDateTextView == null) {
        break missingId;
      }
      id = R.id.sport_clock_text_view;
      TextView sportClockTextView = ViewBindings.findChildViewById(rootView, id);
      if (sportClockTextView == null) {
        break missingId;
      }
      id = R.id.sport_score_card_view;
      FrameLayout sportScoreCardView = ViewBindings.findChildViewById(rootView, id);
      if (sportScoreCardView == null) {
        break missingId;
      }
      id = R.id.sport_score_text_view;
      TextView sportScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (sportScoreTextView == null) {
        break missingId;
      }
      id = R.id.bt_slider_watch_now;
      Button btSliderWatchNow = ViewBindings.findChildViewById(rootView, id);
      if (btSliderWatchNow == null) {
        break missingId;
      }
      // Reached only when all nineteen lookups succeed. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new SliderItemBinding((FrameLayout) rootView, tvSliderImageContent, tvSliderSourceImage, tvSliderTitle, tvSliderChannelDescription, sliderMovieShowContent, tvSliderRating, imSliderImdbLogo, tvSliderImdbRating, tvSliderGenres, tvSliderSeasons, linearLayoutWatchOn, tvWatchOn, layoutWebSource, sportStatusTextView, sportGameDateTextView, sportClockTextView, sportScoreCardView, sportScoreTextView, btSliderWatchNow);
    }
    // getResourceName turns the failing ID into its full resource name, so the message names the
    // view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

