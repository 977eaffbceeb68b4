/*
 * Hosts the bottom-navigation screens and turns status and result strings into tasks run on the
 * main thread. attachBaseContext wraps the base context with the default locale's language before
 * onCreate runs. onCreate inflates the layout and builds the helpers with this activity. It then
 * wires the navigation view to the navHostMain controller and may open foodFragment from the
 * launch intent. handleStatus and handleResult each map a string to a Runnable and post it to a
 * main-looper Handler.
 */
package ru.renvivia.jewelercalculator

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.activity.y_2
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.b0_2
import androidx.multidex.MultiDex
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import app.data.model.MainViewModel
import app.flow2.LocaleContext
import app.integration.TypedCallbackHandler
import app.merchant.AppHolder
import app.merchant.MerchantCallbacks
import app.pricing.PricingCallbacks
import app.pricing.ProductInfo
import billing.BillingManager
import callbacks.IndexedCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import databinding.IncludeCardBinding
import dispatch.PayloadTask
import settings.AppSettings
import tasks.ActivityTask
import tasks.StatusTask
import ui.DialogHelper
import java.util.Locale

class MainActivity : AppCompatActivity(), PricingCallbacks, MerchantCallbacks {
    companion object {
        /** Passed by the interstitial ads code, which does not read it. */
        const val DEFAULT_FLAG = 0
    }
    private lateinit var binding: IncludeCardBinding
    private val viewModel: MainViewModel by viewModels()
    /**
     * registerForActivityResult must be called before the activity is started, which is why this
     * launcher is a field initializer and is not set up in onCreate.
     */
    private val permissionLauncher = registerForActivityResult(b0_2(2), IndexedCallback(18, this))
    /**
     * Public and lateinit, so reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var helper: BillingManager
    private lateinit var menuHelper: ProductInfo
    private lateinit var pinHelper: AppHolder
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before binding.navView is read below.
        binding = IncludeCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        helper = BillingManager(this, 12)
        menuHelper = ProductInfo(this)
        pinHelper = AppHolder(this)
        MultiDex.install(this)
        com.bumptech.glide.c_2.q(this)
        if (AppSettings.storedValue.isEmpty()) {
            androidx.appcompat.app.a_2.R(this)
        }
        onBackPressedDispatcher.addCallback(y_2(this, 4, false))
        val navView: BottomNavigationView = binding.navView
        // This lookup works only after setContentView, because it finds the navHostMain view in
        // the activity's layout.
        val navController = findNavController(R.id.navHostMain)
        navView.setupWithNavController(navController)
        // The same colour list from DialogHelper styles both the icons and the labels.
        navView.setItemIconTintList(DialogHelper.navigationColors(this))
        navView.setItemTextColor(DialogHelper.navigationColors(this))
        // Opens the diary entry passed with the launch intent, if any
        val diaryItem = intent.getIntExtra("diary_item", -1)
        // -1 is the default when the extra is absent, so only non-negative ids navigate; for
        // example, diary_item 3 opens foodFragment with a bundle holding diary_item = 3.
        if (diaryItem > -1) {
            val args = Bundle()
            args.putInt("diary_item", diaryItem)
            navController.navigate(R.id.foodFragment, args, null)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        val language = Locale.getDefault().language
        super.attachBaseContext(LocaleContext.wrap(ContextWrapper(newBase), language))
    }

    /**
     * Builds a fresh TypedCallbackHandler and Handler on each call. The four status strings map to
     * StatusTask codes 0 to 3, and "onFailure" maps to ActivityTask code 0.
     */
    override fun handleStatus(status: String) {
        val callbackHandler = TypedCallbackHandler(this)
        val handler = Handler(Looper.getMainLooper())
        val method: Runnable = when (status) {
            "succeeded" -> {
                StatusTask(this, callbackHandler, 0)
            }
            "canceled" -> {
                StatusTask(this, callbackHandler, 1)
            }
            "pending" -> {
                StatusTask(this, callbackHandler, 2)
            }
            "-1" -> {
                StatusTask(this, callbackHandler, 3)
            }
            "onFailure" -> {
                ActivityTask(0, this)
            }
            else -> {
                // Any unrecognised status returns here, so nothing is posted.
                return
            }
        }
        // post queues the task even when the caller is already on the main thread, so this method
        // returns before the task runs.
        handler.post(method)
    }

    /**
     * Unlike handleStatus, every input posts a task. The empty string, "onFailure" and "503" get
     * their own ActivityTask codes, and any other string is passed whole to PayloadTask.
     */
    fun handleResult(json: String) {
        val handler = Handler(Looper.getMainLooper())
        val callback: Runnable = when (json) {
            "" -> {
                ActivityTask(2, this)
            }
            "onFailure" -> {
                ActivityTask(1, this)
            }
            "503" -> {
                ActivityTask(3, this)
            }
            else -> {
                PayloadTask(10, this, json)
            }
        }
        handler.post(callback)
    }
}
