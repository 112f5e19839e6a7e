/*
 * Left-menu row that inflates avatar_leftmenu_view into itself and shows a NavMenuItem's name next
 * to the name's first character. Assigning avatarMenu redraws both labels and styles them from the
 * item's isSelected. select, deselect, showLabels and hideLabels only change how the labels look
 * and never touch the item.
 */
package com.lorbetor.features.leftmenu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.lorbetor.watch.R
import unnamed.NavMenuItem

class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var avatarMenu: NavMenuItem? = null
        set(value) {
            field = value
            // This runs on every assignment, even when the item is the same. Assigning null leaves
            // the old texts and style on screen, because refreshLabels does nothing then.
            refreshLabels()
        }

    /**
     * The lookup happens on first access, after init has inflated the layout. requireViewById
     * throws if the layout has no such id.
     */
    private val nameView by lazy {
        requireViewById<TextView>(R.id.name)
    }

    private val profileView by lazy {
        requireViewById<TextView>(R.id.profile)
    }

    private val poppinsSemiBold by lazy {
        ResourcesCompat.getFont(context, R.font.poppins_semibold)
    }

    private val poppinsRegular by lazy {
        ResourcesCompat.getFont(context, R.font.poppins_regular)
    }

    private val whiteColor by lazy {
        ContextCompat.getColor(context, R.color.white)
    }

    private val white85Color by lazy {
        ContextCompat.getColor(context, R.color.white_85)
    }

    init {
        inflate(context, R.layout.avatar_leftmenu_view, this)
    }

    fun applyStyle(textView: TextView, isSelected: Boolean) {
        textView.typeface = if (isSelected) poppinsSemiBold else poppinsRegular
        textView.setTextColor(if (isSelected) whiteColor else white85Color)
        // A selected label is semi-bold, white and fully opaque; an unselected one is regular,
        // white_85 and at half opacity.
        textView.alpha = if (isSelected) 1.0f else 0.5f
    }

    fun applySelection(isSelected: Boolean) {
        applyStyle(profileView, isSelected)
        applyStyle(nameView, isSelected)
    }

    fun hideLabels() {
        profileView.visibility = View.GONE
        nameView.visibility = View.GONE
    }

    fun select() = applySelection(true)

    fun showLabels() {
        profileView.visibility = View.VISIBLE
        nameView.visibility = View.VISIBLE
    }

    fun deselect() = applySelection(false)

    fun refreshLabels() {
        avatarMenu?.let {
            // An empty name gives an empty initial instead of throwing; for example, "Kids" shows
            // "K".
            val character = it.name.firstOrNull()?.toString().orEmpty()
            profileView.text = character
            nameView.text = it.name
            // Style follows the item's own flag, so any earlier select or deselect call is
            // overridden here.
            applySelection(it.isSelected)
        }
    }

    companion object
}
