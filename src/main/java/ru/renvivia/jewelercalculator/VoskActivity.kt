/*
 * Converts a wax model's weight into the weight of metal needed to cast it. The radio group picks
 * gold or silver: it swaps the list in the fineness spinner and decides which density table is
 * read. The loss spinner picks a coefficient. When the result button is pressed, the listener
 * reads the entered wax weight, multiplies it by the chosen density, adds the chosen loss share,
 * rounds to hundredths and writes the text into the result view. Selections are kept in the
 * activity's fields and read only at click time.
 */
package ru.renvivia.jewelercalculator

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.floatingactionbutton.FloatingActionButton

class VoskActivity : AppCompatActivity() {

    companion object {
        /**
         * Densities are looked up by the fineness spinner's position, so their order and count
         * must match the gold entries that spinner lists; silverDensities must match the silver
         * list in the same way.
         */
        @JvmField
        val goldDensities = arrayOf(19.3, 18.3, 17.9, 17.5, 17.0, 16.5, 13.6, 13.2, 12.8, 11.5)
        @JvmField
        val silverDensities = arrayOf(10.5, 10.4, 10.3, 10.2, 10.2, 10.2)
        /**
         * Share of extra metal added for loss, indexed by the loss spinner's position; 0.15 adds
         * 15 percent.
         */
        @JvmField
        val lossCoefficients = arrayOf(0.0, 0.15, 0.3, 0.5)
    }

    /**
     * Position in lossCoefficients; while it is 0 no loss is added, until the loss spinner reports
     * a selection.
     */
    private var koofIndex = 0
    /**
     * 0 means gold; any other radio child index selects the silver table.
     */
    private var metalType = 0

    private lateinit var mVes_Vosk: EditText
    private lateinit var mResult_text: TextView
    private lateinit var mProba: Spinner
    private lateinit var mKoof: Spinner
    private lateinit var mRadio: RadioGroup
    private lateinit var mResult_button: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so that the inflated views use
        // it.
        setTheme(R.style.MyAppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vosk)
        findViewById<FloatingActionButton>(R.id.button_back).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        title = getString(R.string.text_level_vosk)

        mProba = findViewById(R.id.spinnerproba)
        mKoof = findViewById(R.id.spinnerkoof)
        mRadio = findViewById(R.id.RadioGroupGoldSilver)
        mVes_Vosk = findViewById(R.id.editTextvesvosk)
        mResult_text = findViewById(R.id.result_text)
        mResult_button = findViewById(R.id.result_button)

        val goldSpinnerAdapter = ArrayAdapter.createFromResource(this@VoskActivity, R.array.ProbaGold, R.layout.spinner_item_exemple)
        goldSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        val silverSpinnerAdapter = ArrayAdapter.createFromResource(this@VoskActivity, R.array.ProbaSilver, R.layout.spinner_item_exemple)
        silverSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)

        mProba.adapter = goldSpinnerAdapter

        mRadio.setOnCheckedChangeListener { _, checkedId ->
            val index = mRadio.indexOfChild(mRadio.findViewById(checkedId))
            metalType = index
            mProba.adapter = if (index == 0) goldSpinnerAdapter else silverSpinnerAdapter
        }

        val koofSpinnerAdapter = ArrayAdapter.createFromResource(this@VoskActivity, R.array.KoofArray, R.layout.spinner_item_exemple)
        koofSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        mKoof.adapter = koofSpinnerAdapter

        mKoof.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                koofIndex = position
                // The toast only prompts; the result is not recomputed until the button is
                // pressed.
                Toast.makeText(applicationContext, R.string.text_press_process, Toast.LENGTH_SHORT).show()
            }
        }

        mResult_button.setOnClickListener(ButtonClickListener1(this))
    }

    /**
     * Nested rather than inner, so it receives the activity through its constructor and reads the
     * activity's private views and fields from there.
     */
    class ButtonClickListener1(private val activity: VoskActivity) : View.OnClickListener {

        override fun onClick(v: View) {
            try {
                // Скрыть клавиатуру
                val imm: InputMethodManager = activity.mVes_Vosk.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.mVes_Vosk.windowToken, 0)

                // Считываем все данные и расчитываем результат
                val probaIndex: Int = activity.mProba.selectedItemPosition
                val density = if (activity.metalType == 0) goldDensities[probaIndex] else silverDensities[probaIndex]
                // An empty or non-numeric entry makes toFloat throw NumberFormatException, which
                // the catch turns into a toast. The value passes through Float, so it carries only
                // float precision.
                val currentWeight = activity.mVes_Vosk.text.toString().toFloat().toDouble()
                val baseWeight = currentWeight * density

                // Делаем расчет исходного веса с учетом потерь
                val resultWeight = baseWeight + (baseWeight * lossCoefficients[activity.koofIndex]) // Используем коофециэнт
                // Округление до сотых
                val roundedWeight = Math.round(resultWeight * 100.0) / 100.0

                // Выводим результат
                activity.mResult_text.text =
                    "${activity.getString(R.string.text_udelVesText)} $density ${activity.getString(R.string.grsan)}\n\n" +
                            "${activity.getString(R.string.text_addmetText)}$roundedWeight ${activity.getString(R.string.gramm)}\n\n" +
                            activity.getString(R.string.text_annotationText)

            } catch (e: NumberFormatException) {
                // Only parse failures are caught here.
                Toast.makeText(activity, R.string.text_add_ves, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
