/*
 * Analytics content-view event named "search" that keeps the inherited parameters.
 */
package unnamed

import com.lorbetor.analytics.base.ContentViewEvent

class SearchContentViewEvent : ContentViewEvent {

    override val viewName: String
        get() = "search"

    override val parameters: Map<String, Any?>
        get() = super.parameters
}
