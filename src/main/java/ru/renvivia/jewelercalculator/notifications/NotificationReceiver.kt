/*
 * Handles a broadcast for one diary entry. It loads the entry by the id in the intent and writes
 * it back with the eighth updateEntry argument set to 0, then posts a high-priority notification
 * whose tap opens MainActivity. The same id is the database key, the extra passed on to
 * MainActivity and the notification id, so all three stay in step.
 */
package ru.renvivia.jewelercalculator.notifications

import androidx.core.app.NotificationCompat
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import database.DiaryDatabase
import app.data.model.DiaryEntry
import ru.renvivia.jewelercalculator.MainActivity
import ru.renvivia.jewelercalculator.R
import java.util.ArrayList

class NotificationReceiver : BroadcastReceiver() {
    private var notificationManager: NotificationManager? = null
    private var diaryDatabase: DiaryDatabase? = null
    private var diaryEntry: MutableList<DiaryEntry> = ArrayList<DiaryEntry>()

    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra gives id 1, so that entry is the one loaded, updated and shown.
        val notificationId1 = intent.getIntExtra("alertNotificationId", 1)

        val alertTitle: String? = intent.getStringExtra("alertTitle")
        val alertSubTitle: String? = intent.getStringExtra("alertSubTitle")

        val database = DiaryDatabase(context)
        diaryDatabase = database
        // Indexing throws if no entry has this id, and each !! below throws if its field is null,
        // so the receiver stops before updating or notifying.
        val entry = database.getEntriesById(notificationId1)[0]
        val image = entry.image!!
        val dataZak = entry.dataZak!!
        val dataVid = entry.dataVid!!
        val category = entry.category!!
        val name = entry.name!!
        val body = entry.body!!
        val catMetall = entry.catMetall!!
        val companyMetall = entry.companyMetall!!
        val clientMetall = entry.clientMetall!!
        val paymentClient = entry.paymentClient!!
        val resultOrder = entry.resultOrder!!

        // The update runs before the notification is built, so the stored value changes even if
        // nothing is posted afterwards.
        diaryDatabase?.updateEntry(
            notificationId1,
            image,
            dataZak,
            dataVid,
            category,
            name,
            body,
            0,
            catMetall,
            companyMetall,
            clientMetall,
            paymentClient,
            resultOrder
        )

        val notificationIntent = Intent(context, MainActivity::class.java)
        notificationIntent.setAction("identification")
        notificationIntent.putExtra("diary_item", notificationId1)
        notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // setFlags replaces every flag set before it, so the intent carries only NEW_TASK and
        // CLEAR_TASK, and MainActivity starts in a new task with any previous one cleared.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The current time in milliseconds, truncated to Int, is the request code, so successive
        // alerts usually get separate PendingIntents instead of sharing one another's extras.
        val pendingIntent = PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        this.notificationManager = context.applicationContext.getSystemService(
            Context.NOTIFICATION_SERVICE) as NotificationManager



        val notificationBuilder = NotificationCompat.Builder(context.applicationContext,  "CHANNEL_73_ID")

        // Auto-cancel, small icon and time are set on the wrapped notification
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher_diamond)
        notificationBuilder.setWhen(System.currentTimeMillis())
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setContentTitle(alertTitle)
        notificationBuilder.setContentText(alertSubTitle)
        notificationBuilder.setVibrate(longArrayOf(200L, 200L, 200L))
        // High priority
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        notificationBuilder.setCategory(Notification.CATEGORY_MESSAGE)
        val importance: Int = NotificationManager.IMPORTANCE_HIGH

        val notificationManager = this.notificationManager
        // Channels exist only from Android O (API 26); on older versions the builder's priority
        // and vibration settings are used.
        if (null != notificationManager && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(Constants.CHANNEL_ID, Constants.CHANNEL_NAME, importance)
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            mChannel.setShowBadge(true)
            mChannel.setVibrationPattern(longArrayOf(100, 200, 300, 400, 500))
            notificationManager.createNotificationChannel(mChannel)
        }
        // Posting with the entry id means a later alert for the same entry replaces this
        // notification instead of adding a second one.
        this.notificationManager?.notify(notificationId1, notificationBuilder.build())
    }
}
