package unnamed

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.lorbetor.features.youbundle.details.navigation.CreateAccountDialogCommand
import com.lorbetor.features.youbundle.details.navigation.DisplayYouBundleCreateAccountDialog
import com.lorbetor.watch.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** H4: a service's create-account dialog, opened by its command, shows the service and its code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateAccountDialogJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun showsTheServicesNameAndTheCodeOfItsSignUpPage() {
        val subscriptions = SubscriptionsUseCase(
            SubscriptionRepositoryImpl(backend.api(), backend.appInfo, SubscriptionsLocalDataSourceImpl())
        )
        val service = runBlocking { subscriptions.getSubscriptions().getOrThrow().first { it.slug == "brightside" } }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()

        CreateAccountDialogCommand(NavigatorImpl(activity)).execute(DisplayYouBundleCreateAccountDialog.Args(service))
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SubscriptionDialogFragment>().single()
        assertEquals("Brightside", dialog.binding.name.text.toString())
        assertTrue((dialog.binding.qrCode.drawable as BitmapDrawable).bitmap.width > 0)
    }
}
