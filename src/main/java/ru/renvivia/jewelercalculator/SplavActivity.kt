/*
 * Finds how much of each metal must be added to a melt so that it reaches a target composition.
 * The melt is one alloy, or two alloys mixed when two-alloy mode is on. All compositions are whole
 * numbers per thousand and must each sum to 1000. onCreate binds the views and attaches a
 * ClickListener with a fixed code to each button. The calculate button leads to
 * collectMetalInputs, which fills four aligned lists, then to validateAndCalculate, which checks
 * the sums and calls calculate. calculate writes the additions and the new total mass into
 * resultText and clears the lists. The lists and the selection flags are shared with
 * ClickListener, which changes them directly.
 */
package ru.renvivia.jewelercalculator

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlin.math.roundToInt

/**
 * Every view field is lateinit and is assigned in onCreate, so reading one before setContentView
 * and the findViewById calls throws UninitializedPropertyAccessException.
 */
class SplavActivity : AppCompatActivity() {

    lateinit var resultText: TextView
    /**
     * Card that holds the second alloy's composition rows; it is shown only in two-alloy mode.
     */
    lateinit var twoMetalCard: CardView
    lateinit var massEdit: EditText
    lateinit var secondMassLayout: LinearLayout
    lateinit var secondMassEdit: EditText
    lateinit var auButton: Button
    lateinit var agButton: Button
    lateinit var cuButton: Button
    lateinit var znButton: Button
    lateinit var cdButton: Button
    lateinit var niButton: Button
    lateinit var pdButton: Button
    lateinit var resultButton: Button
    lateinit var clearButton: Button

    //В самом начале всех выбранных метаалов ноль
    var selectedCount = ZERO

    /**
     * One flag per metal, flipped only by ClickListener; collectMetalInputs reads only the metals
     * whose flag is true.
     */
    var auSelected = false
    var agSelected = false
    var cuSelected = false
    var znSelected = false
    var cdSelected = false
    var niSelected = false
    var pdSelected = false

    /**
     * Rows for the main alloy's per-mille content of each metal.
     */
    lateinit var auLayout: LinearLayout
    lateinit var agLayout: LinearLayout
    lateinit var cuLayout: LinearLayout
    lateinit var znLayout: LinearLayout
    lateinit var cdLayout: LinearLayout
    lateinit var niLayout: LinearLayout
    lateinit var pdLayout: LinearLayout

    /**
     * Rows for the second alloy's content, shown together with the main and new rows for each
     * selected metal.
     */
    lateinit var twoAuLayout: LinearLayout
    lateinit var twoAgLayout: LinearLayout
    lateinit var twoCuLayout: LinearLayout
    lateinit var twoZnLayout: LinearLayout
    lateinit var twoCdLayout: LinearLayout
    lateinit var twoNiLayout: LinearLayout
    lateinit var twoPdLayout: LinearLayout

    /**
     * Rows for the target (new) alloy's content.
     */
    lateinit var newAuLayout: LinearLayout
    lateinit var newAgLayout: LinearLayout
    lateinit var newCuLayout: LinearLayout
    lateinit var newZnLayout: LinearLayout
    lateinit var newCdLayout: LinearLayout
    lateinit var newNiLayout: LinearLayout
    lateinit var newPdLayout: LinearLayout

    lateinit var auEdit: EditText
    lateinit var agEdit: EditText
    lateinit var cuEdit: EditText
    lateinit var znEdit: EditText
    lateinit var cdEdit: EditText
    lateinit var niEdit: EditText
    lateinit var pdEdit: EditText

    lateinit var twoAuEdit: EditText
    lateinit var twoAgEdit: EditText
    lateinit var twoCuEdit: EditText
    lateinit var twoZnEdit: EditText
    lateinit var twoCdEdit: EditText
    lateinit var twoNiEdit: EditText
    lateinit var twoPdEdit: EditText

    lateinit var newAuEdit: EditText
    lateinit var newAgEdit: EditText
    lateinit var newCuEdit: EditText
    lateinit var newZnEdit: EditText
    lateinit var newCdEdit: EditText
    lateinit var newNiEdit: EditText
    lateinit var newPdEdit: EditText

    lateinit var mainRadioGroup: RadioGroup
    /**
     * Set by the radio group: true when two alloys are mixed, which makes collectMetalInputs,
     * validateAndCalculate and calculate also read the second alloy's mass and content.
     */
    var twoMetalMode = false

