package handlers

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.renvivia.jewelercalculator.MainActivity
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.fragments.payments.DescriptionPROFragment
import ru.renvivia.jewelercalculator.fragments.payments.ReferenceFragment

/**
 * The PRO description's taps: 0 the toolbar back button, 1 the payment reference page, 2 the
 * payment options (pay through the payments service), 3 the Play purchase.
 */
class DescriptionClickListener(val fragment: DescriptionPROFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.findNavController().popBackStack()
            // Put over the description in the nav host, as its back button (ClickDispatcher 7) pops it.
            1 -> fragment.parentFragmentManager.beginTransaction()
                .replace(fragment.id, ReferenceFragment()).addToBackStack(null).commit()
            2 -> fragment.findNavController().navigate(R.id.action_calcFreeFragment_to_paymentOptionsFragment)
            3 -> (fragment.requireActivity() as MainActivity).let { it.helper.launchPurchase(it) }
        }
    }
}
