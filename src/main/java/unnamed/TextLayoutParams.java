/*
 * Returns a new PrecomputedText.Params.Builder for the given TextPaint; PrecomputedText needs API
 * level 28 or newer.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class TextLayoutParams {

    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }
}