    //Массивы для хранения и расчета массы каждого метаала для основного и нового сплавов
    val selectedMetals = mutableListOf<Int>()

    /**
     * Parallel lists: index i in mainAmounts, secondAmounts, newAmounts and selectedMetals always
     * refers to the same metal, because collectMetalInputs adds to all of them for a metal or to
     * none. secondAmounts stays empty in one-alloy mode.
     */
    val mainAmounts = mutableListOf<Int>()
    val secondAmounts = mutableListOf<Int>()
    val newAmounts = mutableListOf<Int>()

    @SuppressLint("ClickableViewAccessibility", "ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {

        // The theme is set before super.onCreate and setContentView so that the inflated views
        // pick it up.
        setTheme(R.style.MyAppTheme)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splav)

        //Кнопка назад
        val back_button: FloatingActionButton = findViewById(R.id.button_back)
        // Code 2 is the back action in ClickListener; the codes given here must match its when
        // branches.
        back_button.setOnClickListener(ClickListener(2, this))
        resultText = findViewById(R.id.text_result_splav)
        twoMetalCard = findViewById(R.id.cardViewTwoMetall)
        // Starts hidden because the screen opens in one-alloy mode with twoMetalMode false.
        twoMetalCard.visibility = View.GONE

        massEdit = findViewById(R.id.editText_Massa_splav_In)
        //Лэйаут с эдит текстом заполнения второго значения, первоначально абсолютно не виден
        secondMassLayout = findViewById(R.id.linear_Massa_splav_2)
        //Эдит текст заполнения второго значения
        secondMassEdit = findViewById(R.id.editText_Massa_splav_2)

        //Лэйауты с эдит текстами заполнения количества каждого метаала в основном сплаве
        auLayout = findViewById(R.id.linearAu)
        agLayout = findViewById(R.id.linearAg)
        cuLayout = findViewById(R.id.linearCu)
        znLayout = findViewById(R.id.linearZn)
        cdLayout = findViewById(R.id.linearCd)
        niLayout = findViewById(R.id.linearNi)
        pdLayout = findViewById(R.id.linearPd)

        //Лэйауты с эдит текстами заполнения количества каждого метала во втором сплаве
        twoAuLayout = findViewById(R.id.linearTwoAu)
        twoAgLayout = findViewById(R.id.linearTwoAg)
        twoCuLayout = findViewById(R.id.linearTwoCu)
        twoZnLayout = findViewById(R.id.linearTwoZn)
        twoCdLayout = findViewById(R.id.linearTwoCd)
        twoNiLayout = findViewById(R.id.linearTwoNi)
        twoPdLayout = findViewById(R.id.linearTwoPd)

        //Лэйауты с эдит текстами заполнения количества каждого метала в новом сплаве
        newAuLayout = findViewById(R.id.linearNewAu)
        newAgLayout = findViewById(R.id.linearNewAg)
        newCuLayout = findViewById(R.id.linearNewCu)
        newZnLayout = findViewById(R.id.linearNewZn)
        newCdLayout = findViewById(R.id.linearNewCd)
        newNiLayout = findViewById(R.id.linearNewNi)
        newPdLayout = findViewById(R.id.linearNewPd)

        //Эдит тексты для заполнения количества каждого метала из основного сплава
        auEdit = findViewById(R.id.editTextAu)
        agEdit = findViewById(R.id.editTextAg)
        cuEdit = findViewById(R.id.editTextCu)
        znEdit = findViewById(R.id.editTextZn)
        cdEdit = findViewById(R.id.editTextCd)
        niEdit = findViewById(R.id.editTextNi)
        pdEdit = findViewById(R.id.editTextPd)

        //Эдит тексты для заполнения количества каждого метала из второго сплава
        twoAuEdit = findViewById(R.id.editTextTwoAu)
        twoAgEdit = findViewById(R.id.editTextTwoAg)
        twoCuEdit = findViewById(R.id.editTextTwoCu)
        twoZnEdit = findViewById(R.id.editTextTwoZn)
        twoCdEdit = findViewById(R.id.editTextTwoCd)
        twoNiEdit = findViewById(R.id.editTextTwoNi)
        twoPdEdit = findViewById(R.id.editTextTwoPd)

