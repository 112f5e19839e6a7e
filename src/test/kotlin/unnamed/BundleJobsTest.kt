package unnamed

import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorbetor.AppHost
import com.lorbetor.onScreen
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The bundle's screens as a signed-in viewer reaches them: MainActivity against the backend stand-in, the left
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

    /** By keys: UP or DOWN to the row [list], LEFT or RIGHT to the card of [slug] (the cards show only its logo), CENTER. */
    private fun openCard(list: Int, slug: String) {
        val row = activity.findViewById<RecyclerView>(list)!!
        val to = slugs(list).indexOf(slug)
        fun at() = focus()?.let { row.findContainingViewHolder(it) }?.bindingAdapterPosition
        fun y(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
        repeat(3) { if (at() == null) AppHost.keys(activity, if (y(focus()!!) < y(row)) "DOWN" else "UP") }
        repeat(4) { at()?.let { if (it != to) AppHost.keys(activity, if (it < to) "RIGHT" else "LEFT") } }
        assertEquals(to, at())
        AppHost.keys(activity, "CENTER")
    }

    /** The focused view of the top window, a shown dialog's or the activity's, and its first text. */
    private fun focus() = (ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window ?: activity.window).decorView.findFocus()
    private fun focused() = focus()?.let { texts(it).firstOrNull() }

    /** Presses [key] until the focus is on what shows [text], then CENTER. */
    private fun pressOn(text: String, key: String = "DOWN", times: Int = 6) {
        repeat(times) { if (focused() != text) AppHost.keys(activity, key) }
        assertEquals(AppHost.texts(activity).toString(), text, focused())
        AppHost.keys(activity, "CENTER")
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

    /** The texts on screen, the dialogs' included, without the focus mark. */
    private fun shown() = AppHost.texts(activity).map { it.removePrefix("> ") } + activity.supportFragmentManager.fragments
        .filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }.flatMap { it.texts() }

    @Test
    fun theMenusBundleListsMyServicesAndTheOnesToAddWhereMoreIsTheValuePacksOffer() {
        assertTrue(screen() is BundleSubscriptionsFragment)
        assertEquals(listOf("reelhouse"), slugs(R.id.rv_bundled))
        assertEquals(listOf("brightside", "hallmark-movies-now", "value"), slugs(R.id.rv_add_to_bundle))

        openCard(R.id.rv_add_to_bundle, "value")
        assertTrue(shown().toString(), shown().containsAll(listOf("Value Pack", "$4.99/month", "Confirm payment")))
    }

    @Test
    fun aServiceAddedShowsInTheBundleAndRemovedGoesBack() {
        openCard(R.id.rv_add_to_bundle, "brightside")
        dialog<SubscriptionDialog>().run { assertTrue(texts().toString(), texts().containsAll(listOf("Brightside", "Feel-good films and reality TV."))) }
        pressOn("Add to bundle")
        assertEquals(listOf("reelhouse", "brightside"), slugs(R.id.rv_bundled))
        assertEquals(listOf("hallmark-movies-now", "value"), slugs(R.id.rv_add_to_bundle))

        openCard(R.id.rv_bundled, "brightside")
        pressOn("Remove from bundle")
        assertEquals(listOf("reelhouse"), slugs(R.id.rv_bundled))
        assertEquals(listOf("brightside", "hallmark-movies-now", "value"), slugs(R.id.rv_add_to_bundle))
    }

    @Test
    fun heartlandMoviesNowsCardShowsTheCodeOfItsPage() {
        openCard(R.id.rv_add_to_bundle, "hallmark-movies-now")
        val dialog = dialog<SubscriptionDialog>()
        assertTrue(dialog.texts().toString(), dialog.texts().containsAll(listOf("Heartland Movies Now", "Add to bundle")))
        assertTrue((dialog.binding.qrCode.drawable as BitmapDrawable).bitmap.width > 0)
    }

    /** DOWN, CENTER from My subscriptions opens Reelhouse's dialog, Continue its page. */
    private fun openServicePage() {
        repeat(3) { if (focused() != "My subscriptions") AppHost.keys(activity, "UP") }
        AppHost.keys(activity, "DOWN", "CENTER")
        pressOn("Continue")
    }

    private fun grid(shows: Boolean) = screen().childFragmentManager.fragments.filterIsInstance<ContentListFragment>()
        .single { it.requireArguments().getBoolean("tv-shows") == shows }
        .view!!.findViewById<RecyclerView>(R.id.rv_content)!!

    private fun tab(shows: Boolean) = grid(shows).adapter as ContentListAdapter

    @Test
    fun aServicesPageListsItsShowsAndMoviesAndTakesItOutOfTheBundle() {
        openServicePage()
        assertTrue(screen() is SubscriptionBundleFragment)
        assertTrue(shown().toString(), shown().containsAll(listOf("Reelhouse", "4.5", "TV Shows", "Movies", "Remove from bundle")))
        assertEquals(listOf("Harbor Lights"), tab(shows = true).currentList.map { it.name })

        // RIGHT from Create account to the tabs, DOWN reaches Harbor Lights' card, which shows its art, nothing over it; CENTER opens it.
        repeat(2) { if (focused() != "Create account") AppHost.keys(activity, "RIGHT") }
        AppHost.keys(activity, "RIGHT", "DOWN")
        val card = focus()!!
        assertEquals(0, grid(shows = true).findContainingViewHolder(card)?.bindingAdapterPosition)
        assertTrue(card.width > 0 && card.findViewById<ImageView>(R.id.cover)?.drawable != null)
        assertEquals(listOf(grid(shows = true)), (grid(shows = true).parent as ViewGroup).children.filter { it.isShown }.toList())
        AppHost.keys(activity, "CENTER")
        assertTrue(screen() is ContentDetailFragment)
        assertTrue(shown().toString(), "Harbor Lights" in shown())

        // Back on the page, its stars only show the rating: they take neither the focus nor LEFT.
        AppHost.keys(activity, "BACK", "UP", "LEFT")
        val stars = activity.findViewById<RatingBar>(R.id.rating_bar)!!
        assertFalse(stars.isFocused)
        assertEquals(4.5f, stars.rating)

        pressOn("TV Shows")
        pressOn("Movies", "RIGHT")
        assertEquals(listOf("The Long Harbor", "Night Train West"), tab(shows = false).currentList.map { it.name }.take(2))
        // DOWN from the Movies tab reaches a card of its grid (the one below the tab); CENTER opens it.
        AppHost.keys(activity, "DOWN")
        val movie = tab(shows = false).currentList[grid(shows = false).findContainingViewHolder(focus()!!)!!.bindingAdapterPosition]
        AppHost.keys(activity, "CENTER")
        assertTrue(shown().toString(), screen() is ContentDetailFragment && movie.name in shown())
        AppHost.keys(activity, "BACK", "UP")

        AppHost.keys(activity, "UP")
        pressOn("Remove from bundle", "LEFT")
        assertTrue(shown().toString(), "Add to bundle" in shown())
        frames()
        pressOn("Add to bundle", "UP")
        assertTrue(shown().toString(), "Remove from bundle" in shown())
    }

    /** On a TV's screen the page opens with its bundle button focused; RIGHT goes to Create account. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    fun createAccountShowsTheServiceAndTheCodeOfItsSignUpPage() {
        openServicePage()
        assertEquals("Remove from bundle", focused())
        pressOn("Create account", "RIGHT", times = 1)

        val dialog = dialog<SubscriptionDialogFragment>()
        assertEquals(listOf("Reelhouse"), dialog.texts())
        assertTrue((dialog.binding.qrCode.drawable as BitmapDrawable).bitmap.width > 0)
    }

    private fun openMySubscriptions() {
        pressOn("My subscriptions", "UP")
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
        openCard(R.id.rv_my_subscription, "value")
        assertTrue(screen() is SubscriptionDetailsFragment)
        pressOn("Subscribe")

        assertTrue(screen() is MySubscriptionsFragment)
        assertEquals(listOf("reelhouse", "value"), items<Subscription>(R.id.rv_my_subscription).filter { it.subscribed }.map { it.slug }.sorted())

        // The bundle, opened again, holds the value pack, which plays its network.
        AppHost.keys(activity, "BACK", "BACK")
        assertTrue(screen() is HomeFragment)
        AppHost.menu(activity, "Your Bundle")
        openCard(R.id.rv_bundled, "value")
        pressOn("Play")
        assertTrue(screen() is HomeFragment)

        AppHost.menu(activity, "Your Bundle")
        openMySubscriptions()
        openCard(R.id.rv_my_subscription, "value")
        pressOn("Unsubscribe")
        assertEquals(listOf("reelhouse"), items<Subscription>(R.id.rv_my_subscription).filter { it.subscribed }.map { it.slug })
    }

    @Test
    fun subscribingToHallmarkMoviesNowShowsItsDialogInstead() {
        openMySubscriptions()
        openCard(R.id.rv_my_subscription, "hallmark-movies-now")
        pressOn("Subscribe")

        val dialog = dialog<HallmarkDialog>()
        assertTrue(dialog.texts().toString(), "Close" in dialog.texts())
        pressOn("Close")
        assertFalse(dialog.isAdded)
        assertTrue(screen() is SubscriptionDetailsFragment)

        // Without a more-info page its button reads Open and views the service's own site.
        pressOn("Open", "UP")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://heartland.example/", opened?.action to opened?.dataString)
    }

    @Test
    fun theDescriptionOpensInFull() {
        openMySubscriptions()
        openCard(R.id.rv_my_subscription, "brightside")
        pressOn("Feel-good films and reality TV.", "UP")

        assertEquals(listOf("Brightside", "Feel-good films and reality TV."), dialog<LogoHeaderFragment>().texts())
    }

    private fun openCatalogue() {
        openMySubscriptions()
        openCard(R.id.rv_my_subscription, "reelhouse")
        pressOn("More info")
        frames()
    }

    @Test
    fun theCatalogueShowsTheServicesShowsAndMoviesAndItsButtonTakesItOut() {
        openCatalogue()
        assertTrue(screen() is SubscriptionDetailFragment)
        assertTrue(shown().toString(), shown().containsAll(listOf("Reelhouse", "Harbor Lights", "The Long Harbor")))
        assertEquals(listOf("The Long Harbor", "Night Train West", "view_more"), items<ContentItem>(R.id.rv_movies).map { it.name.ifEmpty { it.viewMoreType } }.let { it.take(2) + it.last() })

        pressOn("Unsubscribe")
        assertTrue(shown().toString(), "Subscribe" in shown())
        pressOn("Subscribe")
        assertTrue(shown().toString(), "Unsubscribe" in shown())
    }

    @Test
    fun anUnsubscribeTheBackendDoesNotTakeShowsTheErrorAndKeepsTheService() {
        openCatalogue()
        val port = server.port()
        server.stop()
        try {
            pressOn("Unsubscribe")
            frames()
            assertTrue(shown().toString(), shown().containsAll(listOf("Something went wrong. Please try again.", "Unsubscribe", "Reelhouse")))
        } finally {
            server = AppHost.startBackend(port)
        }
    }

    /** The focused title card: its cover fills it, its badge is in it and clear of its title [name], shown whole. */
    private fun assertTitleCard(name: String) {
        val card = focus()!!
        fun rect(id: Int) = card.findViewById<View>(id)!!.onScreen()
        val title = card.findViewById<TextView>(R.id.title)!!
        assertEquals(name, title.text.toString())
        assertTrue(card.findViewById<ImageView>(R.id.iv_cover)!!.drawable != null && title.layout.height <= title.height)
        assertEquals(rect(R.id.card), rect(R.id.iv_cover))
        assertTrue("${rect(R.id.iv_icon)} ${rect(R.id.title)}", rect(R.id.card).contains(rect(R.id.iv_icon)) &&
            rect(R.id.card).contains(rect(R.id.title)) && !Rect.intersects(rect(R.id.iv_icon), rect(R.id.title)))
    }

    /** On a TV's screen, where View all's six columns of cards fit. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    fun viewAllListsTheServicesMoviesAndTurnsToItsShows() {
        openCatalogue()
        // RIGHT goes card by card along the Movies row to View all, its last card.
        AppHost.keys(activity, "DOWN", "DOWN")
        val row = activity.findViewById<RecyclerView>(R.id.rv_movies)!!
        for (at in 0 until row.adapter!!.itemCount) {
            if (at > 0) AppHost.keys(activity, "RIGHT")
            assertEquals(at, row.findContainingViewHolder(focus()!!)?.bindingAdapterPosition)
            if (at == 0) assertTitleCard("The Long Harbor")
        }
        pressOn("View all", times = 0)

        assertTrue(screen() is SubscriptionFragment)
        assertEquals(listOf("The Long Harbor", "Night Train West"), items<ContentItem>(R.id.rv_my_subscription_movies).map { it.name }.take(2))
        assertTrue(activity.findViewById<View>(R.id.rv_my_subscription_movies)!!.isShown)
        // It opens on TV Shows; DOWN goes one row of six at a time down the grid and brings the next page of 15; UP, UP goes back.
        val grid = activity.findViewById<RecyclerView>(R.id.rv_my_subscription_movies)!!
        fun at() = grid.findContainingViewHolder(focus()!!)?.bindingAdapterPosition
        assertEquals("TV Shows", focused())
        assertEquals(15, items<ContentItem>(R.id.rv_my_subscription_movies).size)
        AppHost.keys(activity, "DOWN")
        assertEquals(0, at())
        assertTitleCard("")
        AppHost.keys(activity, "DOWN")
        assertEquals(6, at())
        assertEquals("Pale Junction", items<ContentItem>(R.id.rv_my_subscription_movies).last().name)
        AppHost.keys(activity, "UP", "UP")
        assertEquals("TV Shows", focused())

        pressOn("TV Shows", "UP")
        assertEquals(listOf("Harbor Lights"), items<ContentItem>(R.id.rv_my_subscription_tv_shows).map { it.name })
        assertTrue(activity.findViewById<View>(R.id.rv_my_subscription_tv_shows)!!.isShown)
    }

    @Test
    fun theCataloguesDescriptionOpensTheNetworkCard() {
        openCatalogue()
        pressOn("Independent films and series.", "UP")

        assertTrue(screen() is NetworkCardFragment)
        assertTrue(shown().toString(), shown().containsAll(listOf("Reelhouse", "Independent films and series.")))
        // The card has no control: the collapsed menu holds the focus, and passes BACK on.
        AppHost.keys(activity, "BACK")
        assertTrue(screen() is SubscriptionDetailFragment)
    }
}
