/*
 * Leanback horizontal grid for search content whose rows size to their content, and whose focus
 * search sends upward moves off a popular-search item to the activity's search text field instead.
 */
package com.lorbetor.features.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.leanback.widget.HorizontalGridView
import com.lorbetor.features.MainActivity
import com.lorbetor.watch.R
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

class SearchContentHorizontalGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : HorizontalGridView(context, attrs, defStyle) {

    init {
        setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The default next focus is computed first and only inspected; in any other case the default
     * search result is returned.
     */
    override fun focusSearch(focused: View?, direction: Int): View? {
        val nextFocus = super.focusSearch(focused, direction)
        return when {
            // Moving up from the popular searches hands focus back to the search field
            (direction == View.FOCUS_UP && nextFocus?.id == R.id.popular_search_item) -> {
                // The Hilt-wrapped view context reaches the activity through its base context; if
                // either cast fails, returning null leaves focus unchanged.
                val navHost = context as? FragmentContextWrapper ?: return null
                val activity = navHost.baseContext as? MainActivity ?: return null
                activity.currentFocus?.clearFocus()
                activity.findViewById<EditText>(R.id.etSearchText)
            }

            else -> super.focusSearch(focused, direction)
        }
    }
}