        //Эдит тексты заполнения количества каждого метаала в новом сплаве
        newAuEdit = findViewById(R.id.editTextNewAu)
        newAgEdit = findViewById(R.id.editTextNewAg)
        newCuEdit = findViewById(R.id.editTextNewCu)
        newZnEdit = findViewById(R.id.editTextNewZn)
        newCdEdit = findViewById(R.id.editTextNewCd)
        newNiEdit = findViewById(R.id.editTextNewNi)
        newPdEdit = findViewById(R.id.editTextNewPd)

        //Первоначально все необходимые для каждого элемента лэйаут и все его элементы не видны

        secondMassLayout.visibility = View.GONE

        // Every metal row starts hidden, matching the all-false flags and the zero selectedCount;
        // the metal buttons reveal them.
        auLayout.visibility = View.GONE
        agLayout.visibility = View.GONE
        cuLayout.visibility = View.GONE
        znLayout.visibility = View.GONE
        cdLayout.visibility = View.GONE
        niLayout.visibility = View.GONE
        pdLayout.visibility = View.GONE

        twoAuLayout.visibility = View.GONE
        twoAgLayout.visibility = View.GONE
        twoCuLayout.visibility = View.GONE
        twoZnLayout.visibility = View.GONE
        twoCdLayout.visibility = View.GONE
        twoNiLayout.visibility = View.GONE
        twoPdLayout.visibility = View.GONE

        newAuLayout.visibility = View.GONE
        newAgLayout.visibility = View.GONE
        newCuLayout.visibility = View.GONE
        newZnLayout.visibility = View.GONE
        newCdLayout.visibility = View.GONE
        newNiLayout.visibility = View.GONE
        newPdLayout.visibility = View.GONE

        //Radio Group для переключения между одним и двумя сплавами
        mainRadioGroup = findViewById(R.id.RadioGroupMain)
        // The checked button's position within the group, not its id, picks the mode: 0 is one
        // alloy and 1 is two alloys.
        mainRadioGroup.setOnCheckedChangeListener { _, checkedId ->

            val currentId = mainRadioGroup.indexOfChild(mainRadioGroup.findViewById(checkedId))

            when (currentId) {

                0 -> {

                    //Один сплав: скрываем и очищаем поля второго сплава
                    twoMetalMode = false
                    secondMassLayout.visibility = View.GONE
                    secondMassEdit.setText("")
                    twoMetalCard.visibility = View.GONE
                    // The second alloy's fields are emptied when leaving two-alloy mode, so they
                    // start blank if the user switches back.
                    getTwoAuEdit(this).setText("")
                    getTwoAgEdit(this).setText("")
                    getTwoCuEdit(this).setText("")
                    getTwoZnEdit(this).setText("")
                    getTwoCdEdit(this).setText("")
                    getTwoNiEdit(this).setText("")
                    getTwoPdEdit(this).setText("")

                }

                1 -> {

                    //Два сплава: показываем поля второго сплава
                    twoMetalMode = true
                    twoMetalCard.visibility = View.VISIBLE
                    secondMassLayout.visibility = View.VISIBLE
                }
            }

        }

        //Кнопки выбора метаалов

        auButton = findViewById(R.id.btnAu)
        // Codes 3 to 9 give the metals in the same order that collectMetalInputs uses for the
        // selectedMetals codes 0 to 6.
        auButton.setOnClickListener(ClickListener(3, this))

        //Переключатель состояния Ag

        agButton = findViewById(R.id.btnAg)
        agButton.setOnClickListener(ClickListener(4, this))

        cuButton = findViewById(R.id.btnCu)
        cuButton.setOnClickListener(ClickListener(5, this))

        znButton = findViewById(R.id.btnZn)
        znButton.setOnClickListener(ClickListener(6,this))

        cdButton = findViewById(R.id.btnCd)
        cdButton.setOnClickListener(ClickListener(7,this))

        niButton = findViewById(R.id.btnNi)
        niButton.setOnClickListener(ClickListener(8,this))

        pdButton = findViewById(R.id.btnPd)
        pdButton.setOnClickListener(ClickListener(9,this))

        //Кнопка расчета
        resultButton = findViewById(R.id.result_button_splav)
        // Code 0 starts the calculation; code 1 below clears the fields.
        resultButton.setOnClickListener(ClickListener(0,this))

