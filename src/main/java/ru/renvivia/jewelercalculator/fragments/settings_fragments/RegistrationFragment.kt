/*
 * Builds a registration screen whose six required views are found in onCreateView and kept in a
 * BillingManager holder until onDestroy. onViewCreated attaches RegisterClickListener,
 * SwitchChangeListener and FilterTextWatcher objects, each given this fragment and an index. The
 * fragment also offers methods that switch the submit button on or off, post
 * RegistrationUiRunnable steps to the main looper for a response string, and save the login before
 * leaving. In both response handlers a fixed first step is always posted, and a second step is
 * chosen by the response. Only a "success" in handleYallaResponse also marks a purchase.
 */
package ru.renvivia.jewelercalculator.fragments.settings_fragments

import androidx.navigation.fragment.findNavController
import bindings.BillingManager

import app.ui2.RegistrationUiRunnable
import app.ui2.FilterTextWatcher
import app.ui2.RegisterClickListener
import listeners.SwitchChangeListener
import app.integration.TypedCallbackHandler
import settings.AppSettings
import layouts.ToolbarBinding
import views.ViewFinder

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment

import java.util.regex.Pattern

import ru.renvivia.jewelercalculator.R

/**
 * Фрагмент регистрации.
 *
 * Отображает экран с двумя полями ввода, переключателем
 * и кнопкой подтверждения.
 */
class RegistrationFragment : Fragment() {
    /**
     * Null before onCreateView and after onDestroy; every method here that uses it with !! throws
     * outside that window.
     */
    var binding: BillingManager? = null
    var minLength: Int = 0
    var maxLength: Int = 0
    var repeatLimit: Int = 0

    /**
     * The value saveLoginAndExit writes to AppSettings and to preferences.
     */
    var login: String = ""

    /**
     * Создаёт разметку фрагмента и связывает её представления.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View {
        val view = inflater.inflate(R.layout.fragment_registration, container, false)
        // Before each lookup missingId names the view about to be checked, so a failed lookup
        // falls through to the throw with that ID. For the last two views it is set after the
        // failure instead.
        var missingId = R.id.btn_submit
        val submitButton = ViewFinder.findChildViewById(view, R.id.btn_submit) as Button?
        if (submitButton != null) {
            missingId = R.id.et_login
            val loginField = ViewFinder.findChildViewById(view, R.id.et_login) as EditText?
            if (loginField != null) {
                missingId = R.id.et_password
                val passwordField = ViewFinder.findChildViewById(view, R.id.et_password) as EditText?
                if (passwordField != null) {
                    missingId = R.id.header
                    val headerView = ViewFinder.findChildViewById(view, R.id.header)
                    if (headerView != null) {
                        // Bound as a ToolbarBinding so onViewCreated can reach its backButton.
                        val header = ToolbarBinding.bind(headerView)
                        val progressBar =
                            ViewFinder.findChildViewById(view, R.id.progress_bar) as ContentLoadingProgressBar?
                        if (progressBar != null) {
                            val switchView = ViewFinder.findChildViewById(view, R.id.switch_compat) as SwitchCompat?
                            if (switchView != null) {
                                val layout = view as LinearLayout
                                // The holder's fields are filled with the six views found above
                                // and nothing else.
                                val holder = BillingManager()
                                holder.submitButton = submitButton
                                holder.loginField = loginField
                                holder.passwordField = passwordField
                                holder.header = header
                                holder.progressBar = progressBar
                                holder.switchView = switchView
                                binding = holder
                                return layout
                            }
                            missingId = R.id.switch_compat
                        } else {
                            missingId = R.id.progress_bar
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views is missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Назначает обработчики событий для кнопок, переключателя и полей ввода.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires onCreateView to have stored the holder first.
        val currentBinding = binding!!
        ((currentBinding.header as ToolbarBinding).backButton as AppCompatImageButton)
            .setOnClickListener(RegisterClickListener(this, 0))

        (currentBinding.switchView as SwitchCompat).setOnCheckedChangeListener(SwitchChangeListener(1, this) )
        (currentBinding.loginField as EditText).addTextChangedListener(FilterTextWatcher(this, 0))
        (currentBinding.passwordField as EditText).addTextChangedListener(FilterTextWatcher(this, 1))
        (currentBinding.submitButton as Button).setOnClickListener(RegisterClickListener(this, 1))
    }

    fun disableSubmitButton() {
        (binding!!.submitButton as Button).run {
            // The enabled flag and the background are set together so the button's look matches
            // whether it accepts clicks.
            this.isEnabled = false
            setBackgroundResource(R.drawable.border_button_inactive)
        }
    }

    fun enableSubmitButton() {
        (binding!!.submitButton as Button).run {
            this.isEnabled = true
            // Mirror of disableSubmitButton: enables clicks and swaps in the active background.
            setBackgroundResource(R.drawable.border_button_active)
        }
    }

    /**
     * Обрабатывает результат запроса.
     *
     * - **`"success"`:** отмечает покупку и обновляет экран.
     * - **`"503"`** и **`"onFailure"`:** показывают соответствующее состояние экрана.
     *
     * Прочие значения обновляют экран только первым шагом.
     *
     * @param json Результат запроса (`"success"`, `"503"` либо `"onFailure"`).
     */
    fun handleYallaResponse(json: String) {
        // Context is read once here; if the fragment is detached it is null and the purchase step
        // below is skipped.
        val content = context

        // Posted before the response is checked, so it runs for every input. For example, "abc"
        // posts only this step, while "success" posts this step and then step 3.
        Handler(Looper.getMainLooper()).post(RegistrationUiRunnable(this, 1))

        // Unknown strings return from the whole function, so no second step is posted and no
        // purchase is marked.
        when(json) {
            "onFailure" -> RegistrationUiRunnable(this, 2)
            "success" -> RegistrationUiRunnable(this, 3)
            "503" -> RegistrationUiRunnable(this, 4)
            else -> return
        }.also {
            when(json) {
                "success" -> {
                    // When the context is null the purchase is not marked, but step 3 is still
                    // posted.
                    if (content != null) {
                        TypedCallbackHandler(content).markPurchased()
                    }
                }
            }

            // Both posts go to the main looper without delay, so the first step runs before this
            // one.
            Handler(Looper.getMainLooper()).post(it)
        }
    }

