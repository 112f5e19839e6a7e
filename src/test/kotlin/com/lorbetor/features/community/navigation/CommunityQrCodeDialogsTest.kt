package com.lorbetor.features.community.navigation

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.NavigatorImpl

/** E5 and E6: the community's website code and the ad offer's code, shown by their commands. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommunityQrCodeDialogsTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val navigator = NavigatorImpl(activity)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun websiteCodeShowsTheCommunityAndItsCodeAndCloses() {
        CommunityQrCodeNavigator(navigator)
            .execute(DisplayCommunityQRCodeFragment.Args("https://community.example/riverside", "Riverside"))
        idle()

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<QrCodeDialogFragment>().single()
        assertEquals("Riverside", dialog.binding.tvCommunityName.text.toString())
        assertTrue((dialog.binding.ivQrCode.drawable as BitmapDrawable).bitmap.width > 0)

        dialog.binding.btnClose.performClick()
        idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun adOfferCodeShowsTheOffersCodeAndCloses() {
        AdOfferQrCodeNavigator(navigator).execute(DisplayAdOfferQRCodeFragment.Args("https://offer.example/deal"))
        idle()

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CommunityQrCodeDialog>().single()
        assertTrue((dialog.binding.qrCodeImage.drawable as BitmapDrawable).bitmap.width > 0)

        dialog.binding.closeButton.performClick()
        idle()
        assertFalse(dialog.isAdded)
    }
}
