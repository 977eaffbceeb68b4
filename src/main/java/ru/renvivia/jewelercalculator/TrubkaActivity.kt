/*
 * Screen that computes the strip width needed to roll a tube from sheet thickness and outer
 * diameter. onCreate binds the inputs, result views and picture. It gives the back button,
 * calculate button and picture TrubkaClickListener instances with kinds 0, 1 and 2. The listener
 * reads the public views and calls hideKeyboard and showBlankWidth on this activity.
 */
package ru.renvivia.jewelercalculator

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlin.math.roundToInt

class TrubkaActivity : AppCompatActivity() {

    lateinit var thicknessInput :EditText
    lateinit var outerDiameterInput :EditText
    lateinit var resultButton :Button
    lateinit var resultText :TextView
    lateinit var imageView :ImageView

    /**
     * Hides the soft keyboard for the window that holds view.
     */
    fun hideKeyboard(view :View) {
        val imm =
            (view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        imm.hideSoftInputFromWindow(view.windowToken, 0);
    }

    /**
     * Uses the mean diameter, outer diameter minus one thickness, times π, rounded to two decimals
     * by scaling by 100 before roundToInt; a NaN product makes roundToInt throw
     * IllegalArgumentException, which the listener catches.
     */
    fun showBlankWidth(thickness :Double,outerDiameter :Double) {
        // π is approximated as 3.1416. Example: thickness 1, outer diameter 10 gives 9·3.1416 =
        // 28.2744, shown as 28.27 mm.
        val trub = (outerDiameter - thickness) * 3.1416 * 100.0
        val round_result = trub.roundToInt() / 100.0
        val text1 = getString(R.string.shirina_zagotovki_text)
        val unit = getString(R.string.milimetr)
        "$text1: $round_result $unit".also { resultText.setText(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.MyAppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trubka)

        //кнопка назад
        val buttonBack=findViewById<FloatingActionButton>(R.id.button_back)
        buttonBack.setOnClickListener(TrubkaClickListener(0,this))
        //заголовок
        title = getString(R.string.button_14)

        //инициализация всех элементов
        thicknessInput=findViewById(R.id.editTextTolZagTrubka) as EditText
        outerDiameterInput=findViewById(R.id.editTextVneshDiametr) as EditText
        resultButton=findViewById(R.id.result_button_trubka) as Button //Найти
        resultText=findViewById(R.id.text_result_trubka) as TextView //Результат
        imageView=findViewById(R.id.imageViewTrubka) as ImageView

        //нажатие на результат
        resultButton.setOnClickListener(TrubkaClickListener(1,this))
        //открытие диалога изображения
        imageView.setOnClickListener(TrubkaClickListener(2,this))
    }

    companion object {
        /**
         * Read into a local by the picture branch of the listener.
         */
        const val DEFAULT_VALUE=0
    }

}