    /**
     * Обрабатывает результат запроса и показывает соответствующее состояние экрана.
     *
     * @param json Результат запроса (`"success"`, `"503"` либо `"onFailure"`).
     */
    fun handleRebusResponse(json: String) {
        // Same pattern as handleYallaResponse: step 5 always runs, then 6, 0 or 7 for "onFailure",
        // "503" or "success". Nothing is marked as purchased.
        Handler(Looper.getMainLooper()).post(RegistrationUiRunnable(this, 5))
        when(json) {
            "onFailure" -> RegistrationUiRunnable(this, 6)
            "503" -> RegistrationUiRunnable(this, 0)
            "success" -> RegistrationUiRunnable(this, 7)
            else -> return
        }.also { Handler(Looper.getMainLooper()).post(it) }
    }

    fun saveLoginAndExit() {
        // The login goes to AppSettings first and is then read back, so preferences store the same
        // value under "userLogin" in the private "app_settings" file; apply writes in the
        // background.
        AppSettings.userName = login
        val context = requireContext()
        val userLogin = AppSettings.userName
        val sharedPreferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        val editor = sharedPreferences!!.edit()
        editor?.putString("userLogin", userLogin)
        editor?.apply()

        com.bumptech.glide.c_2.I(requireContext(), "succeeded")
        // Leaves the screen after the value is saved.
        findNavController().popBackStack()
    }

    /**
     * Проверяет, что строка не пуста и не состоит целиком из одного повторяющегося символа.
     *
     * @return `false` для пустой строки или строки из одного повторяющегося символа, иначе `true`
     */
    companion object {
        /**
         * Finds runs of two or more equal characters with (.)\1+, keeps the longest run length,
         * and returns false only when that run covers the whole string. Examples: "aaaa" gives 4
         * == 4, so false. "aab" gives 2 != 3, so true. "" gives 0 == 0, so false. "a" has no run
         * of two, so 0 != 1 gives true.
         */
        @JvmStatic
        fun isNotUniform(merchantId: String): Boolean {
            val pattern = Pattern.compile("(.)\\1+")
            val matcher = pattern.matcher(merchantId)
            var maxCount = 0

            while (matcher.find()) {
                val currentMatch = matcher.group()
                // Only the longest run matters; shorter runs of other characters cannot make the
                // result false.
                if (currentMatch.length > maxCount) {
                    maxCount = currentMatch.length
                }
            }

            return maxCount != merchantId.length
        }
    }

    /**
     * Завершает жизненный цикл фрагмента, очищает ссылку на привязку.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cleared here rather than in onDestroyView, so the holder keeps the last views until the
        // fragment itself is destroyed.
        binding = null
    }
}
