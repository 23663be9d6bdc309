/*
 * Reads the two string extras of the launching intent into the activity, with bind as the entry
 * point.
 */
package evnemex

import com.dordavel.channel.desk.android.feature.create_channel_complete.EvneMexActivity

/**
 * Copies the channelId and managerId string extras of the launching intent into the activity.
 * Both extras are required.
 */
class ChannelExtrasReader {

  fun bind(activity: EvneMexActivity) {
    readIntentExtras(activity)
  }

  private fun readIntentExtras(activity: EvneMexActivity) {
    // The cast to String fails when an extra is absent, since getStringExtra returns null then.
    activity.channelId = activity.intent.getStringExtra("channelId") as String
    activity.managerId = activity.intent.getStringExtra("managerId") as String
  }
}
