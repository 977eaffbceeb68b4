/*
 * Provides the shared harness for the calculator tests. Each test instance opens local servers
 * through ServerStandIns and starts MainActivity, optionally with a bought purchase in the billing
 * client. It then clicks a grid cell and builds the activity that the click started. Every
 * activity controller it builds is recorded, so @After can end them all, clear the purchase and
 * the purchased flag, and close the servers. Of the extension helpers, press drains the main
 * looper after clicking, while type fills fields without draining it.
 */
package ru.renvivia.jewelercalculator.calculations

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.renvivia.jewelercalculator.MainActivity
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.ServerStandIns
import settings.AppSettings

/** Base of the calculator tests: the home grid is tall enough to lay out all 16 positions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w400dp-h900dp")
abstract class GridTest {
    private val launched = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    /**
     * JUnit makes a new instance for each test, so every test gets fresh servers, pointed at by
     * the URLs before any activity starts.
     */
    private val servers = ServerStandIns()

    @After
    fun resetPurchase() {
        BillingClient.setPurchasesForTest(emptyList())
        AppSettings.isPurchased = false
        // ended, so that a later test's night-mode switch recreates none of them
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        // Closing restores the URLs that were saved when the servers were created.
        servers.close()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the home screen; [pro] sets a bought purchase in the billing stand-in first. */
    fun startMain(pro: Boolean = false): MainActivity {
        if (pro) BillingClient.setPurchasesForTest(listOf(Purchase("{\"purchaseState\":1}", "sig")))
        // The purchase is set before setup(), so it is in place while the activity starts.
        return Robolectric.buildActivity(MainActivity::class.java).also { launched += it }.setup().get().also { idle() }
    }

    fun MainActivity.clickGrid(position: Int) {
        // A view holder exists only for a position that is laid out; otherwise !! throws, which
        // the 900dp screen height prevents.
        findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Builds the activity this one started, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun Activity.startedScreen(): Activity {
        // Takes the next intent this activity queued, so repeated calls each get a different one.
        val intent = shadowOf(this).nextStartedActivity
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).also { launched += it }.setup().get().also { idle() }
    }

    fun openGrid(position: Int, pro: Boolean = false): Activity = startMain(pro).run { clickGrid(position); startedScreen() }

    /**
     * Fields are filled in argument order; no looper draining happens here.
     */
    fun Activity.type(vararg fields: Pair<Int, String>) = fields.forEach { (id, s) -> findViewById<EditText>(id).setText(s) }
    fun Activity.press(id: Int) { findViewById<View>(id).performClick(); idle() }
    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    fun Activity.title() = text(R.id.titleView)
    /**
     * Returns null when no toast has been shown in this test.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()
}
