package com.lorbetor.features.contentDetail

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.leanback.widget.HorizontalGridView

/*
    For wrapped height horizontalGridView ( without rowHeight specified )
    "wrap_content", forces the trick : setting "rowHeight" to -2, which is the constant
    "WRAP_CONTENT"
 */
class WrappedHorizontalGridView : HorizontalGridView {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        // Runs after super has read the XML attributes, so any rowHeight set in XML is overridden.
        setRowHeight(WRAP_CONTENT)
    }
}
