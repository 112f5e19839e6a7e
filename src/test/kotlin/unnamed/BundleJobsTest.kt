package unnamed

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorbetor.AppHost
import com.lorbetor.StartedAppTest
import com.lorbetor.features.MainActivity
import com.lorbetor.features.home.HomeFragment
import com.lorbetor.watch.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * H1-H11 as a signed-in viewer reaches them: MainActivity against the backend stand-in, the left
 * menu's "Your Bundle" entry, the cards, buttons and dialogs of the bundle and my-subscriptions
 * screens. Each test leaves the viewer's services as it found them (Reelhouse only).
 */
@RunWith(RobolectricTestRunner::class)
class BundleJobsTest : StartedAppTest() {
    private lateinit var activity: MainActivity

    @Before
    fun openTheBundle() {
        activity = AppHost.startSignedIn()
        AppHost.menu(activity, "Your Bundle")
    }

    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.main_container)!!

    /** Lets the delayed focus requests and the lists' layout frames come. */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Suppress("UNCHECKED_CAST")
    private fun <T> items(list: Int): List<T> =
        (activity.findViewById<RecyclerView>(list)!!.adapter as ListAdapter<T, *>).currentList

    private fun slugs(list: Int) = items<Subscription>(list).map { it.slug }

    /** Clicks the card of a list that shows the service [slug] (the cards show only its logo). */
    private fun clickCard(list: Int, slug: String) {
        val position = slugs(list).indexOf(slug)
        activity.findViewById<RecyclerView>(list)!!.scrollToPosition(position)
        frames()
        activity.findViewById<RecyclerView>(list)!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppHost.settle(activity)
    }

    private inline fun <reified T : DialogFragment> dialog(): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().single { it.dialog?.isShowing == true }

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && !view.text.isNullOrBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    private fun DialogFragment.texts() = texts(dialog!!.window!!.decorView)

    private fun DialogFragment.click(text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(dialog!!.window!!.decorView)!!.performClick()
        AppHost.settle(this@BundleJobsTest.activity)
    }

    /** The texts on screen, the dialogs' included, without the focus mark. */
    private fun shown() = AppHost.texts(activity).map { it.removePrefix("> ") } + activity.supportFragmentManager.fragments
        .filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }.flatMap { it.texts() }

    /** A tab takes its click on the tab's own view, which has no click listener of its own. */
    private fun tapTab(text: String) {
        var view: View = activity.window.decorView.findViewsWithText(text).single { it.isShown && (it as TextView).text.toString() == text }
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        AppHost.settle(activity)
    }

    private fun View.findViewsWithText(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

    @Test
    fun theMenusBundleListsMyServicesAndTheOnesToAddWhereMoreIsTheValuePacksOffer() {
        assertTrue(screen() is BundleSubscriptionsFragment)
        assertEquals(listOf("reelhouse"), slugs(R.id.rv_bundled))
        assertEquals(listOf("brightside", "hallmark-movies-now", "value"), slugs(R.id.rv_add_to_bundle))

        clickCard(R.id.rv_add_to_bundle, "value")
        assertTrue(shown().toString(), shown().containsAll(listOf("Value Pack", "$4.99/month", "Confirm payment")))
    }

    @Test
    fun aServiceAddedShowsInTheBundleAndRemovedGoesBack() {
        clickCard(R.id.rv_add_to_bundle, "brightside")
        dialog<SubscriptionDialog>().run {
            assertTrue(texts().toString(), texts().containsAll(listOf("Brightside", "Feel-good films and reality TV.")))
            click("Add to bundle")
        }
        assertEquals(listOf("reelhouse", "brightside"), slugs(R.id.rv_bundled))
        assertEquals(listOf("hallmark-movies-now", "value"), slugs(R.id.rv_add_to_bundle))

        clickCard(R.id.rv_bundled, "brightside")
        dialog<SubscriptionDialog>().click("Remove from bundle")
        assertEquals(listOf("reelhouse"), slugs(R.id.rv_bundled))
        assertEquals(listOf("brightside", "hallmark-movies-now", "value"), slugs(R.id.rv_add_to_bundle))
    }

    private fun openServicePage() {
        clickCard(R.id.rv_bundled, "reelhouse")
        dialog<SubscriptionDialog>().click("Continue")
    }

    private fun tab(shows: Boolean) = screen().childFragmentManager.fragments.filterIsInstance<ContentListFragment>()
        .single { it.requireArguments().getBoolean("tv-shows") == shows }
        .view!!.findViewById<RecyclerView>(R.id.rv_content)!!.adapter as ContentListAdapter

    @Test
    fun aServicesPageListsItsShowsAndMoviesAndTakesItOutOfTheBundle() {
        openServicePage()
        assertTrue(screen() is SubscriptionBundleFragment)
        assertTrue(shown().toString(), shown().containsAll(listOf("Reelhouse", "4.5", "TV Shows", "Movies", "Remove from bundle")))
        assertEquals(listOf("Harbor Lights"), tab(shows = true).currentList.map { it.name })

        tapTab("Movies")
        assertEquals(listOf("The Long Harbor", "Night Train West"), tab(shows = false).currentList.map { it.name }.take(2))

        AppHost.click(activity, "Remove from bundle")
        assertTrue(shown().toString(), "Add to bundle" in shown())
        frames()
        AppHost.click(activity, "Add to bundle")
        assertTrue(shown().toString(), "Remove from bundle" in shown())
    }

    @Test
    fun createAccountShowsTheServiceAndTheCodeOfItsSignUpPage() {
        openServicePage()
        AppHost.click(activity, "Create account")

        val dialog = dialog<SubscriptionDialogFragment>()
        assertEquals(listOf("Reelhouse"), dialog.texts())
        assertTrue((dialog.binding.qrCode.drawable as BitmapDrawable).bitmap.width > 0)
    }

    private fun openMySubscriptions() {
        AppHost.click(activity, "My subscriptions")
        frames()
    }

    @Test
    fun mySubscriptionsListEveryServiceTheSubscribedOnesFirst() {
        openMySubscriptions()

        assertTrue(screen() is MySubscriptionsFragment)
        assertEquals(listOf("reelhouse", "brightside", "hallmark-movies-now", "value"), slugs(R.id.rv_my_subscription))
        assertTrue(shown().toString(), shown().containsAll(listOf("Reelhouse", "Brightside", "Heartland Movies Now")))
    }

    @Test
    fun moreInfoSubscribesAndUnsubscribesAndTheValuePackInTheBundlePlaysItsNetwork() {
        openMySubscriptions()
        clickCard(R.id.rv_my_subscription, "value")
        assertTrue(screen() is SubscriptionDetailsFragment)
        AppHost.click(activity, "Subscribe")

        assertTrue(screen() is MySubscriptionsFragment)
        assertEquals(listOf("reelhouse", "value"), items<Subscription>(R.id.rv_my_subscription).filter { it.subscribed }.map { it.slug }.sorted())

        // The bundle, opened again, holds the value pack, which plays its network.
        AppHost.click(activity, "Community", menu = true)
        AppHost.click(activity, "Your Bundle", menu = true)
        clickCard(R.id.rv_bundled, "value")
        dialog<SubscriptionDialog>().click("Play")
        assertTrue(screen() is HomeFragment)

        AppHost.click(activity, "Your Bundle", menu = true)
        openMySubscriptions()
        clickCard(R.id.rv_my_subscription, "value")
        AppHost.click(activity, "Unsubscribe")
        assertEquals(listOf("reelhouse"), items<Subscription>(R.id.rv_my_subscription).filter { it.subscribed }.map { it.slug })
    }

    @Test
    fun subscribingToHallmarkMoviesNowShowsItsDialogInstead() {
        openMySubscriptions()
        clickCard(R.id.rv_my_subscription, "hallmark-movies-now")
        AppHost.click(activity, "Subscribe")

        val dialog = dialog<HallmarkDialog>()
        assertTrue(dialog.texts().toString(), "Close" in dialog.texts())
        dialog.click("Close")
        assertFalse(dialog.isAdded)
        assertTrue(screen() is SubscriptionDetailsFragment)
    }

    @Test
    fun theDescriptionOpensInFull() {
        openMySubscriptions()
        clickCard(R.id.rv_my_subscription, "brightside")
        AppHost.click(activity, "Feel-good films and reality TV.")

        assertEquals(listOf("Brightside", "Feel-good films and reality TV."), dialog<LogoHeaderFragment>().texts())
    }

    private fun openCatalogue() {
        openMySubscriptions()
        clickCard(R.id.rv_my_subscription, "reelhouse")
        AppHost.click(activity, "More info")
        frames()
    }

    @Test
    fun theCatalogueShowsTheServicesShowsAndMoviesAndItsButtonTakesItOut() {
        openCatalogue()
        assertTrue(screen() is SubscriptionDetailFragment)
        assertTrue(shown().toString(), shown().containsAll(listOf("Reelhouse", "Harbor Lights", "The Long Harbor")))
        assertEquals(listOf("The Long Harbor", "Night Train West", "view_more"), items<ContentItem>(R.id.rv_movies).map { it.name.ifEmpty { it.viewMoreType } }.let { it.take(2) + it.last() })

        AppHost.click(activity, "Unsubscribe")
        assertTrue(shown().toString(), "Subscribe" in shown())
        AppHost.click(activity, "Subscribe")
        assertTrue(shown().toString(), "Unsubscribe" in shown())
    }

    @Test
    fun viewAllListsTheServicesMoviesAndTurnsToItsShows() {
        openCatalogue()
        val movies = activity.findViewById<RecyclerView>(R.id.rv_movies)!!
        movies.scrollToPosition(movies.adapter!!.itemCount - 1)
        frames()
        AppHost.click(activity, "View all")

        assertTrue(screen() is SubscriptionFragment)
        assertEquals(listOf("The Long Harbor", "Night Train West"), items<ContentItem>(R.id.rv_my_subscription_movies).map { it.name }.take(2))
        assertTrue(activity.findViewById<View>(R.id.rv_my_subscription_movies)!!.isShown)
        // Down into the grid brings the next page of 15.
        assertEquals(15, items<ContentItem>(R.id.rv_my_subscription_movies).size)
        AppHost.keys(activity, "DOWN", "DOWN")
        assertEquals("Pale Junction", items<ContentItem>(R.id.rv_my_subscription_movies).last().name)

        AppHost.click(activity, "TV Shows")
        assertEquals(listOf("Harbor Lights"), items<ContentItem>(R.id.rv_my_subscription_tv_shows).map { it.name })
        assertTrue(activity.findViewById<View>(R.id.rv_my_subscription_tv_shows)!!.isShown)
    }

    @Test
    fun theCataloguesDescriptionOpensTheNetworkCard() {
        openCatalogue()
        AppHost.click(activity, "Independent films and series.")

        assertTrue(screen() is NetworkCardFragment)
        assertTrue(shown().toString(), shown().containsAll(listOf("Reelhouse", "Independent films and series.")))
    }
}
