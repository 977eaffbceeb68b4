/*
 * Runs MainActivity end to end under Robolectric, in the Russian locale on a 400 by 900 dp screen,
 * with billing purchases and the payments service supplied locally. Results are read from the
 * screen's texts, the navigation destination, the app_settings preferences and
 * AppSettings.isPurchased. Tests start the activity, wait for the licence check to store
 * status_user, then click through views, idling the main looper after each step. Answers from
 * background work are awaited by polling.
 */
package ru.renvivia.jewelercalculator

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.pricing.ProductCatalog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import payments.handlers.paymentsUrl
import ru.renvivia.jewelercalculator.calculations.AlloyActivity
import settings.AppSettings

/**
 * PRO: the Play purchase through the billing stand-in, the PRO description, payment
 * options -> checkout against a local stand-in of the payments service, the payment status.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w400dp-h900dp")
class ProTest {
    private val servers = ServerStandIns()
    /**
     * Every controller started here, kept so that reset can tear each one down.
     */
    private val launched = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()

    @After
    fun reset() {
        // The billing purchases, isPurchased and selectedOption are process-wide and would carry
        // into the next test if not reset here. runCatching below lets teardown go on if one
        // controller fails.
        BillingClient.setPurchasesForTest(null)
        AppSettings.isPurchased = false
        ProductCatalog.selectedOption = 0
        servers.close()
        // ended, so that a later test's night-mode switch recreates none of them
        launched.forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * Returns once status_user is in the preferences. If a test stored status_user beforehand,
     * this returns at once, so that test must wait for the real answer itself.
     */
    private fun start(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).also { launched += it }.setup().get()
        // Play's answer, or else the payments service's, sets the status.
        waitUntil("the licence check") { prefs().contains("status_user") }
        return main
    }

    /**
     * Runs the tasks posted to the main looper, so clicks and navigation take effect before the
     * next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Gathers, depth-first in child order, the non-empty texts of every shown TextView, buttons
     * included. isShown is false under a hidden ancestor or when detached, so such subtrees add
     * nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads only the activity's window. Dialogs have their own windows and are read through
     * ShadowAlertDialog instead.
     */
    private fun MainActivity.screen() = texts(window.decorView)

    private fun MainActivity.destination() = findNavController(R.id.navHostMain).currentDestination!!.id

    private fun MainActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * On the main screen the list is recyclerView, elsewhere itemsRecyclerView. The row must
     * already be laid out, or findViewHolderForAdapterPosition returns null and the !! throws.
     */
    private fun MainActivity.clickRow(position: Int) {
        val list = findViewById<RecyclerView>(if (destination() == R.id.mainFragment) R.id.recyclerView else R.id.itemsRecyclerView)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** The status text the settings screen shows. */
    private fun MainActivity.settingsShow(statusText: Int) {
        click(R.id.settingsFragment)
        assertTrue(screen().toString(), getString(statusText) in screen())
    }

    /**
     * Polls every 20 ms for at most 5000 ms, idling the main looper each round so results posted
     * from other threads reach the UI and preferences. The condition is checked first, so one
     * already true returns without idling.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle()
        }
    }

    /**
     * Mode 0 is MODE_PRIVATE. app_settings is the file the tests read status_user from and preset
     * purchase keys in.
     */
    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", 0)

    /**
     * Builds a Play purchase from raw JSON with an empty signature, its token made from t and the
     * state. The tests use 1 for a bought purchase and 4 for a pending one.
     */
    private fun purchase(state: Int) = Purchase("{\"purchaseState\":$state,\"purchaseToken\":\"t$state\"}", "")

    @Test
    fun notPurchasedShowsFreeAndProPositionsOpenTheDescription() {
        val main = start()
        assertFalse(AppSettings.isPurchased)
        assertTrue(main.getString(R.string.free_version) in main.screen())

        // Without a purchase, row 2 opens calcFreeFragment and starts no calculator activity.
        main.clickRow(2)
        assertEquals(R.id.calcFreeFragment, main.destination())
        assertEquals(null, shadowOf(main).nextStartedActivity)
        val screen = main.screen()
        listOf(R.string.base_version, R.string.pro_pay_options, R.string.pro_reference, R.string.pro_buy_play)
            .forEach { assertTrue(screen.toString(), main.getString(it) in screen) }

        // The Play purchase: the stand-in has no product, so billing is unavailable and nothing is bought.
        main.click(R.id.thirdActionButton)
        // The billing result is shown as an alert dialog whose title is the status text.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(main.getString(R.string.status_billing_unavailable), shadowOf(dialog).title)
        dialog.dismiss()
        assertFalse(AppSettings.isPurchased)

        // The payment reference page and back.
        main.click(R.id.secondActionButton)
        val web = main.findViewById<WebView>(R.id.webView)
        assertEquals("file:///android_asset/reference_pay.html", shadowOf(web).lastLoadedUrl)
        main.findViewById<View>(R.id.referenceToolbar).findViewById<View>(R.id.backButton).performClick()
        idle()
        assertEquals(null, main.findViewById<View>(R.id.webView))
        assertTrue(main.getString(R.string.pro_buy_play) in main.screen())
        main.click(R.id.actionButton)
        assertEquals(R.id.paymentOptionsFragment, main.destination())
    }

    @Test
    fun purchaseFromBillingStandInUnlocksPro() {
        // Set before start, so the purchase is there when the activity asks billing.
        BillingClient.setPurchasesForTest(listOf(purchase(1)))
        val main = start()
        assertTrue(AppSettings.isPurchased)
        // Play reports after the home screen is built; its label follows.
        assertTrue(main.getString(R.string.base_version) in main.screen())

        main.clickRow(2)
        assertEquals(R.id.mainFragment, main.destination())
        // With PRO, the same row starts AlloyActivity and the destination stays mainFragment.
        assertEquals(AlloyActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.settingsShow(R.string.buyUser)
    }

    @Test
    fun aStoredPurchaseShowsProOnTheFirstFrame() {
        prefs().edit().putBoolean("Покупка", true).putBoolean("реклама", false).commit()
        BillingClient.setPurchasesForTest(listOf(purchase(1)))
        // Only create() runs, with no idling. So the label read here is the one set in onCreate
        // from the stored preferences, before start, resume or billing's answer.
        val main = Robolectric.buildActivity(MainActivity::class.java).also { launched += it }.create().get()
        assertEquals(main.getString(R.string.base_version), main.findViewById<TextView>(R.id.versionTextView).text.toString())
    }

    @Test
    fun withNoPurchaseAndNoPaymentTheLicenceCheckKeepsTheStartFree() {
        // A stored "succeeded" (say, of a refunded purchase) is not taken on trust: the payments service is asked.
        prefs().edit().putBoolean("Покупка", true).putString("status_user", "succeeded").commit()
        val main = start()
        // start returned at once because status_user was already stored. This wait is for the
        // payments service to overwrite it.
        waitUntil("the service's answer") { prefs().getString("status_user", "") == "-1" }
        assertFalse(AppSettings.isPurchased)
        assertTrue(main.getString(R.string.free_version) in main.screen())
    }

    @Test
    fun pendingPurchaseKeepsProClosedAndShowsPending() {
        BillingClient.setPurchasesForTest(listOf(purchase(4)))
        val main = start()
        assertFalse(AppSettings.isPurchased)
        // A pending purchase still leads row 7 to the free screen.
        main.clickRow(7)
        assertEquals(R.id.calcFreeFragment, main.destination())
        main.settingsShow(R.string.pendingUser)
    }

    @Test
    fun paymentOptionsToCheckoutAndTheServiceAnswer() {
        val main = start()
        main.clickRow(2)
        main.click(R.id.actionButton)
        assertEquals(R.id.paymentOptionsFragment, main.destination())
        ProductCatalog.defaultTitles.forEach { assertTrue(it in main.screen()) }

        // Row 2 of the options list selects option 2. ProductCatalog.selectedOption follows the
        // row's position, and that option's title is shown on the payment screen.
        main.clickRow(2)
        assertEquals(R.id.paymentFragment, main.destination())
        assertEquals(2, ProductCatalog.selectedOption)
        assertEquals(ProductCatalog.defaultTitles[2], main.findViewById<TextView>(R.id.cardTypeText).text.toString())

        // No method chosen: the service cancels the payment.
        main.click(R.id.paymentOptionsButton)
        waitUntil("status stored") { prefs().getString("status_user", "") == "canceled" }
        assertFalse(AppSettings.isPurchased)

        // A bank card: the payment waits on its confirmation page; paid there (the test's own
        // call to the stand-in), the return page asks for the status, which unlocks PRO.
        main.click(R.id.firstCardContainer)
        waitUntil("confirmation page") { main.destination() == R.id.securityFragment }
        val web = main.findViewById<WebView>(R.id.securityWebView)
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith(paymentsUrl + "confirm/"))
        assertFalse(AppSettings.isPurchased)
        // Robolectric's WebView loads no pages. So once the payment is marked paid on the service,
        // the return page's onPageFinished is called by hand.
        servers.paymentsService.markSucceeded()
        shadowOf(web).webViewClient.onPageFinished(web, paymentsUrl + "return")
        idle()
        // Reaching the return page navigates back to the payment screen. PRO turns on only after
        // the status is fetched, hence the wait.
        assertEquals(R.id.paymentFragment, main.destination())
        waitUntil("PRO on") { AppSettings.isPurchased }
        main.settingsShow(R.string.buyUser)
    }

    @Test
    fun paymentStatusIsStoredAndShownInSettings() {
        val main = start()
        // handleStatus is called directly with a status. succeeded sets isPurchased, and settings
        // then shows buyUser.
        main.handleStatus("succeeded")
        idle()
        assertTrue(AppSettings.isPurchased)
        main.settingsShow(R.string.buyUser)

        main.handleStatus("canceled")
        idle()
        assertFalse(AppSettings.isPurchased)
        // Leaves settings first, so that settingsShow's click opens the settings screen again with
        // the new status.
        main.click(R.id.mainFragment)
        main.settingsShow(R.string.canceledUser)
    }
}
