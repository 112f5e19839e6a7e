package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * I1: the settings menu is titled with the left menu's account entry and lists its entries; the
 * entry clicked stays selected until the screen pauses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsJobTest {
    private val app = AccountWiring().apply { signIn() }

    @After
    fun tearDown() = app.stop()

    @Test
    fun titledByTheMenuAndKeepsTheClickedEntry() {
        runBlocking { app.leftMenuUseCase.getVisibleMenuItems().getOrThrow() }
        val viewModel = SettingsViewModel(app.leftMenuUseCase)

        assertEquals("Account", viewModel.title.value)
        assertEquals(SettingsItemType.entries, viewModel.items.value!!.map { it.type })

        viewModel.onItemClick(SettingsItem(SettingsItemType.PROFILE))
        assertEquals(listOf(SettingsItemType.PROFILE), viewModel.items.value!!.filter { it.isSelected }.map { it.type })
        viewModel.onPause()
        assertEquals(emptyList<SettingsItem>(), viewModel.items.value!!.filter { it.isSelected })
    }
}
