/*
 * Routes callbacks from three sources (interstitial ad events, OkHttp request results and Play
 * Billing connection state) to whatever object target holds, and kind decides which type it is
 * cast to. Kind 10 with an AlgorithmFamily target serves the purchase flags: markPurchased and
 * markNotPurchased set AppSettings.isPurchased and persist a matching pair of booleans. The
 * billing callbacks expect a BillingManager target and either query in-app purchases through
 * BillingListener or restart its status checker. The HTTP callbacks treat kind 6 as a
 * ChangeDeviceRequest and any other kind as a NewUserRequest, and pass results to that request's
 * fragment. Calling a method whose target has another type fails with a ClassCastException.
 */
package app.integration

import ads.InterstitialAdManager
import billing.BillingManager
import prefs.AlgorithmFamily
import app.pricing.BillingListener
import requests.ChangeDeviceRequest
import requests.NewUserRequest
import settings.AppSettings
import math.MathUtils

import android.content.Context

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener

import java.io.IOException
import java.util.HashSet

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Универсальный приёмник callback'ов; какой объект лежит в target, задаёт kind
 */
class TypedCallbackHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : InterstitialAdEventListener, Callback, BillingClientStateListener {

    /**
     * Every kind gets an empty HashSet.
     */
    constructor(i: Int) : this(kind = i, target = when(i) {
        else -> HashSet<Any>()
    })

    constructor(context: Context) : this(kind = 10, target = AlgorithmFamily(context))

    /**
     * Writes "Покупка" as true and "реклама" as false. The editor is created again only if it is
     * null, and apply() saves asynchronously.
     */
    fun markPurchased() {
        AppSettings.isPurchased = true
        with((target as AlgorithmFamily)) {
            if (editor == null) initEditor()
            editor?.putBoolean("Покупка", true)
            editor?.apply()
            if (editor == null) initEditor()
            editor?.putBoolean("реклама", false)
            editor?.apply()
        }
    }

    /**
     * Mirrors markPurchased: it writes the same two keys with the opposite values after clearing
     * the static flag.
     */
    fun markNotPurchased() {
        AppSettings.isPurchased = false
        with((target as AlgorithmFamily)) {
            if (editor == null) initEditor()
            editor?.putBoolean("Покупка", false)
            editor?.apply()
            if (editor == null) initEditor()
            editor?.putBoolean("реклама", true)
            editor?.apply()
        }
    }

    override fun onAdClicked() {}

    /**
     * Drops the dismissed ad held by the InterstitialAdManager target. The other ad events do
     * nothing.
     */
    override fun onAdDismissed() {
        (target as InterstitialAdManager).clearAd()
    }

    override fun onAdFailedToShow(adError: AdError) {}

    override fun onAdImpression(data: ImpressionData?) {}

    override fun onAdShown() {}

    /**
     * A lost billing connection restarts the status check, and statusChecker!! throws if the
     * manager has none.
     */
    override fun onBillingServiceDisconnected() {
        (target as BillingManager).statusChecker!!.startStatusCheck()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        with((target as BillingManager)) {
            try {
                // Code 0 is the billing OK response; only then are "inapp" purchases queried. Any
                // other code, or an IllegalStateException, schedules another status check.
                if (billingResult.responseCode == 0) {
                    // handleConnected runs before the query, and the BillingListener built on this
                    // manager receives the purchase results.
                    handleConnected()
                    val bIllingListener = BillingListener(controller = this)
                    val billingClient   = (client as BillingClient)
                    billingClient.queryPurchasesAsync("inapp", bIllingListener)
                } else {
                    statusChecker!!.startStatusCheck()
                }
            } catch (ex: IllegalStateException) {
                ex.printStackTrace()
                MathUtils.log("--- ошибка биллинга = $ex ---")
                statusChecker!!.startStatusCheck()
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // A network failure reaches the fragment as the literal "onFailure", through
        // handleYallaResponse for kind 6 and through handleRebusResponse for any other kind.
        when(kind) {
            6 -> {
                val s = (target as ChangeDeviceRequest).fragment
                s?.handleYallaResponse("onFailure")
            }
            else -> {
                val s = (target as NewUserRequest).fragment
                s?.handleRebusResponse("onFailure")
            }
        }
    }

    override fun onResponse(call: Call, response: Response) {
        when(kind) {
            6 -> run {
                // The body can be read only once, so it is kept in responseString, and a missing
                // body throws.
                val responseString = response.body!!.string()
                val success = responseString == "success"

                if (success) {
                    val checkDeviceRequest = target as ChangeDeviceRequest
                    val registrationFragment = checkDeviceRequest.fragment
                    registrationFragment?.handleYallaResponse(responseString)
                }

                // The two checks are independent. A 200 whose body is "error" triggers neither
                // callback, and a 503 whose body is exactly "success" triggers both.
                if (response.code == 503) {
                    val registrationFragment = (target as ChangeDeviceRequest).fragment
                    registrationFragment?.handleYallaResponse("503")
                }
            }
            else -> run {
                val responseString = response.body!!.string()
                val success = responseString == "success"

                if (success) {
                    val checkDeviceRequest = target as NewUserRequest
                    val registrationFragment = checkDeviceRequest.fragment
                    registrationFragment?.handleRebusResponse(responseString)
                }

                if (response.code == 503) {
                    val registrationFragment = (target as NewUserRequest).fragment
                    registrationFragment?.handleRebusResponse("503")
                }
            }
        }
    }
}
