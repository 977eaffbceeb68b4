/*
 * Routes a button click by mode. Mode 0 sends the FormMassaActivity target back through its back
 * dispatcher, and mode 1 runs its calculate and shows a short toast if NumberFormatException
 * escapes. Any other mode throws. Both modes need a FormMassaActivity as target.
 */
package ru.renvivia.jewelercalculator

import android.view.View
import android.widget.Toast

class ButtonClickListener(
    val mode: Int,
    val target: Any
) : View.OnClickListener {
    public override fun onClick(view: View) {
        when(mode) {
            0 -> {
                val activity = target

                ((activity as FormMassaActivity).onBackPressedDispatcher).onBackPressed()
            }
            1 -> {
                try {

                    val activity = target as FormMassaActivity

                    activity.calculate(activity)
                }
                catch (exception: NumberFormatException) {
                    Toast.makeText(target as FormMassaActivity, R.string.vvedite_dannye_text, Toast.LENGTH_SHORT).show()
                }

            }
            else -> {
                throw NullPointerException()
            }
        }
    }


}