        //Кнопка очистки всех полей
        clearButton = findViewById(R.id.clear_button_splav)
        clearButton.setOnClickListener(ClickListener(1,this))

    }

    /**
     * Rebuilds the four parallel lists from the fields of every selected metal, always in the
     * order Au, Ag, Cu, Zn, Cd, Ni, Pd. A metal whose text does not parse as a whole number is
     * left out of all four lists and a toast names it. The run still goes on, so the remaining
     * sums will usually miss 1000 and fail validation.
     */
    fun collectMetalInputs() {

        //Данные прошлого расчета не должны попадать в новый
        mainAmounts.clear()
        secondAmounts.clear()
        newAmounts.clear()
        selectedMetals.clear()

        //Считываем содержание выбранных метаалов в списки
        if (auSelected) {
            try {
                // Contents are whole numbers per thousand: "585" parses, but "58.5" or an empty
                // field throws NumberFormatException.
                val auAmount = auEdit.text.toString().toInt()
                val auNewAmount = newAuEdit.text.toString().toInt()
                if (twoMetalMode) {
                    val auTwoAmount = twoAuEdit.text.toString().toInt()
                    // All values for this metal are parsed before the first add, so a failure in
                    // any of them adds nothing and keeps the lists aligned.
                    secondAmounts.add(auTwoAmount)
                }
                mainAmounts.add(auAmount)
                newAmounts.add(auNewAmount)

                // The code added to selectedMetals records the metal, 0 for Au through 6 for Pd;
                // calculate turns it back into a name.
                selectedMetals.add(ZERO)
            } catch (e: NumberFormatException) {
                // The toast joins the prompt text with the metal's name string.
                Toast.makeText(this, getString(R.string.vvedite_dannye_text) + getString(R.string.Au), Toast.LENGTH_SHORT).show()
            }
        }

        if (agSelected) {
            try {
                val agAmount = agEdit.text.toString().toInt()
                val agNewAmount = newAgEdit.text.toString().toInt()
                if (twoMetalMode) {
                    val agTwoAmount = twoAgEdit.text.toString().toInt()
                    secondAmounts.add(agTwoAmount)
                }
                mainAmounts.add(agAmount)
                newAmounts.add(agNewAmount)

                // The Ag block and the blocks below follow the Au pattern with codes 1 to 6.
                selectedMetals.add(1)
            } catch (e: NumberFormatException) {
                Toast.makeText(this, getString(R.string.vvedite_dannye_text) + getString(R.string.Ag), Toast.LENGTH_SHORT).show()
            }
        }

        if (cuSelected) {
            try {
                val cuAmount = cuEdit.text.toString().toInt()
                val cuNewAmount = newCuEdit.text.toString().toInt()
                if (twoMetalMode) {
                    val cuTwoAmount = twoCuEdit.text.toString().toInt()
                    secondAmounts.add(cuTwoAmount)
                }
                mainAmounts.add(cuAmount)
                newAmounts.add(cuNewAmount)

                selectedMetals.add(2)
            } catch (e: NumberFormatException) {
                Toast.makeText(this, getString(R.string.vvedite_dannye_text) + getString(R.string.Cu), Toast.LENGTH_SHORT).show()
            }
        }

        if (znSelected) {
            try {
                val znAmount = znEdit.text.toString().toInt()
                val znNewAmount = newZnEdit.text.toString().toInt()
                if (twoMetalMode) {
                    val znTwoAmount = twoZnEdit.text.toString().toInt()
                    secondAmounts.add(znTwoAmount)
                }
                mainAmounts.add(znAmount)
                newAmounts.add(znNewAmount)

                selectedMetals.add(3)
            } catch (e: NumberFormatException) {
                Toast.makeText(this, getString(R.string.vvedite_dannye_text) + getString(R.string.Zn), Toast.LENGTH_SHORT).show()
            }
        }

        if (cdSelected) {
            try {
                val cdAmount = cdEdit.text.toString().toInt()
                val cdNewAmount = newCdEdit.text.toString().toInt()
                if (twoMetalMode) {
                    val cdTwoAmount = twoCdEdit.text.toString().toInt()
                    secondAmounts.add(cdTwoAmount)
                }
                mainAmounts.add(cdAmount)
                newAmounts.add(cdNewAmount)

                selectedMetals.add(4)
            } catch (e: NumberFormatException) {
                Toast.makeText(this, getString(R.string.vvedite_dannye_text) + getString(R.string.Cd), Toast.LENGTH_SHORT).show()
            }
        }

        if (niSelected) {
            try {
                val niAmount = niEdit.text.toString().toInt()
                val niNewAmount = newNiEdit.text.toString().toInt()
                if (twoMetalMode) {
                    val niTwoAmount = twoNiEdit.text.toString().toInt()
                    secondAmounts.add(niTwoAmount)
                }
                mainAmounts.add(niAmount)
                newAmounts.add(niNewAmount)

                selectedMetals.add(5)
            } catch (e: NumberFormatException) {
                Toast.makeText(this, getString(R.string.vvedite_dannye_text) + getString(R.string.Ni), Toast.LENGTH_SHORT).show()
            }
        }

        if (pdSelected) {
            try {
                val pdAmount = pdEdit.text.toString().toInt()
                val pdNewAmount = newPdEdit.text.toString().toInt()
                if (twoMetalMode) {
                    val pdTwoAmount = twoPdEdit.text.toString().toInt()
                    secondAmounts.add(pdTwoAmount)
                }
                mainAmounts.add(pdAmount)
                newAmounts.add(pdNewAmount)

                selectedMetals.add(6)
            } catch (e: NumberFormatException) {
                Toast.makeText(this, getString(R.string.vvedite_dannye_text) + getString(R.string.Pd), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The keyboard is hidden through the view's window token; hideAllKeyboards and ClickListener
     * call this once per field.
     */
    fun hideKeyboard(view: View) {
        val imm = view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Checks that every composition in use sums to exactly 1000 and that no target content is
     * zero, then runs calculate. The when takes only its first true branch: in two-alloy mode the
     * checks inside the first branch are the only ones run. Failed sums go through resetLists,
     * which shows a toast and clears the lists. A zero target content only shows a toast and
     * returns.
     */
    fun validateAndCalculate(mass: Double, secondMass: Double) {

        val mainSumValid = sumsTo1000(mainAmounts)
        // In one-alloy mode secondAmounts is empty, so its result is set to false and never read.
        val secondSumValid = if (twoMetalMode) sumsTo1000(secondAmounts) else false
        val newSumValid = sumsTo1000(newAmounts)

        when {

            twoMetalMode -> {

                if (!(secondSumValid && mainSumValid && newSumValid)) {

                    resetLists()
                    return
                }

                // A zero target content would otherwise reach calculate, where it could be picked
                // as newAmountObtained and then read as an error.
                if (hasZeroNewAmount()) {

                    Toast.makeText(this, getString(R.string.new_splav_not_null_text), Toast.LENGTH_SHORT).show()
                    return
                }
            }

            // One-alloy mode: either the main or the target sum missing 1000 stops the run.
            !(mainSumValid && newSumValid) -> {

                // Сумма основного или нового сплава не равна 1000

                resetLists()
                return
            }

            hasZeroNewAmount() -> {

                Toast.makeText(this, getString(R.string.new_splav_not_null_text), Toast.LENGTH_SHORT).show()
                return
            }

        }

        // Reached only when all checks for the current mode passed.
        calculate(mass, secondMass)
    }

    /**
     * True when any target content equals 0.
     */
    fun hasZeroNewAmount(): Boolean {
        return newAmounts.contains(ZERO)
    }

    /**
     * The check is for an exact match with no tolerance; an empty list sums to 0 and fails.
     */
    fun sumsTo1000(list: List<Int>): Boolean {
        return list.sum() == 1000
    }

    /**
     * Shows the sum-error toast and empties all four lists, so the next run starts from a fresh
     * collectMetalInputs.
     */
    fun resetLists() {
        Toast.makeText(this, R.string.summaSplavov_text, Toast.LENGTH_SHORT).show()
        mainAmounts.clear()
        secondAmounts.clear()
        newAmounts.clear()
        selectedMetals.clear()
    }

    /**
     * Hides the keyboard for every mass and composition field, hidden or not, before a calculation
     * or clearing.
     */
    fun hideAllKeyboards() {
        //Скрываем клавиатуры в основных полях
        hideKeyboard(massEdit)
        hideKeyboard(secondMassEdit)

        //Скрываем клавиатуры в полях состава
        hideKeyboard(auEdit)
        hideKeyboard(agEdit)
        hideKeyboard(cuEdit)
        hideKeyboard(znEdit)
        hideKeyboard(cdEdit)
        hideKeyboard(niEdit)
        hideKeyboard(pdEdit)

        //Скрываем клавиатуры в полях состава второго сплава
        hideKeyboard(twoAuEdit)
        hideKeyboard(twoAgEdit)
        hideKeyboard(twoCuEdit)
        hideKeyboard(twoZnEdit)
        hideKeyboard(twoCdEdit)
        hideKeyboard(twoNiEdit)
        hideKeyboard(twoPdEdit)

        //Скрываем клавиатуры в полях состава нового сплава
        hideKeyboard(newAuEdit)
        hideKeyboard(newAgEdit)
        hideKeyboard(newCuEdit)
        hideKeyboard(newZnEdit)
        hideKeyboard(newCdEdit)
        hideKeyboard(newNiEdit)
        hideKeyboard(newPdEdit)
    }

    //Расчет добавок для нового сплава
    fun calculate(massOfMetal: Double, secondMassOfMetal: Double) {

        // Mass of each selected metal already present in the melt, in the same unit as the entered
        // masses.
        val oldAmounts = mutableListOf<Double>()

        //Создаем список исходной массы каждого из компонентов метала
        if (twoMetalMode) {
            for (i in mainAmounts.indices) {
                // Each alloy adds its share of the metal: for example 585 per mille of 10 plus 750
                // per mille of 5 gives 5.85 + 3.75 = 9.6.
                val firstPart = (mainAmounts[i] * massOfMetal) / 1000
                val secondPart = (secondAmounts[i] * secondMassOfMetal) / 1000
                oldAmounts.add(firstPart + secondPart)
            }
        } else {
            for (x in mainAmounts.indices) {
                // For example 585 per mille of 10 gives 5.85 of that metal.
                oldAmounts.add((mainAmounts[x] * massOfMetal) / 1000)
            }
        }

        // Находим максимальное отклонение
        var maxDeficiency = 0.0
        // Track the metal whose present content exceeds its target by the largest fraction. Its
        // mass cannot be lowered by adding metal, so it fixes the size of the new alloy.
        var newAmountObtained = ZERO
        var computePosition = ZERO

        val mainPlusSecondMetall = mutableListOf<Double>()
        if (twoMetalMode) {
            for (i in mainAmounts.indices) {
                // Converts the mixed masses back to per mille of the whole melt: 9.6 out of 10 + 5
                // gives 640.
                mainPlusSecondMetall.add(oldAmounts[i] * 1000 / (massOfMetal + secondMassOfMetal))
            }

            for (i in newAmounts.indices) {
                // In two-alloy mode the ranking uses the per-mille content of the mix, weighted by
                // the two masses like oldAmounts.
                val lackOfElement = (mainPlusSecondMetall[i] - newAmounts[i]) / mainPlusSecondMetall[i].toDouble()
                // Metals absent from the mix are excluded by the non-zero check. Because
                // maxDeficiency starts at 0.0, a metal counts only if its present content is
                // strictly above its target.
                if (lackOfElement > maxDeficiency && mainPlusSecondMetall[i] != 0.0) {
                    maxDeficiency = lackOfElement
                    newAmountObtained = newAmounts[i]
                    computePosition = i
                }
            }

        } else {
            for (i in newAmounts.indices) {
                // Example: main Au 585 and Ag 415 with a target of Au 750 and Ag 250. Au gives
                // (585 - 750) / 585 < 0 and Ag gives (415 - 250) / 415 ≈ 0.398, so Ag at index 1
                // is chosen with newAmountObtained 250.
                val lackOfElement = (mainAmounts[i] - newAmounts[i]) / mainAmounts[i].toDouble()
                // Metals with zero content in the main alloy are excluded, so their division by
                // zero cannot be chosen.
                if (lackOfElement > maxDeficiency && mainAmounts[i] != ZERO) {
                    maxDeficiency = lackOfElement
                    newAmountObtained = newAmounts[i]
                    computePosition = i
                }
            }
        }

        //Отлавливаем ошибки
        if (newAmountObtained == ZERO) {
            Toast.makeText(this, R.string.chtotoposhlonetak_text, Toast.LENGTH_SHORT).show()
            resultText.text = getString(R.string.vvedite_drugie_dannye_text)
        } else {

            //Вычисляем общую массу будущего сплава
            val newSplavMass =
                ((oldAmounts[computePosition] / (newAmountObtained
                    .toDouble())) * 1000 * 1000)
                    .roundToInt().toDouble() / 1000

            //Определяем необходимую массу каждого метаала
            val needMassOfMetals = mutableListOf<Double>()
            // The new total mass makes the chosen metal's present mass equal to exactly its target
            // share: 4.15 / 250 × 1000 = 16.6, rounded to three decimals. Each metal then needs
            // target per mille × total / 1000, for example Au 750 × 16.6 / 1000 = 12.45.
            for (i in newAmounts.indices) {
                val newAmount = (newAmounts[i] * newSplavMass) / 1000
                needMassOfMetals.add(newAmount)
            }

            //Определяем дельту
            val deltaMetal = mutableListOf<Double>()
            for (i in oldAmounts.indices) {
                // The addition is needed minus present, rounded to two decimals: Au 12.45 - 5.85 =
                // 6.6, and the chosen metal gives 0. Since the chosen metal had the smallest ratio
                // of target to present content, every delta comes out zero or positive apart from
                // rounding.
                deltaMetal.add(((needMassOfMetals[i] - oldAmounts[i]) * 100).roundToInt().toDouble() / 100)
            }

            val gramms = getString(R.string.gramm)
            val newSplav = getString(R.string.new_massa_text)
            val dobavki = getString(R.string.dobavki_text)

            val goldName = getString(R.string.Au)
            val argentumName = getString(R.string.Ag)
            val cuprumName = getString(R.string.Cu)
            val zincName = getString(R.string.Zn)
            val kadmiumName = getString(R.string.Cd)
            val niccolumName = getString(R.string.Ni)
            val palladiumName = getString(R.string.Pd)

            val additiveSplavList = mutableListOf<String>()

            // deltaMetal and selectedMetals share indices because both come from the same aligned
            // lists, so line i pairs the right name with its addition.
            for (i in selectedMetals.indices) {
                val metalName = when (selectedMetals[i]) {
                    0 -> goldName
                    1 -> argentumName
                    2 -> cuprumName
                    3 -> zincName
                    4 -> kadmiumName
                    5 -> niccolumName
                    6 -> palladiumName
                    else -> {
                        // A code outside 0 to 6 gets no line in the result.
                        continue
                    }
                }
                additiveSplavList.add("$metalName: ${deltaMetal[i]} $gramms\n")
            }


            // The new total mass goes last, after a blank line.
            additiveSplavList.add("\n$newSplav: $newSplavMass $gramms")

            val additiveString = additiveSplavList.joinToString("")

            additiveString.replace("[", "")
            additiveString.replace("]", "")

            // The shown result is the additions header followed by one line per metal and the
            // total.
            resultText.text = "$dobavki:\n$additiveString"

            // Lists are emptied after a successful run, like resetLists does after a failed one;
            // collectMetalInputs rebuilds them on the next click.
            mainAmounts.clear()
            secondAmounts.clear()
            newAmounts.clear()
            selectedMetals.clear()
        }
    }

    companion object {

        /**
         * Used both as the numeric zero in counts and comparisons and as the selectedMetals code
         * for Au.
         */
        const val ZERO = 0

        //Доступ к полям второго сплава
        fun getTwoAuEdit(splavActivity: SplavActivity): EditText {
            // These accessors return the second alloy's fields for a given activity; ClickListener
            // and the radio listener use them instead of the fields directly.
            return splavActivity.twoAuEdit
        }
        fun getTwoAgEdit(splavActivity: SplavActivity): EditText {
            return splavActivity.twoAgEdit
        }
        fun getTwoCuEdit(splavActivity: SplavActivity): EditText {
            return splavActivity.twoCuEdit
        }
        fun getTwoZnEdit(splavActivity: SplavActivity): EditText {
            return splavActivity.twoZnEdit
        }
        fun getTwoCdEdit(splavActivity: SplavActivity): EditText {
            return splavActivity.twoCdEdit
        }
        fun getTwoNiEdit(splavActivity: SplavActivity): EditText {
            return splavActivity.twoNiEdit
        }
        fun getTwoPdEdit(splavActivity: SplavActivity): EditText {
            return splavActivity.twoPdEdit
        }
    }

}
