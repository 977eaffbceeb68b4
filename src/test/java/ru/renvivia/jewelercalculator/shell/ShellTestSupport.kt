package ru.renvivia.jewelercalculator.shell

import android.Manifest
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.database.sqlite.SQLiteDatabase
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.renvivia.jewelercalculator.MainActivity
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.ServerStandIns
import ru.renvivia.jewelercalculator.fragments.diary_fragments.DiaryFragment
import ru.renvivia.jewelercalculator.shell.Shell.click
import ru.renvivia.jewelercalculator.shell.Shell.idle
import ru.renvivia.jewelercalculator.shell.Shell.view
import settings.AppSettings

/** Starts the program the way the launcher does and works its screens as a user would. */
object Shell {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** MainActivity with the diary's alarm and notification permissions granted, on the given bottom-bar tab. */
    fun start(tab: Int = R.id.mainFragment): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.SCHEDULE_EXACT_ALARM, Manifest.permission.POST_NOTIFICATIONS)
        val activity = launch()
        tab(activity, tab)
        return activity
    }

    private val launched = ArrayList<org.robolectric.android.controller.ActivityController<MainActivity>>()
    /** The servers' stand-ins while an activity runs; reset() stops them. */
    var servers: ServerStandIns? = null

    /** MainActivity started with [intent]; reset() ends it. */
    fun launch(intent: android.content.Intent? = null): MainActivity {
        if (servers == null) servers = ServerStandIns()
        return Robolectric.buildActivity(MainActivity::class.java, intent).also { launched += it }.setup().get()
    }

    fun tab(activity: MainActivity, tab: Int) {
        activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = tab
        idle()
    }

    /** The screen shown in the nav host. */
    fun screen(activity: MainActivity): Fragment {
        idle()
        return activity.supportFragmentManager.findFragmentById(R.id.navHostMain)!!
            .childFragmentManager.fragments.last()
    }

    fun <T : View> view(activity: MainActivity, id: Int): T = screen(activity).requireView().findViewById(id)

    fun click(activity: MainActivity, id: Int) {
        view<View>(activity, id).performClick()
        idle()
    }

    /** The laid-out rows of a list. */
    fun rows(list: RecyclerView): List<View> {
        idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun text(row: View, id: Int): String = row.findViewById<TextView>(id).text.toString()

    /** Runs the main looper until [done] holds (answers from other threads post to it). */
    fun await(done: () -> Boolean) {
        val end = System.nanoTime() + 10_000_000_000
        while (!done()) {
            check(System.nanoTime() < end) { "timed out" }
            idle()
            Thread.sleep(20)
        }
    }

    /** Static state the program keeps for the whole process. */
    fun reset() {
        // End the activities, so that AppCompat's night-mode switch (a static) recreates none of
        // them in a later test; recreates still queued are run first (Robolectric fails the second
        // of the two that a theme change posts).
        repeat(3) { runCatching { idle() } }
        launched.forEach { c ->
            runCatching { c.pause().stop().destroy() }.onFailure { runCatching { c.get().delegate.onDestroy() } }
        }
        launched.clear()
        servers?.close(); servers = null
        repeat(3) { runCatching { idle() } }
        AppSettings.language = ""; AppSettings.theme = 0; AppSettings.mode = 0; AppSettings.userName = ""
        AppSettings.nightMode = false; AppSettings.isPurchased = false; AppSettings.storedValue = ""
        AppSettings.variant = 0; AppSettings.loadingEnabled = true
        DiaryFragment.scheduleAlarms = false
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /** All visible texts below [v]. */
    fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}

/** Works the diary's entry screen the way a user fills it in. */
object Diary {
    fun add(a: MainActivity, note: String, client: String, order: String? = null, handOver: String? = null,
            metal: Int = 0, weights: List<String> = emptyList(), reminder: Boolean = false, accepted: Boolean = false) {
        click(a, R.id.iconView)
        view<EditText>(a, R.id.noteInput).setText(note)
        view<EditText>(a, R.id.nameInput).setText(client)
        order?.let { pickDate(a, R.id.orderDateLayout, it) }
        handOver?.let { pickDate(a, R.id.extraditionDateLayout, it) }
        view<Spinner>(a, R.id.metalSpinner).setSelection(metal)
        listOf(R.id.companyMetallInput, R.id.clientMetallInput, R.id.paymentClientInput).zip(weights)
            .forEach { (id, w) -> view<EditText>(a, id).setText(w) }
        view<SwitchCompat>(a, R.id.extraditionSwitch).isChecked = reminder
        view<SwitchCompat>(a, R.id.orderSwitch).isChecked = accepted
        click(a, R.id.secondFab)
    }

    /** Taps the date field and sets [date] ("d.M.yyyy") in the picker it opens. */
    fun pickDate(a: MainActivity, field: Int, date: String) {
        click(a, field)
        val (d, m, y) = date.split(".").map { it.toInt() }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(y, m - 1, d)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** The rows of JCalNotesTable in JCNotDB, by id. */
    fun table(): List<Map<String, String?>> {
        val path = RuntimeEnvironment.getApplication().getDatabasePath("JCNotDB").path
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("select * from JCalNotesTable order by id", null).use { c ->
                val rows = ArrayList<Map<String, String?>>()
                while (c.moveToNext()) rows += c.columnNames.associateWith { c.getString(c.getColumnIndexOrThrow(it)) }
                return rows
            }
        }
    }
}
