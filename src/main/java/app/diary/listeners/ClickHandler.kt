/*
 * Turns a click on a list row into a navigation, a dialog or an outside intent, chosen first by
 * the handler's type and then by the row's position. Each branch casts the target to its adapter,
 * takes the hosting fragment from it, and then does one of three things: it navigates with that
 * fragment's NavController, it hands off to openActivity, or it calls one of the two private
 * helpers. Two global values are shared with other code. AppSettings.isPurchased is read to gate
 * some main-menu rows. ProductCatalog.selectedOption is written before the payment screen is
 * opened, so it is already set when that destination starts.
 */
package app.diary.listeners

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppHelpers
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.dialogs.ThreeButtonDialogFragment
import app.dialogs.TwoButtonDialogFragment
import app.data.model.DiaryEntry
import app.navigation.openActivity
import app.pricing.ProductCatalog
import settings.AppSettings
import app.ui2.SettingsIconAdapter
import ru.renvivia.jewelercalculator.MainActivity
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.fragments.diary_fragments.DiaryFragment
import ru.renvivia.jewelercalculator.fragments.info_fragments.DirectoryFragment
import ru.renvivia.jewelercalculator.fragments.main.MainFragment
import ru.renvivia.jewelercalculator.fragments.payments.PaymentOptionsFragment

/**
 * Routes a click by type: 0 diary entry, 1 directory item, 2 main menu, 3 payment option, 4
 * settings item; any other type does nothing. The target must match the type,
 * or the cast throws ClassCastException.
 */
