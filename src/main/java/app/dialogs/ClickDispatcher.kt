package app.dialogs

import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.google.android.material.datepicker.w_2
import com.google.android.material.textfield.c_2
import com.google.android.material.textfield.h_2
import com.google.android.material.textfield.t_2
import com.yandex.div.core.view2.errors.ErrorView
import com.yandex.div.internal.widget.SelectView
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper
import app.diary.listeners.DiaryItemHolder
import ru.renvivia.jewelercalculator.MainActivity
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.dialogs.DialogScreen
import ru.renvivia.jewelercalculator.fragments.info_fragments.DirectoryItemFragment
import ru.renvivia.jewelercalculator.fragments.payments.ReferenceFragment
import ru.renvivia.jewelercalculator.fragments.settings_fragments.DescriptionAppFragment
import ru.evtatia.sdk.auth.account.select.adapter.SelectAccountAdapter
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelpFragment
import ru.evtatia.sdk.auth.email.enter.EmailEnterFragment
import ru.evtatia.sdk.auth.login.LoginInformationDialog
import ru.evtatia.sdk.auth.migration.hardMigration.HardMigrationFragment
import ru.evtatia.sdk.auth.migration.softMigration.SoftMigrationFragment
import ru.evtatia.sdk.auth.nickname.NicknameFragment
import ru.evtatia.sdk.auth.passport.ChangeEmailSuccessDialog
import ru.evtatia.sdk.auth.passport.ChangePhoneSuccessDialog
import ru.evtatia.sdk.auth.passport.SocialAccountBindingDialog
import ru.evtatia.sdk.auth.password.create.PasswordCreateFragment
import ru.evtatia.sdk.auth.password.finish.PasswordFinishFragment
import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureFragment
import ru.evtatia.sdk.auth.support.TechnicalSupportFragment
import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmationFragment

/**
 * One listener shared by many screens. type picks the branch and fixes which class target must be,
 * so a mismatched pair throws ClassCastException on click. Any type above 28 falls to the last
 * branch.
 */
class ClickDispatcher(val type: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> (target as ImageResourceDialogFragment).dismiss()
            1 -> (target as ImageUriDialogFragment).dismiss()
            2 -> (target as DialogScreen).dismiss()

            3 -> {
                // Opens the store page through whatever app handles ACTION_VIEW, then closes the
                // dialog. The cast fails if the host is not MainActivity.
                val rate = target as RateAppDialogFragment
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://play.google.com/store/apps/details?id=com.example.jewelercalculator")
                }
                (rate.activity as MainActivity).startActivity(intent)
                rate.dismiss()
            }

            4 -> {
                val holder = target as DiaryItemHolder
                val button = holder.deleteButton
                val details = holder.detailsLayout

                // selected tracks whether the details are expanded; each click flips it and swaps
                // the arrow icon to match.
                if (holder.selected) {
                    details.visibility = View.GONE
                    holder.selected = false
                    button.setImageResource(R.drawable.baseline_keyboard_arrow_down_24)
                } else if (!holder.selected) {
                    details.visibility = View.VISIBLE
                    holder.selected = true
                    button.setImageResource(R.drawable.baseline_keyboard_arrow_up_24)
                }
            }

            // Types 5, 7 and 8 act as back buttons, returning to the previous entry on the back
            // stack.
            5 -> (target as DirectoryItemFragment).requireActivity().supportFragmentManager.popBackStack()

            6 -> ErrorView.a(target as ErrorView, v)

            7 -> (target as ReferenceFragment).requireActivity().supportFragmentManager.popBackStack()

            8 -> (target as DescriptionAppFragment).requireActivity().supportFragmentManager.popBackStack()

            9 -> SelectView.e(target as SelectView?, v)

            10 -> OverflowMenuWrapper.a(target as OverflowMenuWrapper?, v)

            11 -> {
                // The enabled state is read before P is toggled. E_3 flips between 0 and 1 here: 1
                // becomes 0, any other value becomes 1.
                val m = target as w_2
                m.R.isEnabled = m.t().z()
                m.P.toggle()
                m.E_3 = if (m.E_3 == 1) 0 else 1
                m.y(m.P)
                m.x()
            }

            12 -> {
                val textInputEditTextc = target as c_2
                // Clears only when i is set; otherwise the click does nothing.
                textInputEditTextc.i?.let {
                    it.text?.clear()
                    textInputEditTextc.q()
                }
            }

            13 -> (target as h_2).u()
            14 -> {
                val textInputEditText = target as t_2
                textInputEditText.f?.let {
                    // The caret is saved first because swapping the transformation method can move
                    // it; a negative value means there is no selection, so nothing is restored.
                    val selectionEnd = it.selectionEnd

                    // A PasswordTransformationMethod is removed to show the text; anything else,
                    // including null, is replaced by one to mask it.
                    if (it.transformationMethod is PasswordTransformationMethod) {
                        textInputEditText.f.transformationMethod = null
                    } else {
                        textInputEditText.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }

                    if (selectionEnd >= 0) {
                        textInputEditText.f.setSelection(selectionEnd)
                    }
                    textInputEditText.q()
                }
            }

            // The remaining types only forward the view to each class's own static handler.
            15 -> SelectAccountAdapter.a(target as SelectAccountAdapter, v)
            16 -> ConfirmationHelpFragment.a(target as ConfirmationHelpFragment, v)
            17 -> EmailEnterFragment.a(target as EmailEnterFragment, v)
            18 -> LoginInformationDialog.a(target as LoginInformationDialog, v)
            19 -> HardMigrationFragment.a(target as HardMigrationFragment, v)
            20 -> SoftMigrationFragment.a(target as SoftMigrationFragment, v)
            21 -> NicknameFragment.a(target as NicknameFragment, v)
            22 -> ChangeEmailSuccessDialog.a(target as ChangeEmailSuccessDialog, v)
            23 -> ChangePhoneSuccessDialog.a(target as ChangePhoneSuccessDialog, v)
            24 -> SocialAccountBindingDialog.a(target as SocialAccountBindingDialog, v)
            25 -> PasswordCreateFragment.a(target as PasswordCreateFragment, v)
            26 -> PasswordFinishFragment.a(target as PasswordFinishFragment, v)
            27 -> QrAuthFailureFragment.a(target as QrAuthFailureFragment, v)
            28 -> TechnicalSupportFragment.a(target as TechnicalSupportFragment, v)
            else -> WaitConfirmationFragment.a(target as WaitConfirmationFragment, v)
        }
    }
}
