package handlers

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.renvivia.jewelercalculator.MainActivity
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.fragments.payments.DescriptionPROFragment

/**
 * The PRO description's taps: 0 the toolbar back button, 1 the payment reference page, 2 the
 * payment options (pay through the payments service), 3 the Play purchase.
 */
class DescriptionClickListener(val fragment: DescriptionPROFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.findNavController().popBackStack()
            1 -> fragment.findNavController().navigate(R.id.referenceFragment)
            2 -> fragment.findNavController().navigate(R.id.action_calcFreeFragment_to_paymentOptionsFragment)
            3 -> (fragment.requireActivity() as MainActivity).let { it.helper.launchPurchase(it) }
        }
    }
}
