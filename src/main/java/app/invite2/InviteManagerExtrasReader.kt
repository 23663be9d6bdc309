/*
 * Copies the channelId and managerId string extras from the activity's intent into its properties.
 */
package app.invite2

import com.dordavel.channel.desk.android.feature.invite.InviteManagerActivity

class InviteManagerExtrasReader {

    private fun readExtras(activity: InviteManagerActivity): Unit = with(activity) {
        // The cast throws when the extra is absent.
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
    }

    fun injectExtras(activity: InviteManagerActivity) =
        readExtras(activity)
}
