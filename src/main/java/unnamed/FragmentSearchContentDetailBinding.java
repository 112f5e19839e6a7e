/*
 * Binds the search content detail layout to nineteen typed child views plus a ConstraintLayout
 * root. inflate expands the layout, attaches it only when asked, and passes the root to bind. bind
 * looks up each view by ID in a fixed order and stops at the first one it cannot find. It then
 * throws a NullPointerException naming that resource, so a returned binding never holds a null
 * view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbetor.watch.R;

/**
 * All fields are final and set only in the constructor, so a binding stays tied to one inflated
 * view tree for its whole life.
 */
public final class FragmentSearchContentDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final Button close;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView description;

  /**
   * The guideline is a ConstraintLayout helper, but bind treats it like every other child: its
   * lookup must succeed or no binding is built.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Button nevermind;

  @NonNull
  public final CardView noCreditCard;

  @NonNull
  public final TextView noCreditCardText;

  @NonNull
  public final ImageView rec;

  @NonNull
  public final Button scheduleRecording;

  @NonNull
  public final Button stopRecording;

  @NonNull
  public final CardView stopRecordingWarning;

  @NonNull
  public final TextView subscribe;

  @NonNull
  public final TextView subscribeCreditCard;

  @NonNull
  public final CardView subscribeCreditCardContainer;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button watchNow;

  public FragmentSearchContentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubscribe, @NonNull Button close, @NonNull ImageView cover,
      @NonNull TextView description, @NonNull Guideline guideline, @NonNull ProgressBar loading,
      @NonNull Button nevermind, @NonNull CardView noCreditCard,
      @NonNull TextView noCreditCardText, @NonNull ImageView rec,
      @NonNull Button scheduleRecording, @NonNull Button stopRecording,
      @NonNull CardView stopRecordingWarning, @NonNull TextView subscribe,
      @NonNull TextView subscribeCreditCard, @NonNull CardView subscribeCreditCardContainer,
      @NonNull TextView time, @NonNull TextView title, @NonNull Button watchNow) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.close = close;
    this.cover = cover;
    this.description = description;
    this.guideline = guideline;
    this.loading = loading;
    this.nevermind = nevermind;
    this.noCreditCard = noCreditCard;
    this.noCreditCardText = noCreditCardText;
    this.rec = rec;
    this.scheduleRecording = scheduleRecording;
    this.stopRecording = stopRecording;
    this.stopRecordingWarning = stopRecordingWarning;
    this.subscribe = subscribe;
    this.subscribeCreditCard = subscribeCreditCard;
    this.subscribeCreditCardContainer = subscribeCreditCardContainer;
    this.time = time;
    this.title = title;
    this.watchNow = watchNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent works only with attachToParent false; with true, addView is called on null and
   * throws.
   */
  @NonNull
  public static FragmentSearchContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand instead of through inflate keeps root as the layout's own root view, which
    // bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_search_content_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchContentDetailBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // The lookups run from btn_subscribe to watch_now; if both cover and time are missing, the
      // error names cover because it is checked first.
      id = R.id.btn_subscribe;
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nevermind;
      Button nevermind = ViewBindings.findChildViewById(rootView, id);
      if (nevermind == null) {
        break missingId;
      }

      id = R.id.no_credit_card;
      CardView noCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (noCreditCard == null) {
        break missingId;
      }

      id = R.id.no_credit_card_text;
      TextView noCreditCardText = ViewBindings.findChildViewById(rootView, id);
      if (noCreditCardText == null) {
        break missingId;
      }

      id = R.id.rec;
      ImageView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.schedule_recording;
      Button scheduleRecording = ViewBindings.findChildViewById(rootView, id);
      if (scheduleRecording == null) {
        break missingId;
      }

      id = R.id.stop_recording;
      Button stopRecording = ViewBindings.findChildViewById(rootView, id);
      if (stopRecording == null) {
        break missingId;
      }

      id = R.id.stop_recording_warning;
      CardView stopRecordingWarning = ViewBindings.findChildViewById(rootView, id);
      if (stopRecordingWarning == null) {
        break missingId;
      }

      id = R.id.subscribe;
      TextView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.subscribe_credit_card;
      TextView subscribeCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (subscribeCreditCard == null) {
        break missingId;
      }

      id = R.id.subscribe_credit_card_container;
      CardView subscribeCreditCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribeCreditCardContainer == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watch_now;
      Button watchNow = ViewBindings.findChildViewById(rootView, id);
      if (watchNow == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so the layout's top element must be that type or
      // this throws ClassCastException.
      return new FragmentSearchContentDetailBinding((ConstraintLayout) rootView, btnSubscribe,
          close, cover, description, guideline, loading, nevermind, noCreditCard,
          noCreditCardText, rec, scheduleRecording, stopRecording, stopRecordingWarning, subscribe,
          subscribeCreditCard, subscribeCreditCardContainer, time, title, watchNow);
    }
    // getResourceName gives the full resource name, with package, type and entry, which makes the
    // missing view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
