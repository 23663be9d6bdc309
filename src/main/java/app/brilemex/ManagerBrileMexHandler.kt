/*
 * Takes the meet setting activity in handle and does nothing with it.
 */
package app.brilemex

import com.dordavel.channel.desk.android.feature.manager_meet_setting.ManagerBrileMexActivity

class ManagerBrileMexHandler {

  fun handle(activity: ManagerBrileMexActivity) {
    // Intentionally empty.
  }
}
