/*
 * Starts ManagerRoleSettingActivity with the factory's intent after adding otherManagerId to it.
 */
package app.managerrole

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class ManagerRoleSettingLauncher(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {

    /**
     * The intent is changed in place, so each call replaces the otherManagerId left by earlier
     * calls on this launcher.
     */
    fun launch(otherManagerId: String) {
        putOtherManagerId(otherManagerId)

        context.startActivity(intent)
    }

    private fun putOtherManagerId(otherManagerId: String) {
        intent.putExtra("otherManagerId", otherManagerId)
    }
}
