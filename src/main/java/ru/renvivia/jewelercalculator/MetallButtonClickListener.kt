/*
 * Handles the metal screen's buttons with a single listener class. Its type selects the action:
 * calling the activity's f.a(), opening HelpResultActivity with a title code, or hiding the
 * keyboard and computing density from the mass and volume fields.
 */
package ru.renvivia.jewelercalculator

import android.content.Intent
import android.view.View
import android.widget.Toast

/**
 * type selects the action, from 0 to 4. Every branch casts target to MetallActivity, so any other
 * target throws ClassCastException on click.
 */
class MetallButtonClickListener(val type: Int, val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any type outside 0–4 throws NullPointerException when the button is clicked.
        when (type) {
            0 -> (target as MetallActivity).f.a()
            1 -> {
                val intent = Intent(target as MetallActivity, HelpResultActivity::class.java)
                // Types 1 to 3 differ only in the Int given as Zagolovok: 8, 3 or 7.
                intent.putExtra("Zagolovok", 8)
                (target as MetallActivity).startActivity(intent)
            }
            2 -> {
                val intent = Intent(target as MetallActivity, HelpResultActivity::class.java)
                intent.putExtra("Zagolovok", 3)
                (target as MetallActivity).startActivity(intent)
            }
            3 -> {
                val intent = Intent(target as MetallActivity, HelpResultActivity::class.java)
                intent.putExtra("Zagolovok", 7)
                (target as MetallActivity).startActivity(intent)
            }
            4 -> {
                (target as MetallActivity).hideKeyboard(target.mMassa)
                // No second cast is needed, because the cast above smart-casts the val target for
                // the rest of this branch.
                target.hideKeyboard(target.mVolume)
                try {
                    // Parsing follows Double.parseDouble. "12.5" works, but empty text or "12,5"
                    // throws and leads to the toast. Mass 10 and volume 2 are passed as 10.0 and
                    // 2.0.
                    target.calculateDensity(target.mMassa.text.toString().toDouble(), target.mVolume.text.toString().toDouble())
                } catch (e: NumberFormatException) {
                    Toast.makeText(target, R.string.vvedite_dannye_text, Toast.LENGTH_SHORT).show()
                }
            }
            else -> throw NullPointerException()

        }
    }
}
