package app.integration

import N.G0_2
import ads.InterstitialAdManager
import billing.BillingManager
import http.HttpClient
import prefs.AlgorithmFamily
import app.pricing.BillingListener
import requests.ChangeDeviceRequest
import requests.NewUserRequest
import settings.AppSettings
import utils.MathUtils
import w6.m_2
import u2.i_2
import u2.p_2
import v3.v_2
import z.d_2

import android.content.Context
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.android.billingclient.api.h_2
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentDataRequest
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener

import java.io.IOException
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.Callable
import java.util.concurrent.TimeoutException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Универсальный приёмник callback'ов; какой объект лежит в target, задаёт kind
 */
class TypedCallbackHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : L1.l_2, u2.a_2, InterstitialAdEventListener, w7.a_2, Callback, x5.c_2, com.android.billingclient.api.c_2, N.x_2 {

    /**
     * Kind 8 targets the HttpClient instance, and the !! throws if the lookup gives null; every
     * other kind gets an empty HashSet.
     */
    constructor(i: Int) : this(kind = i, target = when(i) {
        8    -> n8.b_2.d(HttpClient::class.java)!!
        else -> HashSet<Any>()
    })

    /**
     * Kind 10 always targets an AlgorithmFamily, which markPurchased and markNotPurchased cast to.
     */
    constructor(context: Context) : this(kind = 10, target = AlgorithmFamily(context))

    override fun Q(o: Any?, o1: Any?) {
        val paymentDataRequest       = target as PaymentDataRequest
        val paymentsClient           = o as l2.a_2
        val paymentDataCallbacks     = o1 as i_2

        val bundle = paymentsClient.z()

        bundle.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true)

        val resultListener = l2.b_2(1, paymentDataCallbacks)

        try {
            val principal = (paymentsClient.r() as l2.e_2)
            val obtain    = Parcel.obtain()
            obtain.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService")
            l2.c_2.b(obtain, paymentDataRequest)
            l2.c_2.b(obtain, bundle)
            obtain.writeStrongBinder(resultListener)
            try {
                // Code 19 with flag 1 (IBinder.FLAG_ONEWAY) sends without waiting and with no
                // reply parcel; the result comes back through resultListener.
                principal.a.transact(19, obtain, null, 1)
            } finally {
                // Recycling in finally returns the parcel to the pool even when transact throws.
                obtain.recycle()
            }
        } catch (e: RemoteException) {
            Log.e("WalletClientImpl", "RemoteException getting payment data", e)
            // On a binder failure the listener is told directly, so the payment callbacks still
            // get a result.
            resultListener.b(Status.f, null)
        }
    }

    override fun a(p1: Any?): MutableIterable<Any?> {
        val classDescriptor  = p1 as x6.e_2
        val moduleDescriptor = target as m_2
        val collection  = classDescriptor.q().k()

        // Supertypes whose descriptor is null or not an x6.e_2 are dropped rather than failing the
        // mapping.
        return collection.mapNotNullTo(ArrayList<Any?>()) { supertype ->
            val descriptor = supertype.z0().j()?.a() as? x6.e_2
            descriptor?.let { moduleDescriptor.f(it) }
        }
    }

    fun handleUncaughtException(settingsProvider: A8.g?, thread: Thread, throwable: Throwable?) {
        val controller = target as v3.l_2
        // Locking on the controller handles concurrent uncaught exceptions one at a time.
        synchronized(controller) {
            val s = "Handling uncaught exception \"$throwable\" from thread ${thread.name}"
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", s, null)
            }
            val j = System.currentTimeMillis()
            val j_: p_2 = controller.e.M(
                v3.j_2(controller, j, throwable, thread, settingsProvider)
            )
            // Both failure paths only log, so the crash handler itself never throws.
            try { v_2.a(j_) }
            catch (unused: TimeoutException) { Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null) }
            catch (ex: Exception)            { Log.e("FirebaseCrashlytics", "Error handling uncaught exception", ex) }
        }
    }

    /**
     * Both flags are written together: "Покупка" and "реклама" always end up opposite after this
     * or markNotPurchased.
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

    override fun h(view: View?, insets: G0_2?): G0_2? {
        with((target as CoordinatorLayout)) {
            // Work runs only when the insets changed; the !! below throws if the new insets are
            // null.
            if (o != insets) {
                o = insets
                p = insets!!.d() > 0
                setWillNotDraw(!p && background == null)
                if (!insets.a.m()) {
                    var j = 0
                    val childCount = this.childCount
                    while (j < childCount) {
                        val childAt = getChildAt(j)
                        if (childAt.fitsSystemWindows && (childAt.layoutParams as d_2).a != null && insets.a.m()) break
                        j = j + 1
                    }
                }
                requestLayout()
            }

            return insets
        }
    }

    override fun log(message: String) { (target as n8.a_2).g(message) }

    override fun onAdClicked() {}

    override fun onAdDismissed() {
        (target as InterstitialAdManager).clearAd()
    }

    override fun onAdFailedToShow(adError: AdError) {}

    override fun onAdImpression(data: ImpressionData?) {}

    override fun onAdShown() {}

    override fun onBillingServiceDisconnected() {
        (target as BillingManager).statusChecker!!.startStatusCheck()
    }

    override fun onBillingSetupFinished(billingResult: h_2) {
        with((target as BillingManager)) {
            try {
                // Code 0 is the billing OK response; only then are "inapp" purchases queried. Any
                // other code, or a T5.p_2, schedules another status check.
                if (billingResult.a == 0) {
                    handleConnected()
                    val bIllingListener = BillingListener(target = this)
                    val billingClient   = (client as com.android.billingclient.api.b_2)
                    billingClient.m("inapp", bIllingListener)
                } else {
                    statusChecker!!.startStatusCheck()
                }
            } catch (ex: T5.p_2) {
                ex.printStackTrace()
                MathUtils.log("--- ошибка биллинга = $ex ---")
                statusChecker!!.startStatusCheck()
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // Kind 6 targets a ChangeDeviceRequest; every other kind is treated as a NewUserRequest.
        when(kind) {
            6 -> {
                val s = (target as ChangeDeviceRequest).fragment
                s?.handleAuthResponse("onFailure")
            }
            else -> {
                val s = (target as NewUserRequest).fragment
                s?.handleRegisterResponse("onFailure")
            }
        }
    }

    override fun onResponse(call: Call, response: Response) {
        when(kind) {
            6 -> run {
                // The body can be read only once, and the !! throws if it is null. Only the exact
                // text "success" or a 503 reaches the fragment; other responses are not forwarded.
                val responseString = response.body!!.string()
                val success = responseString == "success"

                if (success) {
                    val checkDeviceRequest = target as ChangeDeviceRequest
                    val registrationFragment = checkDeviceRequest.fragment
                    registrationFragment?.handleAuthResponse(responseString)
                }

                if (response.code == 503) {
                    val registrationFragment = (target as ChangeDeviceRequest).fragment
                    registrationFragment?.handleAuthResponse("503")
                }
            }
            else -> run {
                val responseString = response.body!!.string()
                val success = responseString == "success"

                if (success) {
                    val checkDeviceRequest = target as NewUserRequest
                    val registrationFragment = checkDeviceRequest.fragment
                    registrationFragment?.handleRegisterResponse(responseString)
                }

                if (response.code == 503) {
                    val registrationFragment = (target as NewUserRequest).fragment
                    registrationFragment?.handleRegisterResponse("503")
                }
            }
        }
    }

    override fun u(p1: u2.h_2?): Any? = (target as Callable<*>).call()
}
