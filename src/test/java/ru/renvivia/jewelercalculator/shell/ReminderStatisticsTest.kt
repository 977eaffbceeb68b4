/*
 * Tests the diary's reminders and its statistics screen. Saving an entry with its reminder on must
 * schedule one exact RTC_WAKEUP alarm at nine in the morning of its hand-over day. That alarm's
 * PendingIntent targets NotificationReceiver and carries the entry's id, title and subtitle.
 * Firing the alarm posts a notification, clears the entry's notificat column, and a tap on the
 * notification reopens the entry. Editing an entry moves its alarm; switching the reminder off or
 * deleting the entry cancels it. The statistics screen counts and sums the entries whose order
 * dates fall between the two chosen days.
 */
package ru.renvivia.jewelercalculator.shell

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.renvivia.jewelercalculator.MainActivity
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.fragments.diary_fragments.DiaryItemFragment
import ru.renvivia.jewelercalculator.fragments.diary_fragments.StatisticsFragment
import ru.renvivia.jewelercalculator.notifications.NotificationReceiver
import ru.renvivia.jewelercalculator.shell.Shell.click
import ru.renvivia.jewelercalculator.shell.Shell.view
import java.util.Calendar

/** The diary's hand-over reminders and its statistics screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w400dp-h900dp")
class ReminderStatisticsTest {
    @After fun tearDown() = Shell.reset()

    private val app get() = RuntimeEnvironment.getApplication()
    /** The alarms set through the screen's context (Robolectric keeps them per AlarmManager). */
    private fun alarms(a: MainActivity) = shadowOf(a.getSystemService(AlarmManager::class.java)).scheduledAlarms
    /**
     * Builds local time in the default time zone. clear() zeroes milliseconds so the value can
     * match exactly, and m - 1 converts the 1-based month to Calendar's 0-based month.
     */
    private fun nineOClock(d: Int, m: Int, y: Int) = Calendar.getInstance().apply { clear(); set(y, m - 1, d, 9, 0, 0) }.timeInMillis

    @Test
    fun aReminderSetsAnExactAlarmAtNineOnTheHandOverDay() {
        val a = Shell.start(R.id.diaryFragment)
        // The first entry has no reminder, so single() passes only if that entry scheduled
        // nothing.
        Diary.add(a, "Без напоминания", "", handOver = "8.3.2030")
        Diary.add(a, "Кольцо", "", handOver = "9.3.2030", reminder = true)
        val alarm = alarms(a).single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(nineOClock(9, 3, 2030), alarm.triggerAtTime)
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals(NotificationReceiver::class.java.name, intent.component!!.className)
        // The notification id extra equals the id column of the second table row.
        assertEquals(Diary.table()[1]["id"]!!.toInt(), intent.getIntExtra("alertNotificationId", -1))
        assertEquals("Кольцо", intent.getStringExtra("alertTitle"))
        assertEquals(a.getString(R.string.notTextDate), intent.getStringExtra("alertSubTitle"))
    }

    @Test
    fun theAlarmPostsTheNotificationClearsTheReminderAndItsTapOpensTheEntry() {
        val a = Shell.start(R.id.diaryFragment)
        Diary.add(a, "Кольцо", "Иванов", handOver = "9.3.2030", reminder = true)
        Diary.add(a, "Серьги", "Петров", handOver = "10.3.2030", reminder = true)
        // getReceiverInfo throws if NotificationReceiver is not declared, so this line fails the
        // test when the receiver is missing.
        app.packageManager.getReceiverInfo(ComponentName(app, NotificationReceiver::class.java), 0) // declared
        // One alarm an entry, each with its own entry's day and title; saving again replaced none of them.
        val alarms = alarms(a).sortedBy { it.triggerAtTime }
        assertEquals(listOf("Кольцо" to nineOClock(9, 3, 2030), "Серьги" to nineOClock(10, 3, 2030)),
            alarms.map { shadowOf(it.operation).savedIntent.getStringExtra("alertTitle") to it.triggerAtTime })
        // Sending each PendingIntent stands in for the alarm going off; idling lets the receiver
        // run.
        alarms.forEach { it.operation!!.send() }
        Shell.idle()
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertEquals(setOf("Кольцо", "Серьги"), manager.allNotifications.map { shadowOf(it).contentTitle.toString() }.toSet())
        val notification = manager.allNotifications.single { shadowOf(it).contentTitle == "Кольцо" }
        assertEquals("CHANNEL_73_ID", notification.channelId)
        assertTrue(manager.notificationChannels.any { it.id == "CHANNEL_73_ID" })
        assertEquals("Кольцо", shadowOf(notification).contentTitle)
        assertEquals(a.getString(R.string.notTextDate), shadowOf(notification).contentText)
        // After both alarms fire, each entry's notificat column reads "0".
        assertEquals(listOf("0", "0"), Diary.table().map { it["notificat"] })
        val tap = shadowOf(notification.contentIntent).savedIntent
        // The notification's content intent is launched as a new activity, which must open the
        // matching entry.
        val opened = Shell.launch(tap)
        assertTrue(Shell.screen(opened) is DiaryItemFragment)
        assertEquals("Кольцо", view<TextView>(opened, R.id.noteInput).text.toString())
    }

    @Test
    fun anEditedEntrysAlarmMovesAndCarriesItsNewTitle() {
        val a = Shell.start(R.id.diaryFragment)
        Diary.add(a, "Кольцо", "", handOver = "9.3.2030", reminder = true)
        Shell.rows(view<RecyclerView>(a, R.id.listView))[0].performClick()
        Shell.idle()
        view<EditText>(a, R.id.noteInput).setText("Кольцо, размер 17")
        // Moves the hand-over day three days later. After the update only one alarm remains, at
        // the new day and with the new title.
        Diary.pickDate(a, R.id.extraditionDateLayout, "12.3.2030")
        click(a, R.id.thirdFab)
        val alarm = alarms(a).single()
        assertEquals(nineOClock(12, 3, 2030), alarm.triggerAtTime)
        assertEquals("Кольцо, размер 17", shadowOf(alarm.operation).savedIntent.getStringExtra("alertTitle"))
    }

    @Test
    fun switchingAReminderOffOrDeletingItsEntryCancelsItsAlarm() {
        val a = Shell.start(R.id.diaryFragment)
        Diary.add(a, "Кольцо", "", handOver = "9.3.2030", reminder = true)
        Diary.add(a, "Серьги", "", handOver = "10.3.2030", reminder = true)
        Shell.rows(view<RecyclerView>(a, R.id.listView))[0].performClick()
        Shell.idle()
        // Turning extraditionSwitch off and updating cancels the first entry's alarm and leaves
        // the second.
        view<SwitchCompat>(a, R.id.extraditionSwitch).isChecked = false
        click(a, R.id.thirdFab)
        assertEquals(listOf("Серьги"), alarms(a).map { shadowOf(it.operation).savedIntent.getStringExtra("alertTitle") })
        // Row 1 is the second entry; deleting it with fourthFab leaves no alarms.
        Shell.rows(view<RecyclerView>(a, R.id.listView))[1].performClick()
        Shell.idle()
        click(a, R.id.fourthFab)
        assertEquals(emptyList<Any>(), alarms(a))
    }

    @Test
    fun statisticsCountAndSumTheOrdersOfTheChosenDays() {
        val a = Shell.start(R.id.diaryFragment)
        // Worked totals: company metal is 3 + 2 = 5.0, split 3.0 for metal 1 and 2.0 for metal 2.
        // Client metal is 1 + 0.5 = 1.5 and payment is 100 + 50.5 = 150.5. Only the first entry is
        // accepted.
        Diary.add(a, "Кольцо", "", order = "5.3.2025", metal = 1, weights = listOf("3", "1", "100"), accepted = true)
        Diary.add(a, "Цепь", "", order = "7.3.2025", metal = 2, weights = listOf("2", "0.5", "50.5"))
        // choiceGroup opens StatisticsFragment.
        click(a, R.id.choiceGroup)
        assertTrue(Shell.screen(a) is StatisticsFragment)
        // calculateStatisticsButton picks the start day and refreshStatisticButton the end day.
        // Both entries sit on a bound and both are counted, so the range includes its ends.
        Diary.pickDate(a, R.id.calculateStatisticsButton, "5.3.2025")
        Diary.pickDate(a, R.id.refreshStatisticButton, "7.3.2025")
        fun shown(vararg ids: Int) = ids.map { view<TextView>(a, it).text.toString() }
        assertEquals(listOf("5.3.2025", "7.3.2025"), shown(R.id.startDateText, R.id.endDateText))
        assertEquals(listOf("2", "5.0", "3.0", "2.0", "1.5", "1.0", "0.5", "150.5"),
            shown(R.id.ordersCountText, R.id.companyMetalText, R.id.companyMetal1Text, R.id.companyMetal2Text,
                R.id.clientMetalText, R.id.clientMetal1Text, R.id.clientMetal2Text, R.id.paymentText))
        assertEquals(listOf("1", "3.0", "3.0", "0.0", "1.0", "1.0", "100.0"),
            shown(R.id.acceptedOrdersCountText, R.id.acceptedCompanyMetalText, R.id.acceptedCompanyMetal1Text,
                R.id.acceptedCompanyMetal2Text, R.id.acceptedClientMetalText, R.id.acceptedClientMetal1Text, R.id.acceptedPaymentText))
        // Moving the start one day later leaves only the second entry: one order, 2.0 of metal 2,
        // 50.5 paid, and an accepted count of "0" shown without a decimal.
        Diary.pickDate(a, R.id.calculateStatisticsButton, "6.3.2025")
        assertEquals(listOf("1", "2.0", "0.0", "2.0", "50.5", "0", "0.0"),
            shown(R.id.ordersCountText, R.id.companyMetalText, R.id.companyMetal1Text, R.id.companyMetal2Text,
                R.id.paymentText, R.id.acceptedOrdersCountText, R.id.acceptedCompanyMetalText))
    }
}
