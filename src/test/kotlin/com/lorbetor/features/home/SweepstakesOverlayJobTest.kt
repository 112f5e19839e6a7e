/*
 * Starts the signed-in app and checks the sweepstakes card over live TV. The card must show its
 * prompt, a countdown between 1 and 30, and four parts that don't overlap, and its QR code must
 * decode to the server URL followed by the session's auth token. The activity is then paused,
 * stopped and restarted while the card shows, and the test waits for the card to go. A fresh
 * signed-in activity is started, and once its player plays, the test checks that the prompt
 * doesn't come back.
 */
package com.lorbetor.features.home

import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.lorbetor.AppHost
import com.lorbetor.StartedAppTest
import com.lorbetor.watch.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.LocalModule
import unnamed.SharedPreferencesSessionManager
import unnamed.awaitMain

/**
 * The sweepstakes card over live TV. Its own backend: the promotion shows once a day.
 */
@RunWith(RobolectricTestRunner::class)
class SweepstakesOverlayJobTest : StartedAppTest() {
    @Test
    fun theCardShowsItsQrCodeAndCountdownOnceADay() {
        val controller = AppHost.startSignedInController()
        val activity = controller.get()
        // Read after the signed-in start, from the preferences the app's session manager uses;
        // this token is the suffix the decoded QR text must end with.
        val token = SharedPreferencesSessionManager(LocalModule.provideSharedPreferences(activity)).authToken
        val home = activity.supportFragmentManager.findFragmentById(R.id.main_container) as HomeFragment
        val card = home.binding.sweepstakes
        assertTrue(AppHost.texts(activity).toString(), "Scan to enter" in AppHost.texts(activity))
        // The countdown text must parse as an Int, so a blank or non-numeric text fails with
        // NumberFormatException rather than with this assertion's message.
        assertTrue(card.countdown.text.toString(), card.countdown.text.toString().toInt() in 1..30)
        // Its image, label, countdown and QR code each show: none covers another.
        val parts = listOf(card.ivSweepstakesContainer, card.label, card.countdown, card.qrCode).map { Rect().apply { assertTrue(it.getGlobalVisibleRect(this)) } }
        // The identity check skips each rectangle against itself, which would always intersect.
        // Pairs are checked in both orders, so any overlap fails on the first order met.
        for (a in parts) for (b in parts) assertTrue("$a covers $b", a === b || !Rect.intersects(a, b))

        val qr = (card.qrCode.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // PURE_BARCODE tells the reader the bitmap holds only the code, so it doesn't search the
        // image for it.
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))), mapOf(DecodeHintType.PURE_BARCODE to true))
        assertEquals(server.url() + token, read.text)

        // Stopped (HOME) and started again while it shows, the card still goes after its 30 seconds, and the promotion
        // doesn't offer it again today.
        controller.pause().stop().restart().resume()
        // The 60-second limit covers the card's 30 seconds with room to spare; awaitMain moves the
        // looper clock on 100 ms a turn, so the card's delayed hide gets to run.
        awaitMain(60_000) { !card.root.isShown }
        val again = AppHost.startSignedIn()
        // Waiting for playback lets the new home screen settle before the prompt's absence is
        // checked, so an early read can't pass by accident.
        awaitMain(60_000) { (again.supportFragmentManager.findFragmentById(R.id.main_container) as HomeFragment).binding.player.isPlaying }
        assertFalse(AppHost.texts(again).toString(), "Scan to enter" in AppHost.texts(again))
    }
}
