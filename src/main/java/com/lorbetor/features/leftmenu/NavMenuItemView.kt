/*
 * One row of the side menu, made of an icon, a label, a selection indicator and, for a profile
 * item, an initial, all held in an inflated binding. setNavMenu fills the row from a NavMenuItem
 * and applies a starting style from its isSelected flag. After that, LeftMenu restyles the row
 * with the apply*Style methods and animates the label with showLabel and slideOutLabel. The row is
 * not focusable, so LeftMenu handles keys and calls performClick, which passes the stored item to
 * onItemClickListener.
 */
package com.lorbetor.features.leftmenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import coil.request.ImageRequest
import com.lorbetor.watch.R
import coil.imageLoader
import coil.size.Precision
import coil.size.Scale
import unnamed.NavItemType
import unnamed.NavMenuItem
import unnamed.NavMenuItemBinding
import unnamed.ensureHttps
import unnamed.hide
import unnamed.show
import unnamed.showIf

class NavMenuItemView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = NavMenuItemBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    /**
     * Stays null until setNavMenu runs, so a click before then does nothing.
     */
    private var navMenuItem: NavMenuItem? = null
    var onItemClickListener: ((NavMenuItem) -> Unit)? = null

    /**
     * The binding's root, which LeftMenu adds to itself as the row.
     */
    val view: View get() = binding.root

    init {
        isFocusable = false
        isFocusableInTouchMode = false

        setOnClickListener {
            handleClick()
        }
    }

    fun showLabel() {
        binding.name.apply {
            // Starts one label width to the left and slides to its laid-out place in 300 ms.
            translationX = -width.toFloat()
            show()

            animate()
                .translationX(0f)
                .setDuration(300)
                .start()
        }
    }

    /**
     * Focus style: full alpha and the semibold white label, with the indicator left as it was.
     */
    fun applySelectedStyle() {
        binding.imageViewIcon.alpha = 1f
        binding.name.alpha = 1f
        binding.name.typeface = ResourcesCompat.getFont(context, R.font.poppins_semibold)
        binding.name.setTextColor(ContextCompat.getColor(context, R.color.white))
    }
    
    /**
     * The focus style plus the indicator, used for the chosen entry.
     */
    fun applyIndicatorSelectedStyle() {
        binding.imageViewIcon.alpha = 1f
        binding.name.alpha = 1f
        binding.indicator.show()
        binding.name.typeface = ResourcesCompat.getFont(context, R.font.poppins_semibold)
        binding.name.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    fun applyUnselectedStyle() {
        binding.imageViewIcon.alpha = 0.5f
        binding.name.alpha = 0.5f
        binding.indicator.hide()
        binding.name.typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)
        binding.name.setTextColor(ContextCompat.getColor(context, R.color.white_85))
    }

    private fun handleClick() {
        navMenuItem?.let { item ->
            onItemClickListener?.invoke(item)
        }
    }

    fun dimIcon() {
        binding.imageViewIcon.alpha = 0.5f
    }

    fun slideOutLabel() {
        binding.name.apply {
            // Slides the label one width to the left over 300 ms and hides it only when the
            // animation ends.
            animate()
                .translationX(-width.toFloat())
                .setDuration(300)
                .withEndAction { hideLabel() }
                .start()
        }
    }

    private fun hideLabel() {
        binding.name.hide()
    }

    fun setNavMenu(navMenu: NavMenuItem) {
        navMenuItem = navMenu
        
        // MENU items load a remote icon. PROFILE items show the name's first character, or an
        // empty string for an empty name. Every other type gets the ic_search drawable.
        when (navMenu.type) {
            NavItemType.MENU -> {
                binding.imageViewIcon.apply {
                    val url = navMenu.icon.ensureHttps()
                    val loader = context.imageLoader
                    val request = ImageRequest.Builder(context).data(url).target(this@apply)
                    // Loaded at a fixed 100 by 100 size with exact precision, cropped to fill, and
                    // crossfading in over the placeholder.
                    request.crossfade(true)
                    request.placeholder(2131231354)
                    request.size(100, 100)
                    request.precision(Precision.EXACT)
                    request.scale(Scale.FILL)
                    loader.enqueue(request.build())
                }
            }
            NavItemType.PROFILE -> {
                binding.profileText.text = navMenu.name.firstOrNull()?.toString() ?: ""
                binding.profileText.alpha = if (navMenu.isSelected) 1f else 0.5f
                binding.profileText.typeface = ResourcesCompat.getFont(
                    context,
                    if (navMenu.isSelected) R.font.poppins_semibold else R.font.poppins_regular
                )
            }
            else -> binding.imageViewIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_search))
        }

        binding.name.text = navMenu.name
        binding.imageViewIcon.alpha = if (navMenu.isSelected) 1f else 0.5f
        // SEARCH items show the search string resource instead of their name, and other types keep
        // the name set just above.
        binding.name.text = when (navMenu.type) {
            NavItemType.SEARCH -> context.getString(R.string.label_text_search)
            else -> navMenu.name
        }
        // Starting style follows isSelected. Selected rows get the indicator, full alpha and
        // semibold white text, and the others get half alpha and regular text in white_85.
        binding.indicator.showIf(navMenu.isSelected)
        binding.name.setTextColor(ContextCompat.getColor(context, when {
            navMenu.isSelected -> R.color.white
            else -> R.color.white_85
        }))
        binding.name.typeface = ResourcesCompat.getFont(
            context,
            if (navMenu.isSelected) R.font.poppins_semibold else R.font.poppins_regular
        )
        binding.name.alpha = if (navMenu.isSelected) 1f else 0.5f
    }

}
