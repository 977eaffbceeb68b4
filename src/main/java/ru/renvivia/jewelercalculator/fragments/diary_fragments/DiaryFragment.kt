/*
 * Shows the diary entries stored in the JCalNotesTable SQLite table as a RecyclerView list and
 * schedules reminder alarms for them. onViewCreated creates the database wrapper and adapter and
 * wires the controls. Every onStart reloads all rows into diaryEntries, switches between the
 * empty-state card and the list, hands the list to the adapter and, if the shared scheduleAlarms
 * flag is set, calls scheduleNotifications. That method either asks for missing permissions
 * through permissionLauncher, whose callback calls it again, or sets one alarm per flagged entry,
 * keyed by entry id so cancelNotification can find it. applySelection reloads the same rows in a
 * chosen order.
 */
package ru.renvivia.jewelercalculator.fragments.diary_fragments

import app.ui.binding.ContentBinding

import app.diary.listeners.DiaryClickListener
import app.diary.listeners.DiaryScrollListener
import app.diary.listeners.MultiTypeAdapter

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cards.IncludeCardBinding

import app.notes.db.NotesDatabaseHelper
import app.data.model.DiaryEntry
import app.ui2.FilterTextWatcher

import database.DiaryDatabase

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.notifications.NotificationReceiver

/**
 * db, binding and adapter are null until onCreateView and onViewCreated run, and binding is null
 * again after onDestroyView; the methods below dereference them with !!, so they assume a live
 * view.
 */
class DiaryFragment : Fragment() {