class ClickHandler(val target: Any, val position: Int, val type: Int) :
    View.OnClickListener {

    /**
     * The when is the function body, so every branch, including the empty else, must evaluate to
     * Unit.
     */
    override fun onClick(v: View) = when(type) {
        0 -> {
            val a = (target as MultiTypeAdapter)
            val bundle = Bundle()
            // The bundle carries the entry's own id, not the row position. A null id throws
            // NullPointerException here, and a position outside items throws
            // IndexOutOfBoundsException.
            bundle.putInt("diary_item", ((a.items)[position] as DiaryEntry).id!!)
            (a.fragment as DiaryFragment).findNavController()
                .navigate(R.id.action_diaryFragment_to_diaryItemFragment, bundle)
        }
        1 -> {
            val a = (target as MultiTypeAdapter)
            val bundle = Bundle()
            // Unlike the diary branch, the directory screen gets the raw row position as its key.
            bundle.putInt("directory_item", position)
            (a.fragment as DirectoryFragment).findNavController()
                .navigate(R.id.action_directoryFragment_to_directoryItemFragment, bundle)
        }
        2 -> {
            val a = (target as MultiTypeAdapter)
            val s = (a.fragment as MainFragment)
            // Only these eight positions are gated by purchase. For example, position 7 with
            // isPurchased false goes to calcFreeFragment, while position 3 always goes to
            // openActivity whatever the purchase state.
            if (position == 2 || position == 14 || position == 7 ||
                position == 8 || position == 10 || position == 11||
                position == 16 || position == 17) {
                if (AppSettings.isPurchased)
                    // context is null once the fragment is detached, and the cast then throws.
                    openActivity(position, s.context as MainActivity)
                else
                    s.findNavController().navigate(R.id.action_mainFragment_to_calcFreeFragment)
            } else
                openActivity(position, s.context as MainActivity)
        }
        // The payment-option rows are handled here, even though the helper's name refers to the
        // main menu.
        3 -> onMainMenuItemClick(
            (target as MultiTypeAdapter).fragment as PaymentOptionsFragment,
            position
        )
        4 -> onSettingsItemClick(
            (target as SettingsIconAdapter).settingsFragment,
            position
        )
        else -> {}

    }

    /**
     * Every branch, including else, stores the position itself and opens the same payment
     * destination. For example, position 4 sets selectedOption to 4, and position 15 or -1 falls
     * to else and gets the same treatment. So selectedOption always equals the clicked position
     * after this call.
     */
    private fun onMainMenuItemClick(p: PaymentOptionsFragment, position: Int) {
        when(position) {
            0 -> {
                ProductCatalog.selectedOption = 0
                p.findNavController().navigate(R.id.action_paymentOptionsFragment_to_paymentFragment)
            }
            1 -> {
                ProductCatalog.selectedOption = 1
                p.findNavController().navigate(R.id.action_paymentOptionsFragment_to_paymentFragment)
            }
            2 -> {
                ProductCatalog.selectedOption = 2
                p.findNavController().navigate(R.id.action_paymentOptionsFragment_to_paymentFragment)
            }
            3 -> {
                ProductCatalog.selectedOption = 3
                p.findNavController().navigate(R.id.action_paymentOptionsFragment_to_paymentFragment)
            }
            4 -> {
                ProductCatalog.selectedOption = 4
                p.findNavController().navigate(R.id.action_paymentOptionsFragment_to_paymentFragment)
            }
            5 -> {
                ProductCatalog.selectedOption = 5
                p.findNavController().navigate(R.id.action_paymentOptionsFragment_to_paymentFragment)
            }
            6 -> {
                ProductCatalog.selectedOption = 6
                p.findNavController().navigate(R.id.action_paymentOptionsFragment_to_paymentFragment)
            }
            7 -> {
                ProductCatalog.selectedOption = 7
                p.findNavController().navigate(R.id.action_paymentOptionsFragment_to_paymentFragment)
            }
            8 -> {
                ProductCatalog.selectedOption = 8
                p.findNavController().navigate(R.id.action_paymentOptionsFragment_to_paymentFragment)
            }
            9 -> {
                ProductCatalog.selectedOption = 9
                p.findNavController().navigate(R.id.action_paymentOptionsFragment_to_paymentFragment)
            }
            10 -> {
                ProductCatalog.selectedOption = 10
                p.findNavController().navigate(R.id.action_paymentOptionsFragment_to_paymentFragment)
            }
            11 -> {
                ProductCatalog.selectedOption = 11
                p.findNavController().navigate(R.id.action_paymentOptionsFragment_to_paymentFragment)
            }
            else -> {
                ProductCatalog.selectedOption = position
                p.findNavController().navigate(R.id.action_paymentOptionsFragment_to_paymentFragment)
            }
        }
    }

    /**
     * Only positions 0 to 6 do anything; any other position is ignored without error.
     */
    private fun onSettingsItemClick(settingsFragment: Fragment, position: Int) {
        when(position) {
            0 -> {
                settingsFragment.findNavController().navigate(R.id.action_settingsFragment_to_profileFragment)
            }
            1 -> {
                // The dialog is shown through the activity's fragment manager under a fixed tag,
                // so the manager can find it again by that tag.
                val reviewDfr = ThreeButtonDialogFragment()
                reviewDfr.show((settingsFragment.context as MainActivity).supportFragmentManager,
                    "dialog_review")
            }
            2 -> {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                // The shared text is two string resources joined by ", ", followed by " - " and a
                // store link.
                val shreadText = (settingsFragment.context as MainActivity)
                    .resources.getString(R.string.app_name2) + ", " + (settingsFragment.context as MainActivity)
                    .resources.getString(R.string.key_appCheckWord3) + " - https://play.google.com/store/apps/details?id=com.example.jewelercalculator"
                shareIntent.putExtra(Intent.EXTRA_TEXT, shreadText)
                shareIntent.type = "text/plain"
                (settingsFragment.context as MainActivity).startActivity(
                    Intent.createChooser(shareIntent,
                        (settingsFragment.context as MainActivity)
                            .resources.getString(R.string.action_share))
                )
            }
            3 -> {
                // Opening this screen is left to AppHelpers, which receives the activity.
                AppHelpers.launchFromSettings(settingsFragment.context as MainActivity)
            }
            4 -> { // Feedback item
                val feedbackDfr = TwoButtonDialogFragment()
                feedbackDfr.show((settingsFragment.context as MainActivity).supportFragmentManager,
                    "dialog_feedback")
            }
            5 -> { // Privacy policy item
                val openUrl = Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.app-maker.example/jewelercalculator/privacy_policy_jc/privacy_policy.html"))
                // If no installed app can handle ACTION_VIEW for this URI, startActivity throws
                // ActivityNotFoundException.
                settingsFragment.startActivity(openUrl)
            }
            6 -> { // Terms and conditions item
                val openUrl = Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.app-maker.example/jewelercalculator/privacy_policy_jc/terms_and_conditions.html"))
                settingsFragment.startActivity(openUrl)
            }
        }
    }


}
