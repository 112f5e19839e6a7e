/*
 * Wraps AnimatorInflater so callers can load an animator resource through one static method on
 * this class.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.AnimatorRes;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class AnimatorLoader {

    /**
     * The id must name an animator resource, or Resources.NotFoundException propagates to the
     * caller.
     */
    public static Animator loadAnimator(Context context, @AnimatorRes int id)
            throws Resources.NotFoundException {
        return AnimatorInflater.loadAnimator(context, id);
    }
}
