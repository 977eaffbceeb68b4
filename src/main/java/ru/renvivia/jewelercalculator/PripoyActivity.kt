package ru.renvivia.jewelercalculator

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import d.b.c.h_2

import kotlin.math.roundToInt

/**
 * Screen that splits an entered solder weight into grams per metal. The compositions come from
 * PripoyButtonClickListener as percentages.
 */
class PripoyActivity : h_2(){

    // Объявляем переменные для элементов интерфейса
    lateinit var mRadio: RadioGroup
    lateinit var mPripoy: Spinner
    lateinit var mVes: EditText
    lateinit var mResult_Button: Button
    lateinit var mResult: TextView
    /**
     * Index of the checked child in mRadio. 0 means gold; any other value makes the calculate
     * button use the silver and brass table. It starts at 0 to match the gold adapter set below.
     */
    var selectedMode: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be applied before super.onCreate and setContentView, or the inflated
        // views keep the manifest theme.
        setTheme(R.style.MyAppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pripoy)

        // Кнопка назад
        findViewById<FloatingActionButton>(R.id.button_back)
            .setOnClickListener(PripoyButtonClickListener(0, this))

        // Устанавливаем заголовок окна
        title = getString(R.string.raschetpripoy)

        // Инициализируем переменные элементами интерфейса по их ID
        mRadio = findViewById(R.id.RadioGroupGoldSilver)
        mPripoy = findViewById(R.id.spinnerPripoy)
        mVes = findViewById(R.id.editTextVesPripoy)
        mResult_Button = findViewById(R.id.result_button_pripoy)
        mResult = findViewById(R.id.text_result_pripoy)

        // Загружаем список припоев для золота из ресурсов
        // ArrayAdapter - адаптер для заполнения спиннера (списка) данными из массива ресурсов
        // R.array.PripoyArrayGold - ссылка на массив с названиями припоев из ресурсов
        // R.layout.spinner_item_exemple - макет для элемента спиннера
        val adapterGold = ArrayAdapter.createFromResource(
            this,
            R.array.PripoyArrayGold,
            R.layout.spinner_item_exemple)

        // Устанавливаем макет для выпадающего списка (когда открываем спиннер)
        adapterGold.setDropDownViewResource(R.layout.spinner_dropdown_item)

        // Аналогично загружаем список припоев для серебра из ресурсов
        val adapterSilver = ArrayAdapter.createFromResource(this, R.array.PripoyArraySilver, R.layout.spinner_item_exemple)
        // The spinner position is the key into the hard-coded tables in PripoyButtonClickListener. Item
        // order in PripoyArrayGold must match branches 0–17, and item order in PripoyArraySilver
        // must match branches 0–14.
        adapterSilver.setDropDownViewResource(R.layout.spinner_dropdown_item)

        // Начальная настройка спиннера (по умолчанию для золота)
        mPripoy.adapter = adapterGold

        // Устанавливаем обработчик события при выборе золото или серебро в RadioGroup
        mRadio.setOnCheckedChangeListener { _, checkedId ->
             // Находим кнопку по id
            val radioButton = mRadio.findViewById<View>(checkedId)
            // Находим индекс (позицию в RadioGroup)
            val indexGoldSilver = mRadio.indexOfChild(radioButton)
            // Сохраняем выбор (0 - золото, 1 - серебро)
            selectedMode = indexGoldSilver
            // Меняем спиннер в зависимости от выбора
            if (indexGoldSilver == 0) {
                // Swapping adapters changes what each position means, which is why selectedMode is
                // stored alongside.
                mPripoy.adapter = adapterGold
            } else {
                mPripoy.adapter = adapterSilver
            }
        }

