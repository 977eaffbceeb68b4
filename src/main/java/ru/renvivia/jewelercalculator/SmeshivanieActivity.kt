/*
 * Screen that works out how much higher-fineness gold or silver must be added to a given weight of
 * lower-fineness metal to reach a standard fineness. onCreate binds the views and fills both
 * spinners from the gold or silver array resources. It swaps those adapters when the radio group
 * changes and records the choice in metalIndex. The calculate button hands control to
 * SmeshivanieClickListener, which reads these public views and fields, checks the selected probas
 * and either writes an error itself or calls showResult.
 */
package ru.renvivia.jewelercalculator

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlin.math.roundToInt

class SmeshivanieActivity : AppCompatActivity() {

    lateinit var radioGroup :RadioGroup
    lateinit var spinnerProba1 :Spinner
    lateinit var spinnerProba2 :Spinner
    lateinit var weightInput :EditText
    lateinit var resultButton :Button //Найти
    lateinit var resultText :TextView //Результат
    //0-gold, 1-silver
    var metalIndex = 0

    companion object {
        /**
         * The listener maps spinner positions into these lists by index, so their order decides
         * which fineness each position means; index 9 here and index 5 in silverProbas are the
         * last entries.
         */
        val goldProbas = arrayListOf<Int>(999,958,916,900,850,750,585,583,500,375)
        val silverProbas = arrayListOf<Int>(999,960,925,875,830,800)
    }

    /**
     * Solves weight·(proba1−finish) + added weight·(proba2−finish) = 0 for the added weight,
     * rounded to three decimals. Example: 10 g of 375 topped up with 750 to reach 585 gives
     * (375−585)/(585−750) = 1.2727, so 12.727 g. The divisor is zero only when proba2 equals the
     * finish, which the listener rules out before calling.
     */
    fun showResult(weight :Double, proba1 :Int, proba2 :Int, probaFinish :Int) {
        val added=(probaFinish-proba2).toDouble()
        val ratio = (proba1-probaFinish)/added
        val weightAdded = (ratio * weight * 1000.0).roundToInt() / 1000.0
        val text1 = getString(R.string.onProbs_text)
        val text2 = getString(R.string.probs_text)
        val text3 = getString(R.string.necessary_text)
        val text4 = getString(R.string.gramm)
        val resultString = "$text1 $probaFinish $text2\n$text3\n$weight $text4 $proba1 $text2\n $weightAdded $text4 $proba2 $text2"
        resultText.setText(resultString)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.MyAppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_smeshivanie)

        //кнопка назад
        val buttonBack=findViewById<FloatingActionButton>(R.id.button_back)
        buttonBack.setOnClickListener(SmeshivanieClickListener(0,this))
        //заголовок
        title = getString(R.string.smeshivanie2)
        //инициализация элементов
        radioGroup=findViewById(R.id.RadioGroupGoldSilver)
        spinnerProba1=findViewById(R.id.spinnerProbaSmesh1)
        spinnerProba2=findViewById(R.id.spinnerProbaSmesh2)
        weightInput=findViewById(R.id.editTextVesSmesh)
        resultButton=findViewById(R.id.result_button_rings)
        resultText=findViewById(R.id.text_result_rings)

        val adapterGold = ArrayAdapter.createFromResource(this, R.array.ProbaGold, R.layout.spinner_item_exemple )
        adapterGold.setDropDownViewResource(R.layout.spinner_dropdown_item);
        val adapterSilver = ArrayAdapter.createFromResource(this, R.array.ProbaSilver, R.layout.spinner_item_exemple )
        adapterSilver.setDropDownViewResource(R.layout.spinner_dropdown_item);

        spinnerProba1.adapter=adapterGold
        spinnerProba2.adapter=adapterGold
        //по умолчанию последняя (самая низкая) проба
        spinnerProba1.setSelection(9)

        // Both spinners switch adapters together so that their positions always index the same
        // metal list that metalIndex later selects in the listener.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val childIndex = radioGroup.indexOfChild(radioGroup.findViewById<View>(checkedId))
            metalIndex = childIndex
            if (childIndex==0) {
                spinnerProba1.adapter=adapterGold
                spinnerProba2.adapter=adapterGold
                spinnerProba1.setSelection(9)
            } else {
                spinnerProba1.adapter=adapterSilver
                spinnerProba2.adapter=adapterSilver
                spinnerProba1.setSelection(5)
            }
        }

        // Kind 1 runs validation and the calculation in SmeshivanieClickListener.
        resultButton.setOnClickListener(SmeshivanieClickListener(1,this))

    }

}
