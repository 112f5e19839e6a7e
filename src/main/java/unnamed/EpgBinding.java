/*
 * Binds the channel logo, the channel info text and the program list of the epg layout to typed
 * fields over a LinearLayout root. inflate creates the layout and hands it to bind, which looks up
 * each child by id and throws NullPointerException at the first one absent, so every constructed
 * binding holds all three views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/** Hand-written view binding of layout/epg.xml. */
public final class EpgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChannelLogo;

  @NonNull
  public final TextView channelInfoTextView;

  @NonNull
  public final RecyclerView epgList;

  private EpgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChannelLogo, @NonNull TextView channelInfoTextView, @NonNull RecyclerView epgList) {
    this.rootView = rootView;
    this.ivChannelLogo = ivChannelLogo;
    this.channelInfoTextView = channelInfoTextView;
    this.epgList = epgList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards so layout params come from parent; attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id, so the code after it can name that view in the error.
    missingId: {
      id = R.id.iv_channel_logo;
      ImageView ivChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelLogo == null) {
        break missingId;
      }
      id = R.id.channel_info_text_view;
      TextView channelInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (channelInfoTextView == null) {
        break missingId;
      }
      id = R.id.epg_list;
      RecyclerView epgList = ViewBindings.findChildViewById(rootView, id);
      if (epgList == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new EpgBinding((LinearLayout) rootView, ivChannelLogo, channelInfoTextView, epgList);
    }
    // Reached only when a lookup fails; getResourceName turns the id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