         // Устанавливаем обработчик нажатия на кнопку расчета
        mResult_Button.setOnClickListener(PripoyButtonClickListener(1, this))
    }

    /**
     * Arguments are percentages of weight, in grams. Each part is weight / 100 × percent, rounded
     * to 0.001. With weight 10 and 75/10.5/4.5/10/0/0 this gives Au 7.5, Ag 1.05, Cu 0.45, Cd 1.0,
     * Ni 0.0, Zn 0.0 and a total of 10.0.
     */
    @SuppressLint("SetTextI18n")
    fun displayGoldSolderResult(
        weight: Double,
        au: Double,
        ag: Double,
        cu: Double,
        cd: Double,
        ni: Double,
        zn: Double
    ) {
        // Считаем фактические значения
        val factZn = weight / 100 * zn
        val factNi = weight / 100 * ni
        // Rounding goes through Int, so a part above 2147483.647 g is capped at that value.
        val roundAu = (weight / 100 * au * 1000).roundToInt() / 1000.0
        val roundAg = (weight / 100 * ag * 1000).roundToInt() / 1000.0
        val roundCu = (weight / 100 * cu * 1000).roundToInt() / 1000.0
        val roundCd = (weight / 100 * cd * 1000).roundToInt() / 1000.0
        val roundNi = (factNi * 1000).roundToInt() / 1000.0
        val roundZn = (factZn * 1000).roundToInt() / 1000.0
        // The total adds the rounded parts, so it matches the shown lines rather than the entered
        // weight. It equals the weight only when the percentages sum to 100.
        val total = roundAu + roundAg + roundCu + roundCd + roundNi + roundZn
        // Re-rounded because summing doubles leaves tails such as 0.30000000000000004.
        val roundTotal = (total * 1000).roundToInt() / 1000.0

        // Получаем строки из ресурсов
        val sostavText = getString(R.string.components_text)
        val gr = getString(R.string.gramm)
        val itogVes = getString(R.string.itog_ves_text)
        val goldString = getString(R.string.gold)
        val silverString = getString(R.string.silvel)
        val cuprumString = getString(R.string.cuprum)
        val cinkString = getString(R.string.cink)
        val cadmiyString = getString(R.string.cadmiy)
        val nikelString = getString(R.string.nikel)
        val gold = getString(R.string.Au)
        val silver = getString(R.string.Ag)
        val cuprum = getString(R.string.Cu)
        val cink = getString(R.string.Zn)
        val cadmiy = getString(R.string.Cd)
        val nikel = getString(R.string.Ni)

        // Составляем строку результата
        val resultString = StringBuilder().apply {
            // Numbers print via Double.toString, so 1.0 shows as "1.0", not "1.000".
            append("$sostavText:\n")
            append("$goldString ($gold): $roundAu $gr\n")
            append("$silverString ($silver): $roundAg $gr\n")
            append("$cuprumString ($cuprum): $roundCu $gr\n")
            append("$cadmiyString ($cadmiy): $roundCd $gr\n")
            append("$nikelString ($nikel): $roundNi $gr\n")
            append("$cinkString ($cink): $roundZn $gr\n\n")
            append("$itogVes: $roundTotal  $gr")
        }.toString()
        // Выводим результат на экран
        mResult.text = resultString
    }

    /**
     * Two parts only, silver and brass, given as percentages. With weight 10 and 65/35 this gives
     * 6.5 and 3.5, total 10.0.
     */
    @SuppressLint("SetTextI18n")
    fun displayBrassSolderResult(weight: Double, ag: Double, latun: Double) {
        // Считаем фактические значения
        val sliver = (weight / 100 * ag * 1000).roundToInt() / 1000.0
        // The right side still reads the percentage parameter. After this line, latun holds grams
        // and shadows that parameter.
        val latun = (weight / 100 * latun * 1000).roundToInt() / 1000.0
        val total = sliver + latun
        val roundTotal = (total * 1000).roundToInt() / 1000.0
        // Получаем строки из ресурсов
        val sostavText = getString(R.string.components_text)
        val gr = getString(R.string.gramm)
        val itogVes = getString(R.string.itog_ves_text)
        val silverString = getString(R.string.silvel)
        val latunString = getString(R.string.latun)
        val silver = getString(R.string.Ag)
        // Составляем строку результата
        val resultString = StringBuilder().apply {
            append("$sostavText:\n")
            append("$silverString ($silver) $sliver $gr\n")
            append("$latunString $latun $gr\n\n")
            append("$itogVes: $roundTotal  $gr")
        }.toString()
        // Выводим результат на экран
        mResult.text = resultString
    }

    /**
     * Argument order is ag, cu, zn, p, sn, cd, pb, all percentages, with the same per-part
     * rounding as displayGoldSolderResult. With weight 10 and 75/15.5/9.5 this gives 7.5, 1.55,
     * 0.95, total 10.0.
     */
    @SuppressLint("SetTextI18n")
    fun displaySilverSolderResult(
        weight: Double,
        ag: Double,
        cu: Double,
        zn: Double,
        p: Double,
        sn: Double,
        cd: Double,
        pb: Double
    ) {
        // Считаем фактические значения
        val factP = weight / 100 * p
        val factSn = weight / 100 * sn
        val factCd = weight / 100 * cd
        val factPb = weight / 100 * pb
        val roundAg = (weight / 100 * ag * 1000).roundToInt() / 1000.0
        val roundCu = (weight / 100 * cu * 1000).roundToInt() / 1000.0
        val roundZn = (weight / 100 * zn * 1000).roundToInt() / 1000.0
        val roundP = (factP * 1000).roundToInt() / 1000.0
        val roundSn = (factSn * 1000).roundToInt() / 1000.0
        val roundCd = (factCd * 1000).roundToInt() / 1000.0
        val roundPb = (factPb * 1000).roundToInt() / 1000.0
        val total = roundAg + roundCu + roundZn + roundP + roundSn + roundCd + roundPb
        val roundTotal = (total * 1000).roundToInt() / 1000.0
        // Получаем строки из ресурсов
        val sostavText = getString(R.string.components_text)
        val gr = getString(R.string.gramm)
        val itogVes = getString(R.string.itog_ves_text)
        val silverString = getString(R.string.silvel)
        val cuprumString = getString(R.string.cuprum)
        val cinkString = getString(R.string.cink)
        val phosforString = getString(R.string.phosphorus)
        val oloRustString = getString(R.string.tin)
        val cadmiyString = getString(R.string.cadmiy)
        val svincString = getString(R.string.Lead)
        val silver = getString(R.string.Ag)
        val cuprum = getString(R.string.Cu)
        val cink = getString(R.string.Zn)
        val phosforus = getString(R.string.P)
        val olovoRust = getString(R.string.Sn)
        val cadmiy = getString(R.string.Cd)
        val svinc = getString(R.string.Pb)
        // Составляем строку результата
        val resultString = StringBuilder().apply {
            append("$sostavText:\n")
            append("$silverString ($silver) $roundAg $gr\n")
            append("$cuprumString ($cuprum) $roundCu $gr\n")
            append("$cinkString ($cink) $roundZn $gr\n")
            append("$phosforString ($phosforus) $roundP $gr\n")
            append("$oloRustString ($olovoRust) $roundSn $gr\n")
            append("$cadmiyString ($cadmiy) $roundCd $gr\n")
            append("$svincString ($svinc) $roundPb $gr\n\n")
            append("$itogVes: $roundTotal  $gr")
        }.toString()
        // Выводим результат на экран
        mResult.text = resultString
    }
}
