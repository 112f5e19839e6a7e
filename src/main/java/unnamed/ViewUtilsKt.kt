/*
 * Extension helpers for Android views, fragments, activities and dialogs: D-pad key listeners,
 * focus requests deferred to a later draw, soft keyboard control, visibility, focus animations and
 * highlights, screen-on flags, dp/px conversion and dialog sizing. Each key listener helper calls
 * setOnKeyListener, so a view holds only one of them, and a later call replaces an earlier one.
 * The deferred-focus helpers keep a pre-draw listener attached until they find a visible target.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import androidx.annotation.AnimRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment

/**
 * Only the press of D-pad down runs action and is consumed. Its release and every other key return
 * false, so the view's default handling, such as focus movement, still runs.
 */
fun View.setOnDownKeyListener(action: (KeyEvent) -> Unit) {
    setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.action == KeyEvent.ACTION_DOWN) {
            action(event)
            true
        } else {
            false
        }
    }
}

/**
 * Requires layoutParams to be a ViewGroup.MarginLayoutParams. The unchecked cast fails otherwise,
 * including when the view has no params yet. The values are pixels.
 */
fun View.setMargins2(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
) {
    (this.layoutParams as ViewGroup.MarginLayoutParams).setMargins(left, top, right, bottom)
}

/**
 * The check runs on every pre-draw pass. While the view is not VISIBLE, the listener stays
 * registered, so focus is requested on the first frame after the view becomes visible. Returning
 * true never blocks drawing.
 */
fun View.requestFocusWhenVisible() {
    this.viewTreeObserver.addOnPreDrawListener(
        object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (this@requestFocusWhenVisible.visibility == View.VISIBLE) {
                    this@requestFocusWhenVisible.requestFocus()
                    this@requestFocusWhenVisible.viewTreeObserver.removeOnPreDrawListener(this)
                }
                return true
            }
        },
    )
}

/**
 * Uses the same deferral as requestFocusWhenVisible but targets the first direct child that is
 * VISIBLE. If no child is visible, the listener stays and retries on the next pre-draw.
 */
fun ViewGroup.requestFocusOnFirstVisibleChild() {
    this.viewTreeObserver.addOnPreDrawListener(
        object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val firstVisibleChild = children.find { it?.visibility == View.VISIBLE }
                firstVisibleChild?.let {
                    it.requestFocus()
                    viewTreeObserver.removeOnPreDrawListener(this)
                }
                return true
            }
        },
    )
}

fun View.hideSoftKeyboardFromView() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * SHOW_IMPLICIT marks the request as not explicitly made by the user. The view generally needs
 * focus for the keyboard to appear.
 */
fun View.showSoftKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Does nothing when the fragment has no activity or no view in the activity holds focus.
 */
fun Fragment.hideSoftKeyboardFromFragment() {
    val activity = this.activity ?: return
    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val currentFocusedView = activity.currentFocus
    currentFocusedView?.let {
        inputMethodManager.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
    }
}

/**
 * alpha is set on both branches, so hiding also resets alpha to visibleAlpha.
 */
fun View.setVisibilityAndAlpha(visible: Boolean, invisibility: Int = View.GONE, visibleAlpha: Float = 1F ) {
    this.visibility = if (visible) View.VISIBLE else invisibility
    this.alpha = visibleAlpha
}

/**
 * Both branches set fillAfter, so the view stays at the last frame of inAnimation while focused
 * and of outAnimation after losing focus.
 */
fun View.animateFocusChange(hasFocus: Boolean, @AnimRes inAnimation: Int, @AnimRes outAnimation: Int) {
    if (hasFocus) {
        val animation = AnimationUtils.loadAnimation(this.context, inAnimation)
        this.startAnimation(animation)
        animation.fillAfter = true
    } else {
        val animation = AnimationUtils.loadAnimation(this.context, outAnimation)
        this.startAnimation(animation)
        animation.fillAfter = true
    }
}

fun View.setFocusForeground(hasFocus: Boolean, @DrawableRes focusedDrawable: Int, @DrawableRes unfocusedDrawable: Int) {
    val backgroundDrawable = if (hasFocus) focusedDrawable else unfocusedDrawable
    this.foreground = ContextCompat.getDrawable(context, backgroundDrawable)
}

/**
 * radius is the pixel corner radius used for all eight corner values. Both the shadow radius and
 * the layer insets are derived from paddingBottom, so the view's bottom padding decides how far
 * the glow spreads.
 */