    companion object {
        /**
         * Shared by all instances in the process. When true, the next onStart schedules alarms for
         * the loaded entries; scheduleNotifications sets it back to false on every run, including
         * a run that only launches the permission request.
         */
        var scheduleAlarms = false

        /** Cancels the alarm that scheduleNotification set for this entry, if there is one. */
        fun cancelNotification(context: Context, id: Int) {
            // FLAG_NO_CREATE makes getBroadcast return null instead of creating a PendingIntent
            // when none matches. Matching ignores extras, so this bare intent with the same
            // receiver and request code id finds the one scheduleNotification built;
            // FLAG_IMMUTABLE is added from API 23 in the same way there.
            val flag = if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE else PendingIntent.FLAG_NO_CREATE
            val pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), id, Intent(context, NotificationReceiver::class.java), flag)
            if (pendingIntent != null) (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pendingIntent)
        }
    }

    var db: DiaryDatabase? = null
    var binding: ContentBinding? = null
    /**
     * Replaced by a new list on each load, not refilled in place; the adapter is given the new
     * reference each time.
     */
    var diaryEntries: ArrayList<DiaryEntry> = ArrayList()

    var adapter: MultiTypeAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ContentBinding.inflate(inflater, container, false)

        return binding?.root
    }

    /**
     * True only while the permission callback's own call to scheduleNotifications runs, so that
     * call schedules with whatever was granted instead of launching the request again, which would
     * repeat forever if the user keeps denying.
     */
    private var skipPermissionRequest = false

    /**
     * Registered as a property initializer because registration must happen before the fragment
     * reaches STARTED. The callback reruns scheduling without requesting the permissions again.
     */
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()) {
                // Runs whatever the user answered; the result map is not read.
                skipPermissionRequest = true
                scheduleNotifications()
                skipPermissionRequest = false
        }

    /**
     * Reads every row in table order, with no WHERE or ORDER BY, into a fresh list that replaces
     * diaryEntries. Clearing first also empties the list the adapter still holds until it is given
     * the new one below.
     */
    override fun onStart() {
        super.onStart()
        diaryEntries.clear()

        val database = db
        val list: ArrayList<DiaryEntry>?
        if (database != null) {
            list = ArrayList()
            // The database is closed at the end of this load; the helper opens a new connection on
            // its next writableDatabase call.
            val writableDatabase = (database.helper as NotesDatabaseHelper).writableDatabase
            val cursor = writableDatabase.query("JCalNotesTable", null, null, null, null, null, null)
            // moveToFirst is false for an empty table, which leaves list empty. Column indexes are
            // looked up by name once, then each row is copied into a new DiaryEntry.
            if (cursor.moveToFirst()) {
                val idIndex = cursor.getColumnIndex("id")
                val imageIndex = cursor.getColumnIndex("image")
                val nameIndex = cursor.getColumnIndex("name")
                val dataZakIndex = cursor.getColumnIndex("dataZak")
                val dataVidIndex = cursor.getColumnIndex("dataVid")
                val categoryIndex = cursor.getColumnIndex("category")
                val bodyIndex = cursor.getColumnIndex("body")
                val notificatIndex = cursor.getColumnIndex("notificat")
                val resultOrderIndex = cursor.getColumnIndex("resultOrder")
                val catMetallIndex = cursor.getColumnIndex("catMetall")
                val companyMetallIndex = cursor.getColumnIndex("companyMetall")
                val clientMetallIndex = cursor.getColumnIndex("clientMetall")
                val paymentClientIndex = cursor.getColumnIndex("paymentClient")
                do {
                    val entry = DiaryEntry()
                    entry.id = cursor.getInt(idIndex)
                    entry.image = cursor.getString(imageIndex)
                    entry.dataZak = cursor.getString(dataZakIndex)
                    entry.dataVid = cursor.getString(dataVidIndex)
                    entry.category = cursor.getInt(categoryIndex)
                    entry.name = cursor.getString(nameIndex).toString()
                    entry.body = cursor.getString(bodyIndex)
                    entry.notificat = cursor.getInt(notificatIndex)
                    entry.resultOrder = cursor.getInt(resultOrderIndex)
                    entry.catMetall = cursor.getInt(catMetallIndex)
                    entry.companyMetall = cursor.getDouble(companyMetallIndex)
                    entry.clientMetall = cursor.getDouble(clientMetallIndex)
                    entry.paymentClient = cursor.getDouble(paymentClientIndex)
                    list.add(entry)
                } while (cursor.moveToNext())
            }
            cursor.close()
            writableDatabase.close()
        } else {
            list = null
        }

        diaryEntries = list!!
        // With no entries, the card inside spinnerView is shown and the list and footer are
        // hidden; otherwise the reverse.
        if (diaryEntries.isEmpty()) {
            (binding!!.spinnerView as IncludeCardBinding).container.visibility = View.VISIBLE
            binding!!.contentLayout.visibility = View.GONE
            binding!!.footerLayout.visibility = View.GONE
        } else {
            (binding!!.spinnerView as IncludeCardBinding).container.visibility = View.GONE
            binding!!.contentLayout.visibility = View.VISIBLE
            binding!!.footerLayout.visibility = View.VISIBLE
        }

        val adapter = this.adapter
        if (adapter != null) {
            adapter.items = diaryEntries
            adapter.notifyDataSetChanged()
        }

        if (scheduleAlarms) scheduleNotifications()
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        db = DiaryDatabase(requireContext(), 6)
        adapter = MultiTypeAdapter(this)
        (binding!!.listView as RecyclerView).setLayoutManager(LinearLayoutManager(requireContext()))
        (binding!!.listView as RecyclerView).setAdapter(adapter)
        (binding!!.primaryInput as EditText).background.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(requireContext(), R.color.gray), BlendModeCompat.SRC_ATOP
            )
        )
        binding!!.messageText.visibility = View.GONE

        binding!!.settingsBinding.apply {
            titleView.text = getString(R.string.menu_diary)
            backButton.setOnClickListener(DiaryClickListener(this@DiaryFragment, 0))
        }

        // Each control gets its own DiaryClickListener on this fragment, told apart only by the
        // integer passed with it.
        binding!!.actionIcon.setOnClickListener(DiaryClickListener(this@DiaryFragment, 1))
        binding!!.firstOption.setOnClickListener(DiaryClickListener(this@DiaryFragment, 2))
        binding!!.secondOption.setOnClickListener(DiaryClickListener(this@DiaryFragment, 3))
        binding!!.thirdInput.setOnClickListener(DiaryClickListener(this@DiaryFragment, 4))
        binding!!.iconView.setOnClickListener(DiaryClickListener(this@DiaryFragment, 5))
        binding!!.choiceGroup.setOnClickListener(DiaryClickListener(this@DiaryFragment, 6))
        (binding!!.listView as RecyclerView).addOnScrollListener(DiaryScrollListener(0, this@DiaryFragment))
        (binding!!.primaryInput as EditText).addTextChangedListener(FilterTextWatcher(this@DiaryFragment, 2))
    }

    fun scheduleNotifications() {
        // titleText is shown while this runs and set INVISIBLE at the end. When the permission
        // request is launched, those end steps run at once, before the user answers, and the
        // callback's second call shows and hides it again.
        binding!!.titleText.visibility = View.VISIBLE
        val permissionsToRequest = mutableListOf<String>()
        // Both permission checks run only on API 33 and up, since the outer test already requires
        // TIRAMISU. Exact-alarm access is added when not granted, POST_NOTIFICATIONS when the
        // app's notifications are disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.SCHEDULE_EXACT_ALARM) != PackageManager.PERMISSION_GRANTED) permissionsToRequest.add(android.Manifest.permission.SCHEDULE_EXACT_ALARM)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) permissionsToRequest.add(android.Manifest.permission.POST_NOTIFICATIONS)
        }
        if (permissionsToRequest.isNotEmpty() && !skipPermissionRequest) {
            permissionLauncher.launch(permissionsToRequest.toTypedArray())
        } else {
            for (diaryEntry in diaryEntries) {
                val id = diaryEntry.id
                val title = diaryEntry.name.toString()
                val dateString = diaryEntry.dataVid.toString()
                val notificationVisibility = diaryEntry.notificat

                // Only entries with notificat equal to 1 and a non-null id get an alarm. Others
                // are passed over, so an alarm set earlier for such an entry is not cancelled
                // here.
                if (notificationVisibility != null) {
                    if (notificationVisibility == 1) {

                        //create & schedule notification
                        if (id != null) {
                            val fragmentContext = requireContext()
                            val cal = Calendar.getInstance()
                            // For example "05.03.2025" parses to 5 March 2025 at 00:00 local time
                            // and becomes 09:00:00 below. The format is lenient by default, so
                            // "31.02.2025" rolls over to 3 March instead of failing.
                            val fmt = SimpleDateFormat("dd.MM.yyyy")
                            val date: Date = (try { fmt.parse(dateString) } catch (e: ParseException) { null }) ?: continue
                            cal.setTime(date)
                            // Fires at 09:00:00 local time on the dataVid day. The string must be
                            // day.month.year with a four-digit year, or the entry is skipped.
                            cal.set(Calendar.HOUR_OF_DAY, 9)
                            cal.set(Calendar.MINUTE, 0)
                            cal.set(Calendar.SECOND, 0)
                            val notificationText = fragmentContext.getResources().getString(R.string.notTextDate)
                            // A time already in the past is still handed to AlarmManager, which
                            // delivers such an alarm right away.
                            scheduleNotification(id, title, fragmentContext, cal, notificationText)
                        }
                    }
                }
            }
        }
        scheduleAlarms = false
        binding!!.titleText.visibility = View.INVISIBLE
    }

    // schedules an exact alarm that fires NotificationReceiver
    private fun scheduleNotification(id: Int, title: String, context: Context, cal: Calendar, msg: String) {
        // The entry id, title and text reach NotificationReceiver only as these three string-keyed
        // extras.
        val intent = Intent(context, NotificationReceiver::class.java)
        intent.putExtra("alertNotificationId", id)
        intent.putExtra("alertTitle", title)
        intent.putExtra("alertSubTitle", msg)                                           //Extras to be sent across to the Notification Receiver Class
        // From API 23 the PendingIntent is immutable. Either way, an existing matching intent has
        // its extras updated.
        val flag = if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        // The request code is the entry's id, so each entry has its own PendingIntent and alarm,
        // and scheduling an entry again replaces its alarm rather than another entry's.
        val notificationTime = id
        val pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), notificationTime, intent, flag)               //pendingIntent fires intent @ time
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP: the time is wall-clock milliseconds and the alarm wakes the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            // On API 31 and up without exact-alarm access, setExact would throw SecurityException,
            // so the inexact set is used and the system may deliver the alarm later than the
            // requested time.
            alarmManager.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent)
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent)
        }
    }

    /**
     * Reloads all rows ordered by criterion, 0 for name, 1 for dataZak, 2 for dataVid, and gives
     * the result to the adapter. Unlike onStart it leaves the empty-state views as they are and
     * never schedules alarms.
     */
    fun applySelection(criterion: Int) {
        diaryEntries.clear()
        val database = db!!
        val list = ArrayList<DiaryEntry>()
        val writableDatabase = (database.helper as NotesDatabaseHelper).writableDatabase
        val cursor = writableDatabase.query(
            "JCalNotesTable", null, null, null, null, null,
            when (criterion) {
                0 -> "name"
                1 -> "dataZak"
                2 -> "dataVid"
                else -> ""
            }
        )
        if (cursor.moveToFirst()) {
            val idIndex = cursor.getColumnIndex("id")
            val imageIndex = cursor.getColumnIndex("image")
            val nameIndex = cursor.getColumnIndex("name")
            val dataZakIndex = cursor.getColumnIndex("dataZak")
            val dataVidIndex = cursor.getColumnIndex("dataVid")
            val categoryIndex = cursor.getColumnIndex("category")
            val bodyIndex = cursor.getColumnIndex("body")
            val notificatIndex = cursor.getColumnIndex("notificat")
            val resultOrderIndex = cursor.getColumnIndex("resultOrder")
            val catMetallIndex = cursor.getColumnIndex("catMetall")
            val companyMetallIndex = cursor.getColumnIndex("companyMetall")
            val clientMetallIndex = cursor.getColumnIndex("clientMetall")
            val paymentClientIndex = cursor.getColumnIndex("paymentClient")
            do {
                val image = cursor.getString(imageIndex)
                val entry = DiaryEntry()
                entry.id = cursor.getInt(idIndex)
                entry.image = image
                entry.dataZak = cursor.getString(dataZakIndex)
                entry.dataVid = cursor.getString(dataVidIndex)
                entry.category = cursor.getInt(categoryIndex)
                entry.name = cursor.getString(nameIndex).toString()
                entry.body = cursor.getString(bodyIndex)
                entry.notificat = cursor.getInt(notificatIndex)
                entry.resultOrder = cursor.getInt(resultOrderIndex)
                entry.catMetall = cursor.getInt(catMetallIndex)
                entry.companyMetall = cursor.getDouble(companyMetallIndex)
                entry.clientMetall = cursor.getDouble(clientMetallIndex)
                entry.paymentClient = cursor.getDouble(paymentClientIndex)
                // date criteria are listed in reverse order
                if (criterion != 0) {
                    if (criterion == 1 || criterion == 2) {
                        list.add(0, entry)
                    }
                } else {
                    list.add(entry)
                }
            } while (cursor.moveToNext())
        }
        // The dates are dd.MM.yyyy text, so SQL orders them by day first: "02.01.2025" sorts
        // before "15.12.2024" although it is later. Parsing each date and sorting descending puts
        // the newest first; a date that fails to parse gets Long.MIN_VALUE and goes last. The sort
        // is stable, so equal dates keep the reversed SQL order.
        if (criterion == 1 || criterion == 2) {
            val fmt = SimpleDateFormat("dd.MM.yyyy")
            list.sortByDescending { e ->
                try { fmt.parse((if (criterion == 1) e.dataZak else e.dataVid).toString()).time } catch (ex: ParseException) { Long.MIN_VALUE }
            }
        }
        cursor.close()
        writableDatabase.close()
        diaryEntries = list
        val adapter = this.adapter!!
        adapter.items = diaryEntries
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed views; any binding!! call
        // after this throws until onCreateView runs again.
        binding = null
    }
}
