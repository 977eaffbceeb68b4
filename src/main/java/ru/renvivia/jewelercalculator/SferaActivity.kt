/*
 * Estimates the diameter of the round blank needed for a sphere as 1.4 times the entered sphere
 * diameter. onCreate binds the views and the back button. The result button hides the keyboard,
 * parses the field and passes the number to calculateBlankDiameter, which writes the result text.
 * An empty or non-numeric entry shows a prompt instead.
 */
package ru.renvivia.jewelercalculator

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlin.math.roundToInt

class SferaActivity : AppCompatActivity() {
    private lateinit var mDiametr: EditText
    private lateinit var mResult_Button: Button
    private lateinit var mResult: TextView
    private fun calculateBlankDiameter(diametrSfera : Double) {
        // The product is rounded to 0.01 mm. For example, 7.3 × 1.4 = 10.22, and 10 gives 14.0.
        val diamZagotovki : Double = (diametrSfera * 1.4 * 100).roundToInt()/100.0
        mResult.text = "${getString(R.string.diametr_zagotov_text)}\n\n$diamZagotovki ${getString(R.string.milimetr)}"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.MyAppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sfera)
        val button_back = findViewById<FloatingActionButton>(R.id.button_back)
        button_back.setOnClickListener {
            onBackPressed()
        }
        title = getString(R.string.button_15)

        mDiametr = findViewById(R.id.editTextDiametrSfera)
        mResult_Button = findViewById(R.id.result_button_sfera)
        mResult = findViewById(R.id.text_result_sfera)
        mResult_Button.setOnClickListener {
            // Hides the keyboard before parsing, so it is closed even when the input turns out to
            // be invalid.
            val imm = mDiametr.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(mDiametr.windowToken, 0)

            try{
                // Negative or zero input is not rejected and is scaled like any other number.
                val diametrSfera: Double = mDiametr.text.toString().toDouble()
                calculateBlankDiameter(diametrSfera)
            }
            catch (e: NumberFormatException){ mResult.text = getString(R.string.vvedite_dannye_text); Toast.makeText(this,
                getString(R.string.vvedite_dannye_text), Toast.LENGTH_SHORT).show()
            }
            catch (e: IllegalArgumentException){
                e.printStackTrace(); Toast.makeText(this, getString(R.string.chtotoposhlonetak_text), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
