/*
 * Exposes one text that defaults to the receive_unassigned_alert string resource.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

class UnassignedAlertData(
    public val receiveUnassignedAlert: TextRes = TextRes(R.string.receive_unassigned_alert)
)
