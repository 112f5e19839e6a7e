/*
 * Showing the Hallmark notice hands a fresh HallmarkDialog to the navigator, without any container
 * ID.
 */
package unnamed

import com.lorbetor.features.mySubscriptions.navigation.DisplayHallmarkDialog
import com.lorbetor.navigation.base.Navigator

class HallmarkNavigation(private val navigator: Navigator) : DisplayHallmarkDialog {
    override fun execute() {
        navigator.go(HallmarkDialog.newInstance())
    }
}
