package com.lorbetor

import android.app.Application
import com.lorbetor.watch.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resource table that aapt makes holds the app's resources and those its libraries read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceTableTest {
    @Test
    fun appAndLibraryResourcesResolve() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Lorbetor TV", context.getString(R.string.app_name))
        assertTrue(context.resources.getDimensionPixelSize(androidx.leanback.R.dimen.lb_browse_padding_start) > 0)
        assertEquals("Live", context.getString(unnamed.StringResources.label_live))
        assertTrue(context.obtainStyledAttributes(R.style.AppTheme, intArrayOf(androidx.appcompat.R.attr.colorPrimary)).hasValue(0))
        // androidx.core inflates colour lists itself and reads the platform's lStar from R.
        val theme = context.resources.newTheme().apply { applyStyle(R.style.AppTheme, true) }
        assertTrue(androidx.core.content.res.ColorStateListInflaterCompat.createFromXml(context.resources, context.resources.getXml(androidx.appcompat.R.color.abc_tint_default), theme).isStateful)
    }
}
