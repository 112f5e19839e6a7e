package unnamed

import com.lorbetor.navigation.base.Navigator
import com.lorbetor.navigation.base.PopFragment

/**
 * Goes back one entry of the navigator's back stack.
 */
class PopNavigation(private val navigator: Navigator) : PopFragment {
    override fun execute() {
        navigator.back()
    }
}
