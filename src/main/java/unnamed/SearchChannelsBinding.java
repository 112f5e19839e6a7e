/*
 * View binding for a layout whose root is a single VerticalGridView, exposed under both field
 * names.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.lorbetor.watch.R;

public final class SearchChannelsBinding implements ViewBinding {
    @NonNull
    public final VerticalGridView channelGrid;

    @NonNull
    public final VerticalGridView searchGrid;

    public SearchChannelsBinding(@NonNull VerticalGridView verticalGridView, @NonNull VerticalGridView searchGrid2) {
        this.channelGrid = verticalGridView;
        this.searchGrid = searchGrid2;
    }

    @NonNull
    public static SearchChannelsBinding bind(@NonNull View rootView) {
        // Both fields point at the same root view; a root of another type throws
        // ClassCastException, and a null root throws NullPointerException naming rootView.
        if (rootView != null) {
            VerticalGridView verticalGridView = (VerticalGridView) rootView;
            return new SearchChannelsBinding(verticalGridView, verticalGridView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static SearchChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that the root is returned rather than the parent; it is
        // added by hand when attachToParent is set, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_search_channels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public VerticalGridView getRoot() {
        return this.channelGrid;
    }
}
