package payments.handlers

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.renvivia.jewelercalculator.R

/** A payment option row (list_item_payment_option): its title beside a coloured mark. */
class PaymentOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleText: TextView = view.findViewById(R.id.titleText)
    val actionView: View = view.findViewById(R.id.actionView)
}