fun View.setFocusHighlight(
    hasFocus: Boolean,
    @ColorRes color: Int,
    radius: Int,
) {
    if (hasFocus) {
        // The resource colour's own alpha is replaced with 204, because (255 × 0.8).toInt() = 204.
        val color: Int = ContextCompat.getColor(this.context, color).withAlpha(.8f)
        this.background = ShapeDrawable().apply {
            paint.setShadowLayer(
                /* radius = */ paddingBottom - pxToDp(6).toFloat(),
                /* dx = */ 0f,
                /* dy = */ 0f,
                /* color = */ color
            )
            shape = RoundRectShape(FloatArray(8) { radius.toFloat() }, null, null)
        }
            .let {
                // Insetting the single layer by paddingBottom on every side leaves room inside the
                // view bounds for the shadow to draw.
                LayerDrawable(arrayOf(it)).apply {
                    setLayerInset(0, paddingBottom, paddingBottom, paddingBottom, paddingBottom)
                }
            }
    } else {
        // Clearing the background also drops any background set in the layout.
        this.background = null
    }
}

fun Activity.keepScreenOn() {
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

fun Activity.clearKeepScreenOn() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

/**
 * Keeps the RGB channels and replaces the alpha, for example alpha 0.5 gives (255 × 0.5).toInt() =
 * 127.
 */
fun Int.withAlpha(alpha: Float): Int = Color.argb(
    (255 * alpha).toInt(),
    Color.red(this),
    Color.green(this),
    Color.blue(this),
)

/**
 * Uses the system resources' density rather than a Context's, and truncates the result. At density
 * 2.625, 10 dp gives 26.25, which becomes 26 px.
 */
fun dpToPx(dp: Int): Int {
    val r: Resources = Resources.getSystem()
    return (dp * r.displayMetrics.density).toInt()
}

/**
 * At density 2, 7 px gives 3.5, which truncates to 3.
 */
fun pxToDp(px: Int): Int {
    val r: Resources = Resources.getSystem()
    return (px / r.displayMetrics.density).toInt()
}

/**
 * Reports each key press with its key code but always returns false, so the event is never
 * consumed. Releases are ignored.
 */
fun View.setOnKeyEventListener(action: (KeyEvent, Int) -> Unit) {
    setOnKeyListener { _, keyCode, event ->
        if (event.action == KeyEvent.ACTION_DOWN) {
            action(event, keyCode)
        }
        false
    }
}

fun View.setOnLeftKeyListener(action: (KeyEvent) -> Unit) {
    setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.action == KeyEvent.ACTION_DOWN) {
            action(event)
            true
        } else {
            false
        }
    }
}

fun View.setOnUpKeyListener(action: (KeyEvent) -> Unit) {
    setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.action == KeyEvent.ACTION_DOWN) {
            action(event)
            true
        } else {
            false
        }
    }
}

fun View.setOnRightKeyListener(action: (KeyEvent) -> Unit) {
    setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_DOWN) {
            action(event)
            true
        } else {
            false
        }
    }
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * Both sizes are fractions of the host display, so 0.5f and 0.8f on a 1920×1080 host give 960×864
 * px. Nothing happens when dialogOrNull() returns null or the dialog has no window.
 */
fun BaseDialog.setDialogSizePercent(widthPercentage: Float, heightPercentage: Float) {
    this.dialogOrNull()?.window?.let { window ->
        val lp = window.attributes
        window.setLayout((hostResources().displayMetrics.widthPixels * widthPercentage).toInt(), (hostResources().displayMetrics.heightPixels * heightPercentage).toInt())
        window.attributes = lp
    }
}

fun BaseDialog.setDialogWidthPercent(percent: Float) {
    this.dialogOrNull()?.window?.let { window ->
        val lp = window.attributes
        // Only the width follows percent. The height wraps the dialog content.
        window.setLayout((hostResources().displayMetrics.widthPixels * percent).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
        window.attributes = lp
    }
}

/**
 * With a null dialog or window, the safe calls stop and nothing is changed.
 */
fun Dialog?.setDialogAnimations(@StyleRes styleRes: Int) {
    this?.window?.attributes?.windowAnimations = styleRes
}

/**
 * The view's click listener becomes a SafeClickListener built around onSafeClick, replacing any
 * earlier click listener.
 */
fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}
