package unnamed

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.lorbetor.features.mySubscriptions.navigation.DisplayMySubscriptionMoreInfoDetailsDialog
import com.lorbetor.features.mySubscriptions.navigation.MySubscriptionMoreInfoDetailsDialogCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** H7 and H8: the dialog for hallmark-movies-now and a service's full description. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MySubscriptionDialogsTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val navigator = NavigatorImpl(activity)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun hallmarkDialogShowsAndCloses() {
        HallmarkNavigation(navigator).execute()
        idle()

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<HallmarkDialog>().single()
        dialog.binding.btnClose.performClick()
        idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun fullDescriptionShowsTheServicesNameAndText() {
        MySubscriptionMoreInfoDetailsDialogCommand(navigator).execute(
            DisplayMySubscriptionMoreInfoDetailsDialog.Args(
                imageUrl = "",
                descriptionText = "Classic films every night.",
                titleText = "Movie Vault"
            )
        )
        idle()

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<LogoHeaderFragment>().single()
        assertEquals("Movie Vault", dialog.binding.title.text.toString())
        assertEquals("Classic films every night.", dialog.binding.description.text.toString())
    }
}
