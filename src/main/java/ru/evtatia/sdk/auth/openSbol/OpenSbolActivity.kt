/*
 * Hosts the open flow. It turns lifecycle events, menu taps and dialog buttons into OpenSbol
 * actions for the view model, and it renders the states and effects the view model emits. The
 * first onResume sends Open or ShowDialog depending on a saved preference. Later resumes post
 * WaitForDeeplink after 300 ms unless the intent holds data, while onNewIntent forwards any URI it
 * receives. Effects either finish the activity, return the URI as RESULT_OK, or call openSbol with
 * values read from the launching intent's extras.
 */
package ru.evtatia.sdk.auth.openSbol

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.flow2.OpenSbolViewModel
import dialog.AlertDialogListener
import dialog.AlertDialogModel
import viewmodel.bind
import ru.renvivia.jewelercalculator.R
import ru.evtatia.sdk.auth.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.openSbol.impl.OpenSbolViewModelFactoryImpl
import ru.evtatia.sdk.auth.openSbol.prefs.OpenSbolPrefs
import ru.evtatia.sdk.auth.openSbol.prefs.OpenSbolPrefsImpl
import ru.evtatia.sdk.auth.ui.AlertDialog
import ru.evtatia.sdk.auth.ui.EmptyStateLargeView
import ru.evtatia.sdk.auth.ui.TopBarDefault
import ru.evtatia.sdk.auth.utils.openSbol
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup

