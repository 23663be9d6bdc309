/*
 * The app's alarm, a broadcast that AlarmManager delivers; cancel removes the one set under a
 * request code, together with its pending intent. Nothing is set when none is pending.
 */
package alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

object Alarm {
    private const val ACTION = "com.dordavel.channel.desk.android.ALARM"

    fun cancel(context: Context, requestCode: Int) {
        val intent = Intent(ACTION).setPackage(context.packageName)
        val pendingIntent = PendingIntent.getBroadcast(
            context, requestCode, intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        ) ?: return
        context.getSystemService(AlarmManager::class.java)?.cancel(pendingIntent)
        pendingIntent.cancel()
    }
}
