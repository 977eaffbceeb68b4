/*
 * Shows order statistics from the diary database for an inclusive range of dates. The start and
 * end dates are kept as unpadded day.month.year strings. They begin as today in onViewCreated and
 * are changed by the date-set listeners. refreshStatistics expands the range into one string per
 * day and loads every JCalNotesTable row whose dataZak matches one of those strings. It then
 * passes the list to PlatformServices for the overall and accepted totals shown in the bound
 * views. The binding exists only between onCreateView and onDestroyView, so anything that writes a
 * view through binding!! must run within that span.
 */
package ru.renvivia.jewelercalculator.fragments.diary_fragments

import app.ui.binding.FragmentStatisticsBinding
import database.DiaryDatabase
import app.diary.listeners.StatisticsClickListener
import app.diary.listeners.StatisticsDateSetListener
import math.MathUtils
import app.data.model.DiaryEntry
import ru.renvivia.jewelercalculator.R
import media.platform.PlatformServices

import android.app.DatePickerDialog.OnDateSetListener
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@Suppress("DEPRECATION")
class StatisticsFragment: Fragment() {
    /**
     * Set in onCreateView and set back to null in onDestroyView.
     */
    var binding: FragmentStatisticsBinding? = null
    var dbHelper: DiaryDatabase? = null
    var calculator: PlatformServices? = null
    /**
     * Holds the rows from the latest refreshStatistics only while their totals are computed, and
     * is emptied at the end of that method.
     */
    var dataList = arrayListOf<DiaryEntry>()
    /**
     * Dates are built as day.month.year with no zero padding, such as 6.12.2021. refreshStatistics
     * compares them as plain strings, so both must be built the same way. onViewCreated replaces
     * these starting values before the first refresh.
     */
    var start_date: String = "00.00.0000"
    var end_date: String = "00.00.0000"
    /**
     * These date parts are shared by the date listeners, onViewCreated and the loop in
     * refreshStatistics, which leaves them holding the last day it listed.
     */
    var day = 6
    var month = 11
    var year = 2021
    /**
     * DatePickerDialog months are zero-based, hence the +1: picking 3 January 2022 (monthOfYear 0)
     * stores 3.1.2022. This listener does not recompute the totals itself.
     */
    val date_start = OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        this.year = year
        month = monthOfYear + 1
        day = dayOfMonth
        binding!!.startDateText.setText("$day.$month.$year")
        start_date = "$day.$month.$year"
    }
    val date_end = OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        this.year = year
        month = monthOfYear + 1
        day = dayOfMonth
        binding!!.endDateText.setText("$day.$month.$year")
        end_date = "$day.$month.$year"
    }
    // The pickers opened by StatisticsClickListener: they set the date and refresh the totals.
    internal val startDateListener = StatisticsDateSetListener(this, 0)
    internal val endDateListener = StatisticsDateSetListener(this, 1)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_statistics, container, false)
        binding = FragmentStatisticsBinding.bind(view)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both must be set before refreshStatistics. It dereferences dbHelper with !!, and a null
        // calculator would make every total read "null".
        calculator = PlatformServices()
        dbHelper = DiaryDatabase.getInstance(requireContext())
        val mcurrentDate: Calendar = Calendar.getInstance()
        year = mcurrentDate.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so the next line turns it into the month number shown to
        // the user.
        month = mcurrentDate.get(Calendar.MONTH)
        month += 1
        day = mcurrentDate.get(Calendar.DAY_OF_MONTH)
        binding!!.startDateText.setText("$day.$month.$year")
        binding!!.endDateText.setText("$day.$month.$year")
        start_date = "$day.$month.$year"
        end_date = "$day.$month.$year"
        // Start and end both equal today here, so the first figures cover only today's orders.
        refreshStatistics()
        binding!!.apply{
            (toolbar.titleView as TextView).setText(getString(R.string.diary_statistics))
            (toolbar.backButton as AppCompatImageButton).setOnClickListener(StatisticsClickListener(this@StatisticsFragment, 0))
            calculateStatisticsButton.setOnClickListener(StatisticsClickListener(this@StatisticsFragment, 1))
            refreshStatisticButton.setOnClickListener(StatisticsClickListener(this@StatisticsFragment, 2))
        }
    }

    fun refreshStatistics(){
        val empList = arrayListOf<DiaryEntry>()
        var dateStr :String
        var date :Date
        val dateList = arrayListOf<String>()
        dateList.add(start_date)
        dateStr = start_date
        // collect every day from the start date up to the end date
        while (dateStr != end_date){
            val calendar: Calendar = Calendar.getInstance()
            // SimpleDateFormat is lenient by default, so unpadded strings such as 6.1.2022 still
            // parse under the padded pattern.
            date = SimpleDateFormat("dd.MM.yyyy").parse(dateStr) as Date
            calendar.setTime(date)
            // The lenient Calendar rolls a day past the month's end over, so 31.12.2021 becomes
            // 1.1.2022.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1)
            // stop once the end date has been passed, e.g. when it lies before the start date
            if (calendar.time.after(SimpleDateFormat("dd.MM.yyyy").parse(end_date))) break
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH)
            month += 1
            day = calendar.get(Calendar.DAY_OF_MONTH)
            // The string is rebuilt unpadded so it can equal end_date. From 30.12.2021 to 2.1.2022
            // the list becomes 30.12.2021, 31.12.2021, 1.1.2022, 2.1.2022. If end_date lies before
            // start_date, only start_date is listed.
            dateStr = "$day.$month.$year"
            dateList.add(dateStr)
        }
        val sqLiteDatabase = dbHelper!!.get_db()
        var cursor :Cursor
        for (date in dateList){
            // LIKE with no wildcard matches only dataZak text equal to the date string, so dates
            // stored in another format are not counted.
            cursor = sqLiteDatabase.query("JCalNotesTable", null, "dataZak like ?",
                arrayOf(date), null, null, null)
            if (cursor.moveToFirst()) {
                // Column positions are looked up once per cursor. The moveToFirst check means a
                // date with no orders adds nothing.
                val id = cursor.getColumnIndex("id")
                val imageData = cursor.getColumnIndex("image")
                val nameData = cursor.getColumnIndex("name")
                val dataZak = cursor.getColumnIndex("dataZak")
                val dataVid = cursor.getColumnIndex("dataVid")
                val category = cursor.getColumnIndex("category")
                val body = cursor.getColumnIndex("body")
                val notificat = cursor.getColumnIndex("notificat")
                val resultOrder = cursor.getColumnIndex("resultOrder")
                val catMetall = cursor.getColumnIndex("catMetall")
                val companyMetall = cursor.getColumnIndex("companyMetall")
                val clientMetall = cursor.getColumnIndex("clientMetall")
                val paymentClient = cursor.getColumnIndex("paymentClient")
                do {
                    var buffer = cursor.getString(imageData)
                    val entry = DiaryEntry()
                    entry.id = cursor.getInt(id)
                    entry.image = buffer
                    entry.dataZak = cursor.getString(dataZak)
                    entry.dataVid = cursor.getString(dataVid)
                    entry.category = cursor.getInt(category)
                    entry.name = cursor.getString(nameData).toString()
                    entry.body = cursor.getString(body)
                    entry.notificat = cursor.getInt(notificat)
                    entry.resultOrder = cursor.getInt(resultOrder)
                    entry.catMetall = cursor.getInt(catMetall)
                    entry.companyMetall = cursor.getDouble(companyMetall)
                    entry.clientMetall = cursor.getDouble(clientMetall)
                    entry.paymentClient = cursor.getDouble(paymentClient)
                    empList += entry
                }
                 while (cursor.moveToNext())
            }
            // Each per-date cursor is closed before the next query, and the database is closed
            // only after every date has been read.
            cursor.close()
        }
        sqLiteDatabase!!.close()
        dataList = empList
        /**Общие показатели**/
        binding!!.ordersCountText.setText(calculator?.countOrders(dataList).toString())
        binding!!.companyMetalText.setText(calculator?.let { MathUtils.round(it.sumOrderExternal(dataList), 100.0) }.toString())
        binding!!.companyMetal1Text.setText(calculator?.sumValues(dataList,1, 0).toString())
        binding!!.companyMetal2Text.setText(calculator?.sumValues(dataList,2, 0).toString())
        binding!!.companyMetal3Text.setText(calculator?.sumValues(dataList,3, 0).toString())
        binding!!.companyMetal4Text.setText(calculator?.sumValues(dataList,4, 0).toString())

        binding!!.clientMetalText.setText(calculator?.let { MathUtils.round(it.sumOrderInternal(dataList), 100.0) }.toString())
        binding!!.clientMetal1Text.setText(calculator?.sumValues(dataList,1, 1).toString())
        binding!!.clientMetal2Text.setText(calculator?.sumValues(dataList,2, 1).toString())
        binding!!.clientMetal3Text.setText(calculator?.sumValues(dataList,3, 1).toString())
        binding!!.clientMetal4Text.setText(calculator?.sumValues(dataList,4, 1).toString())
        binding!!.paymentText.setText(calculator?.let { MathUtils.round(it.sumOrderPayment(dataList), 100.0) }.toString())

        /**Одобрено**/
        binding!!.acceptedOrdersCountText.setText(calculator?.countOrderAccept(dataList).toString())

        binding!!.acceptedCompanyMetalText.setText(calculator?.let { MathUtils.round(it.sumOrderExternalAccept(dataList), 100.0) }.toString())
        // The accepted block uses sumFilterValues with the same 1 to 4 and 0 or 1 arguments as the
        // overall block.
        binding!!.acceptedCompanyMetal1Text.setText(calculator?.sumFilterValues(dataList,1, 0).toString())
        binding!!.acceptedCompanyMetal2Text.setText(calculator?.sumFilterValues(dataList,2, 0).toString())
        binding!!.acceptedCompanyMetal3Text.setText(calculator?.sumFilterValues(dataList,3, 0).toString())
        binding!!.acceptedCompanyMetal4Text.setText(calculator?.sumFilterValues(dataList,4, 0).toString())

        binding!!.acceptedClientMetalText.setText(calculator?.let { MathUtils.round(it.sumOrderInternalAccept(dataList), 100.0) }.toString())
        binding!!.acceptedClientMetal1Text.setText(calculator?.sumFilterValues(dataList,1, 1).toString())
        binding!!.acceptedClientMetal2Text.setText(calculator?.sumFilterValues(dataList,2, 1).toString())
        binding!!.acceptedClientMetal3Text.setText(calculator?.sumFilterValues(dataList,3, 1).toString())
        binding!!.acceptedClientMetal4Text.setText(calculator?.sumFilterValues(dataList,4, 1).toString())
        binding!!.acceptedPaymentText.setText(calculator?.let { MathUtils.round(it.sumOrderPaymentAccept(dataList), 100.0) }.toString())
        // dataList is the same list object as empList, so this empties the loaded rows until the
        // next refresh.
        dataList.clear()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the date listeners and refreshStatistics would fail on binding!!, so they
        // must not run once the view is gone.
        binding = null
    }
}