internal class OpenSbolActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_SBER_RETURN_URL = "ru.evtatia.sdk.auth.openSbol.sberReturnUrl"
        private const val EXTRA_SBER_OAUTH_CODE_PARAMETERS = "ru.evtatia.sdk.auth.openSbol.sberOauthCodeParameters"
        private const val EXTRA_SBER_OAUTH_DIALOG_TEXT = "ru.evtatia.sdk.auth.openSbol.sberOauthDialogText"

        /**
         * The parameters must be Parcelable to go through putExtra. The return URL and parameters
         * are read back only when the Open effect arrives. A null dialog text makes showState fall
         * back to a string resource.
         */
        fun createIntent(
            context: Context,
            parameters: SberOauthCodeParameters,
            sberReturnUrl: String,
            sberDialogText: String?
        ): Intent {
            return Intent(context, OpenSbolActivity::class.java).apply {
                putExtra(EXTRA_SBER_RETURN_URL, sberReturnUrl)
                putExtra(EXTRA_SBER_OAUTH_CODE_PARAMETERS, parameters)
                putExtra(EXTRA_SBER_OAUTH_DIALOG_TEXT, sberDialogText)
            }
        }
    }

    private val viewModelFactory by lazy {
        OpenSbolViewModelFactoryImpl()
    }

    private val viewModel: OpenSbolViewModel by viewModels { viewModelFactory }

    /**
     * Stays false until the first onResume has sent its opening action, which separates the first
     * resume from later returns to the activity.
     */
    private var hasResumed: Boolean = false

    /**
     * Resolved lazily, so it must not be touched before setContentView. The nullable type means
     * every use goes through a safe call.
     */
    private val stateFlipper: StateFlipViewGroup? by lazy {
        findViewById(R.id.stateFlipper)
    }

    private val waitingView: EmptyStateLargeView? by lazy {
        findViewById(R.id.waiting)
    }

    private val topBar: TopBarDefault? by lazy {
        findViewById(R.id.top_bar)
    }

    /**
     * Holds shouldSkipDialog, which a positive dialog click sets so that later launches go
     * straight to Open.
     */
    private val prefs: OpenSbolPrefs by lazy {
        OpenSbolPrefsImpl.getOpenSbolPrefs(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_sbol)
        // Runs after setContentView so the lazy view lookups used by showState find the inflated
        // views. The last callback is a no-op.
        viewModel.bind(
            this,
            ::showState,
            ::showEffect,
            {}
        )
        setSupportActionBar(topBar?.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            show()
        }
        // The waiting screen's action button retries the Open action.
        waitingView?.setActionListener {
            viewModel.accept(OpenSbol.Action.Open)
        }
    }

    /**
     * The new intent is not stored with setIntent, so dispatchWaitForDeeplink still checks the
     * launching intent's data.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val data = intent?.data
        if (data != null) {
            viewModel.accept(OpenSbol.Action.DeeplinkReceived(data))
        } else {
            viewModel.accept(OpenSbol.Action.WaitForDeeplink)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up arrow cancels the flow rather than just navigating back.
        return if (item.itemId == android.R.id.home) {
            viewModel.accept(OpenSbol.Action.Cancel)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // A later resume means the user came back to this activity. The check is posted to the
        // main looper with a 300 ms delay instead of running inline.
        if (hasResumed) {
            Handler(Looper.getMainLooper()).postDelayed({ dispatchWaitForDeeplink() }, 300L)
        } else {
            // Example: when shouldSkipDialog is true the dialog is never shown and Open is sent at
            // once. Otherwise ShowDialog leads to the OpenSbolDialog state.
            if (prefs.shouldSkipDialog) {
                viewModel.accept(OpenSbol.Action.Open)
            } else {
                viewModel.accept(OpenSbol.Action.ShowDialog)
            }
            hasResumed = true
        }
    }

    private fun dispatchWaitForDeeplink() {
        // Sends WaitForDeeplink only when the launching intent carries no data URI.
        if (intent?.data == null) {
            viewModel.accept(OpenSbol.Action.WaitForDeeplink)
        }
    }

    private fun showEffect(effect: OpenSbol.Effect) {
        when (effect) {
            is OpenSbol.Effect.Finish -> {
                finish()
            }
            is OpenSbol.Effect.FinishWithData -> {
                // The caller receives the deep-link URI as the data of a RESULT_OK intent.
                val intent = Intent()
                intent.data = effect.data
                setResult(RESULT_OK, intent)
                finish()
            }
            is OpenSbol.Effect.Open -> {
                val sberReturnUrl = intent.getStringExtra(EXTRA_SBER_RETURN_URL)
                val sberOauthCodeParameters = intent.getParcelableExtra<SberOauthCodeParameters>(
                    EXTRA_SBER_OAUTH_CODE_PARAMETERS
                )
                // If either extra is missing, the flow sends Cancel instead of launching anything.
                if (sberReturnUrl == null || sberOauthCodeParameters == null) {
                    viewModel.accept(OpenSbol.Action.Cancel)
                } else {
                    openSbol(
                        this,
                        sberOauthCodeParameters,
                        sberReturnUrl,
                    )
                }
            }
        }
    }

    private fun showState(state: OpenSbol.State) {
        when (state) {
            is OpenSbol.State.Empty -> {
                setDimAmount(false)
                setLoading(false)
            }
            is OpenSbol.State.Waiting -> {
                setDimAmount(false)
                setLoading(true)
            }
            is OpenSbol.State.OpenSbolDialog -> {
                setDimAmount(true)
                setLoading(false)

                // Uses the caller's text when one was supplied, or else the default dialog title
                // resource.
                val sberDialogText = intent.getStringExtra(EXTRA_SBER_OAUTH_DIALOG_TEXT)
                    ?: getString(R.string.auth_loading_sber_dialog_title)
                val alertDialog = AlertDialog.create(
                    supportFragmentManager,
                    AlertDialogModel(
                        sberDialogText,
                        positiveButtonText = getString(R.string.auth_loading_sber_dialog_ok),
                        negativeButtonText = getString(R.string.auth_loading_sber_dialog_cancel),
                    )
                )
                // A positive click sends Open and stores the skip flag. A negative click does
                // nothing here, and any dismissal reported by the dialog sends Cancel.
                alertDialog.attachListener(object : AlertDialogListener {
                    override fun onPositiveClick() {
                        viewModel.accept(OpenSbol.Action.Open)
                        prefs.shouldSkipDialog = true
                    }

                    override fun onNegativeClick() {
                    }

                    override fun onDismiss() {
                        viewModel.accept(OpenSbol.Action.Cancel)
                    }
                })
                alertDialog.show(
                    supportFragmentManager
                )
            }
        }
    }

    private fun setLoading(isVisible: Boolean) {
        if (isVisible) {
            stateFlipper?.showLoading()
        } else {
            // Hiding the loader switches the flipper back to its state1Tag view.
            stateFlipper?.let { it.setState(it.state1Tag) }
        }
    }

    private fun setDimAmount(isEnabled: Boolean) {
        val params: WindowManager.LayoutParams = WindowManager.LayoutParams()
        // The current attributes are copied first so that only dimAmount changes. The background
        // is dimmed to 0.6 only while the dialog state is shown, and set to 0 in every other
        // state.
        params.copyFrom(window.attributes)
        params.dimAmount = if (isEnabled) 0.6f else 0f
        window.attributes = params
    }

}
