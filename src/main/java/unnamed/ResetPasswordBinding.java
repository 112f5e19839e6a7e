/*
 * Holds typed references to the password reset layout's views, covering both the e-mail form group
 * and the sent-notice group. inflate creates the layout and hands its root to bind. bind looks up
 * every required child in order and builds the binding, or throws naming the first absent one.
 * Fields are final and set once by the private constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorbetor.watch.R;

/**
 * View binding for R.layout.fragment_reset_password (forgot password: the e-mail form, then the sent notice), written by hand like the others.
 */
public final class ResetPasswordBinding implements ViewBinding {

    /**
     * bind casts the supplied root to LinearLayout, so a layout with any other root type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button backButton;

    /**
     * Both groups are bound together no matter which one is shown; switching their visibility is
     * left to the caller.
     */
    @NonNull
    public final LinearLayout resetGroup;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputEditText inputEmail;

    @NonNull
    public final Button sendButton;

    @NonNull
    public final LinearLayout emailSentGroup;

    @NonNull
    public final TextView instructionsText;

    @NonNull
    public final Button resendButton;

    private ResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button backButton, @NonNull LinearLayout resetGroup, @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText inputEmail, @NonNull Button sendButton, @NonNull LinearLayout emailSentGroup, @NonNull TextView instructionsText, @NonNull Button resendButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.resetGroup = resetGroup;
        this.emailLayout = emailLayout;
        this.inputEmail = inputEmail;
        this.sendButton = sendButton;
        this.emailSentGroup = emailSentGroup;
        this.instructionsText = instructionsText;
        this.resendButton = resendButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from attaching, so the root can be bound whether or not it
        // is later attached. The parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResetPasswordBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so missing() can name the view that failed. The first
        // absent view stops binding.
        int id;
        id = R.id.back_button;
        Button backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) return missing(rootView, id);
        id = R.id.reset_group;
        LinearLayout resetGroup = ViewBindings.findChildViewById(rootView, id);
        if (resetGroup == null) return missing(rootView, id);
        // These ids match the sign-in layout's e-mail views, but they are resolved only within
        // this root, so the two layouts do not clash.
        id = R.id.email_layout;
        TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
        if (emailLayout == null) return missing(rootView, id);
        id = R.id.input_email;
        TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
        if (inputEmail == null) return missing(rootView, id);
        id = R.id.send_button;
        Button sendButton = ViewBindings.findChildViewById(rootView, id);
        if (sendButton == null) return missing(rootView, id);
        id = R.id.email_sent_group;
        LinearLayout emailSentGroup = ViewBindings.findChildViewById(rootView, id);
        if (emailSentGroup == null) return missing(rootView, id);
        id = R.id.instructions_text;
        TextView instructionsText = ViewBindings.findChildViewById(rootView, id);
        if (instructionsText == null) return missing(rootView, id);
        id = R.id.resend_button;
        Button resendButton = ViewBindings.findChildViewById(rootView, id);
        if (resendButton == null) return missing(rootView, id);
        // Reached only after all eight lookups succeed.
        return new ResetPasswordBinding((LinearLayout) rootView, backButton, resetGroup, emailLayout, inputEmail, sendButton, emailSentGroup, instructionsText, resendButton);
    }

    /**
     * Always throws a NullPointerException carrying the id's resource name. The return type only
     * lets bind use it in a return statement.
     */
    private static ResetPasswordBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
