/*
 * Runs the launcher path in Robolectric and checks the home screen. The splash activity is built
 * first, and the intent it queued is replayed into MainActivity. The main looper is then drained,
 * and the texts of shown views are collected and matched against the grid labels and the
 * free-version label. Finally the whole window is rendered to a PNG. Both server objects stay open
 * for the whole test body, and the nested use blocks close them even when an assertion fails.
 */
package ru.renvivia.jewelercalculator

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import payments.PaymentsStandIn
import requests.SignInServerStandIn
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the program from its launcher (SplashActivity -> MainActivity), with the stand-ins of
 * its two servers on this machine where the settings point, prints the texts of the visible views
 * and writes target/screen-main.png. README's start command runs this class.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ru-w400dp-h900dp")
class StartTest {
    @Test
    fun launcherOpensHomeGridWithFreeLabel() { SignInServerStandIn().use { PaymentsStandIn().use {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // nextStartedActivity hands over the intent the splash queued; if none was queued,
        // component!! throws before the class comparison.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Drains posted work such as adapter binding, so the grid's cells exist before their texts
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        val texts = visibleTexts(main.window.decorView)
        texts.forEach { println("screen: $it") }

        val titles = main.resources.getStringArray(R.array.main_buttons)
        // All 16 labels must be visible at once, which depends on the tall ru-w400dp-h900dp screen
        // set in Config.
        assertEquals(16, titles.size)
        titles.forEach { assertTrue("grid shows $it", it in texts) }
        assertTrue(main.getString(R.string.free_version) in texts)

        val decor = main.window.decorView
        // setup() has laid out the decor view, so its width and height are nonzero; NATIVE
        // graphics mode makes draw() paint real pixels into the bitmap.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/screen-main.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    } } }

    /**
     * Depth-first walk in child order: buttons are included because they extend TextView, isShown
     * also drops views under an invisible parent, and empty strings are skipped.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
