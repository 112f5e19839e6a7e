/*
 * Builds a ScrollCaptureTarget, passing the view, rectangle, point and callback to its constructor
 * unchanged.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;

public final class ScrollCaptureTargets {
    public static ScrollCaptureTarget create(View view, Rect rect, Point point, ScrollCaptureCallback callback) {
      return new ScrollCaptureTarget(view, rect, point, callback);
    }

}
