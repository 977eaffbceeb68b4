package payments.handlers

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.renvivia.jewelercalculator.fragments.payments.PaymentOptionsFragment

/** The payment options screen's back buttons: 0 the toolbar's, 1 the one below the list. */
class BackNavigationListener(val fragment: PaymentOptionsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.findNavController().popBackStack()
    }
}
