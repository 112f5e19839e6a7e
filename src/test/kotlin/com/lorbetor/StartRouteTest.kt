package com.lorbetor

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lorbetor.features.MainActivity
import com.lorbetor.watch.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start: TVApplication, then MainActivity against the backend stand-in;
 * the splash first, then the sign-in landing page when signed out, or live TV (its left menu
 * loaded with the account's items and hidden) when signed in.
 */
@RunWith(RobolectricTestRunner::class)
class StartRouteTest : StartedAppTest() {
    /** Starts MainActivity and records, in order, the screens shown in its main container. */
    private fun start(): Pair<MainActivity, List<String>> {
        AppHost.composeFramesAgain()
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val shown = mutableListOf<String>()
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                if (f.id == R.id.main_container) shown += f.javaClass.simpleName
            }
        }, true)
        val activity = controller.setup().get()
        AppHost.settle(activity)
        return activity to shown
    }

    @Test
    fun signedInStartShowsTheSplashThenLiveTvWithTheAccountsMenu() {
        AppHost.signIn()
        val (activity, shown) = start()

        assertEquals("SplashFragment", shown.first())
        assertEquals("HomeFragment", shown.last())
        assertTrue(AppHost.texts(activity).toString(), "Guide" in AppHost.texts(activity))
        // Live TV shows the left menu beside it; it holds the account's name and the backend's items.
        val menu = activity.findViewById<ViewGroup>(R.id.nav_menu)!!
        assertEquals(View.VISIBLE, menu.visibility)
        val items = menu.allViews.filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue(items.toString(), items.containsAll(listOf("Robin V.", "Live TV", "Movies")))
    }

    @Test
    fun signedOutStartShowsTheSplashThenTheSignInPageWithItsButtons() {
        val (activity, shown) = start()

        assertEquals("SplashFragment", shown.first())
        assertEquals("SignInHomePageFragment", shown.last())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.sign_in)!!.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.get_help)!!.visibility)
        assertTrue(activity.findViewById<View>(R.id.sign_in)!!.isFocused)
    }
}
