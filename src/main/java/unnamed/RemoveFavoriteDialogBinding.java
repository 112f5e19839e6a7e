/*
 * View binding for the remove-favorite dialog layout. inflate builds the layout, and bind finds
 * its two buttons and two text views and keeps them with the ConstraintLayout root. A missing
 * child makes bind throw rather than return a partial binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbetor.watch.R;

public final class RemoveFavoriteDialogBinding implements ViewBinding {

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    public RemoveFavoriteDialogBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull Button button2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.btnCancel = button;
        this.btnConfirm = button2;
        this.tvDescription = textView;
        this.tvTitle = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RemoveFavoriteDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z8) {
        // Inflates with attachToParent false and adds the view itself only when z8 is true; z8
        // true with a null viewGroup makes addView throw a NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.remove_favorite_dialog, viewGroup, false);
        if (z8) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static RemoveFavoriteDialogBinding bind(@NonNull View view) {
        // When bind throws, iId holds the ID whose lookup failed, so the message names the first
        // missing child. The root view must itself be a ConstraintLayout, or the cast below throws
        // ClassCastException.
        int iId = R.id.btnCancel;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (button != null) {
            iId = R.id.btnConfirm;
            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.btnConfirm);
            if (button2 != null) {
                iId = R.id.tvDescription;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                if (textView != null) {
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (textView2 != null) {
                        return new RemoveFavoriteDialogBinding((ConstraintLayout) view, button, button2, textView, textView2);
                    }
                    // The tvTitle ID is recorded only after its lookup fails, which still gives
                    // the same message as setting it before the lookup.
                    iId = R.id.tvTitle;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(iId)));
    }
}
