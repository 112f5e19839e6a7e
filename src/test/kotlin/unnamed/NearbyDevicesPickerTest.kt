package unnamed

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorbetor.features.freecasthome.navigation.DisplayNearbyDevicesDialog
import com.lorbetor.features.freecasthome.navigation.NearbyDevicesDialogNavigator
import com.lorbetor.watch.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * C18: when the guide's scan finds several tuners, the picker lists them, marks the one in use,
 * and hands the chosen one back to the guide.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NearbyDevicesPickerTest {

    @Test
    fun picksOneOfSeveralTuners() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val inUse = DeviceInfo(id = "1050A2B3", name = "Living room tuner", type = DeviceType.HDHOMERUN, isMyDevice = true)
        val other = DeviceInfo(id = "2071C4D5", name = "Den tuner", type = DeviceType.TOLKA)
        var chosen: DeviceInfo? = null

        NearbyDevicesDialogNavigator(NavigatorImpl(activity))
            .execute(DisplayNearbyDevicesDialog.Args(listOf(inUse, other)) { chosen = it })
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DevicePickerDialog>().single()
        val list: RecyclerView = dialog.binding.devices
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 600)
        assertEquals(2, list.adapter?.itemCount)
        val first = ItemDeviceBinding.bind(list.getChildAt(0))
        val second = ItemDeviceBinding.bind(list.getChildAt(1))
        assertEquals("Living room tuner", first.nameText.text.toString())
        assertEquals(View.VISIBLE, first.ivChecked.visibility)
        assertTrue(second.ivChecked.visibility != View.VISIBLE)

        second.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(other, chosen)
        assertTrue(activity.supportFragmentManager.fragments.none { it is DevicePickerDialog })
    }
}
