/*
 * A vertical TV side menu that handles all focus itself. Its entries are not focusable, so
 * onKeyDown takes the D-pad keys and moves two child indices, a focused one and a selected one,
 * whose delegates call refreshSelection to restyle the entries. setMenu must run first, because it
 * lays out the children in the order the index rules rely on: an optional profile avatar at 0,
 * then the entries, then an optional logo last. expand reveals labels, logo and profile labels,
 * while collapse hides them and dims every icon but the selected one. Both report the new state
 * through onStateChanged. Focus leaving, right, clearFocus, back and entry clicks collapse the
 * menu, and a left search or key opens it.
 */
package com.lorbetor.features.leftmenu

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import coil.request.ImageRequest
import coil.imageLoader
import coil.size.Scale
import unnamed.MenuState
import unnamed.NavItemType
import unnamed.NavMenuItem
import androidx.core.view.children
import unnamed.hide
import unnamed.observable
import unnamed.setMargins2
import unnamed.show
import unnamed.toPx
import unnamed.toSized

class LeftMenu @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyle: Int = 0
): LinearLayout(context, attrs, defStyle) {
    
    /**
     * Looked up by generated id on each read, so it is null until addLogo runs and again after
     * setMenu clears the children.
     */
    private val logo: ImageView?
        get() = children.firstOrNull { it.id == logoId } as? ImageView

    private val profile: AvatarView?
        get() = children.firstOrNull { it.id == profileId } as? AvatarView

    private val logoId: Int = generateViewId()
    private val profileId: Int = generateViewId()

    /**
     * Direction of the last non-forward focus search that collected focusables here;
     * onFocusChanged opens the menu only when it is FOCUS_LEFT.
     */
    private var lastFocusDirection = FOCUS_DOWN

    var onItemClickListener: ((NavMenuItem) -> Unit)? = null
    var onAvatarClickListener: (() -> Unit)? = null

    var onStateChanged: (MenuState) -> Unit = { _ -> }

    /**
     * Child index of the chosen entry, which gets the indicator. Both indices start at 1, the
     * first entry when a profile sits at 0, and their delegates are given refreshSelection, which
     * restyles through updateItemStates.
     */
    private var currentlySelectedIndex by observable(1) { refreshSelection() }
    /**
     * Child index the D-pad cursor is on; 0 stands for the profile avatar.
     */
    private var currentlyFocusedIndex by observable(1) { refreshSelection() }

    override fun addFocusables(views: ArrayList<View>, direction: Int, focusableMode: Int) {
        // Forward (tab order) searches leave the recorded direction as it was, so only arrow
        // navigation decides whether gaining focus expands the menu.
        if (direction == FOCUS_FORWARD) {
            super.addFocusables(views, direction, focusableMode)
            return
        }
        
        lastFocusDirection = direction
        super.addFocusables(views, direction, focusableMode)
    }

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = VERTICAL
        isFocusable = true
        isFocusableInTouchMode = true
    }

    var state: MenuState = MenuState.Collapsed
        private set

    fun addProfileView(menu: NavMenuItem) {
        val avatarView = AvatarView(context)
        avatarView.id = profileId
        avatarView.avatarMenu = menu

        addView(avatarView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun addLogo(url: String) {
        val logoImageView = ImageView(context)
        logoImageView.id = logoId

        val finalUrl = url.toSized(320, 80)

        val loader = logoImageView.context.imageLoader
        val request = ImageRequest.Builder(logoImageView.context).data(finalUrl).target(logoImageView)
        // The request box is 160 by 40 through toPx with FIT scaling, so the whole logo stays
        // inside it.
        request.size(160.toPx(), 40.toPx())
        request.scale(Scale.FIT)
        loader.enqueue(request.build())

        // Matches the current state, since setMenu may add the logo while the menu is open.
        logoImageView.visibility = if (state == MenuState.Expanded) VISIBLE else GONE
        logoImageView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        logoImageView.setMargins2(0, 16.toPx(), 0, 0)
        logoImageView.setPadding(24.toPx(), 0, 24.toPx(), 0)

        addView(logoImageView)
    }

    override fun clearFocus() {
        // Collapses on every clear, even when already collapsed, so onStateChanged fires again.
        super.clearFocus()

        collapse()
    }

    fun collapse() {
        for (i in 0 until childCount) {
            val item = getChildAt(i)
            when (item) {
                is NavMenuItemView -> {
                    // Only the selected entry keeps its icon at full alpha, while every label
                    // slides out.
                    if (i != currentlySelectedIndex) {
                        item.dimIcon()
                    }

                    item.slideOutLabel()
                }
            }
        }

        hideLogo()
        collapseProfile()
        state = MenuState.Collapsed
        onStateChanged(state)
    }

    fun expand() {
        for (i in 0 until childCount) {
            val item = getChildAt(i)
            when (item) {
                is NavMenuItemView -> {
                    item.showLabel()
                }
            }
        }

        showLogo()
        expandProfile()
        state = MenuState.Expanded
        onStateChanged(state)
    }

    fun hasFocusedChild(): Boolean {
        for (i in 0 until childCount) {
            if (getChildAt(i).hasFocus()) {
                return true
            }
        }

        return false
    }

    /**
     * Left expands and right collapses before the normal search runs. Down from the last child
     * wraps to the first and up from the first wraps to the last, returning that child instead of
     * searching outside the menu.
     */
    override fun focusSearch(focused: View?, direction: Int): View? {
        when {
            direction == FOCUS_LEFT -> expand()
            direction == FOCUS_DOWN && focused == getChildAt(childCount - 1) -> {
                getChildAt(0)?.requestFocus()
                return getChildAt(0)
            }
            direction == FOCUS_UP && focused == getChildAt(0) -> {
                getChildAt(childCount - 1)?.requestFocus()
                return getChildAt(childCount - 1)
            }
            direction == FOCUS_RIGHT -> {
                collapse()
            }
        }

        return super.focusSearch(focused, direction)
    }

    fun hideLogo() = logo?.hide()

    fun collapseProfile() {
        profile?.hideLabels()
    }

    fun showLogo() = logo?.show()

    fun expandProfile() {
        profile?.showLabels()
    }

    fun updateItemStates() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            when {
                // The avatar highlight depends only on the focused index, so it is set again on
                // every pass whatever child i is.
                currentlyFocusedIndex == 0 -> {
                    profile?.select()
                }
                else -> {
                    profile?.deselect()
                }
            }
            when {
                // Checks run in order, so the selected entry keeps its indicator style even while
                // focused, and index 0 never gets it because it is the avatar. Example: with
                // selected 2 and focused 3, child 2 gets the indicator, child 3 the focus style
                // and the rest the plain one.
                i == currentlySelectedIndex && i != 0 -> {
                    (child as? NavMenuItemView)?.applyIndicatorSelectedStyle()
                }
                i == currentlyFocusedIndex -> {
                    (child as? NavMenuItemView)?.applySelectedStyle()
                }
                else -> {
                    (child as? NavMenuItemView)?.applyUnselectedStyle()
                }
            }
        }
    }

    private fun refreshSelection() {
        updateItemStates()
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)

        // A non-null rect means focus came here from another view, and only a leftward arrival
        // opens the menu. Losing focus collapses it unless a child still holds focus.
        if (gainFocus && lastFocusDirection == FOCUS_LEFT && previouslyFocusedRect != null) {
            expand()
        } else if (!gainFocus && !hasFocusedChild()) {
            collapse()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                when {
                    // While collapsed, up and down leave the menu to the right instead of moving
                    // through it, and go on to the screen (live TV zaps with them).
                    state == MenuState.Collapsed -> {
                        clearFocus()
                        focusSearch(FOCUS_RIGHT)?.requestFocus()
                        return false
                    }
                    // Stops before the logo when one exists, else at the last child. Example:
                    // profile, three entries and a logo give 5 children, so the index stops at 3.
                    currentlyFocusedIndex < childCount - (if (logo != null) 2 else 1) -> {
                        currentlyFocusedIndex += 1
                        return true
                    }
                    else -> {}
                }
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                when {
                    state == MenuState.Collapsed -> {
                        clearFocus()
                        focusSearch(FOCUS_RIGHT)?.requestFocus()
                        return false
                    }
                    // Stops at 0, the avatar. At either end the key falls through to
                    // super.onKeyDown.
                    currentlyFocusedIndex > 0 -> {
                        currentlyFocusedIndex -= 1
                        return true
                    }
                    else -> {}
                }
            }
            // Left opens the collapsed menu that holds the focus itself (given to it without a left
            // search, as when the screen that had the focus goes), which no left search reaches.
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (state == MenuState.Collapsed) expand()
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // Collapses whether or not the menu is open, and the key still goes on to
                // super.onKeyDown.
                collapse()
            }
            // Back is consumed, so it only collapses the open menu; the collapsed one passes it on
            // to the screen.
            KeyEvent.KEYCODE_BACK -> {
                if (state == MenuState.Collapsed) return false
                collapse()
                return true
            }
            KeyEvent.KEYCODE_ENTER, 
            KeyEvent.KEYCODE_DPAD_CENTER -> {
                when {
                    // The collapsed menu passes it on to the screen (live TV opens its guide).
                    state == MenuState.Collapsed -> return false
                    currentlyFocusedIndex == 0 -> {
                        onAvatarClickListener?.invoke()
                    }
                    else -> {
                        // Selecting moves the indicator to the focused entry. performClick reaches
                        // the entry's listener set in setMenu, which collapses the menu and calls
                        // onItemClickListener.
                        currentlySelectedIndex = currentlyFocusedIndex
                        (getChildAt(currentlySelectedIndex) as? NavMenuItemView)?.performClick()
                    }
                }
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Rebuilds every child in the order the indices expect: first the avatar for the first PROFILE
     * item, then each item that is neither PROFILE nor LOGO, then the first LOGO item as the logo.
     */
    fun setMenu(menu: List<NavMenuItem>) {
        removeAllViews()

        val profileItem = menu.firstOrNull { it.type == NavItemType.PROFILE }
        if (profileItem != null) {
            addProfileView(profileItem)
        }

        menu.forEachIndexed { i, item ->
            when {
                item.type == NavItemType.LOGO -> {}
                item.type == NavItemType.PROFILE -> {}
                else -> {
                    if (item.isSelected) {
                        // childCount before this entry is added is the index it will get. Example:
                        // with an avatar at 0, a selected second entry sees childCount 2, so both
                        // indices become 2. If several items are selected, the last one wins.
                        currentlySelectedIndex = childCount
                        currentlyFocusedIndex = childCount
                    }
                    NavMenuItemView(context).apply {
                        setNavMenu(item)
                        onItemClickListener = { menuItem ->
                            collapse()
                            this@LeftMenu.onItemClickListener?.invoke(menuItem)
                        }
                        // As wide as its label: a full-width entry leaves the open menu as wide as the logo.
                        this@LeftMenu.addView(this.view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                    }
                }
            }
        }

        val logoItem = menu.firstOrNull { it.type == NavItemType.LOGO }
        if (logoItem != null) {
            addLogo(logoItem.icon)
        }
    }
}
