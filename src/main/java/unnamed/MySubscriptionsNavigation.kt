/*
 * Opens the subscriptions screen by having the Navigator place a new MySubscriptionsFragment in
 * main_container on each execute().
 */
package unnamed

import com.lorbetor.features.mySubscriptions.navigation.DisplayMySubscriptionsFragment
import com.lorbetor.navigation.base.Navigator
import com.lorbetor.watch.R

class MySubscriptionsNavigation(private val navigator: Navigator) : DisplayMySubscriptionsFragment {
    override fun execute() {
        navigator.go(R.id.main_container, MySubscriptionsFragment())
    }
}
