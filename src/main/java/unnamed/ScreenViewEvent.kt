/*
 * Reports a left-menu item's name as the viewed content's name.
 */
package unnamed

import com.lorbetor.analytics.base.ContentViewEvent

class ScreenViewEvent(private val leftMenuItem: LeftMenuItem) : ContentViewEvent {
  override val viewName: String
    get() = leftMenuItem.name
}
