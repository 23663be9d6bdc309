/*
 * Stand-in for the navigator to the preferences screen, which belongs to the larger program and not
 * to this part (no screen, layout or text of it is here). The menu's preferences row calls it;
 * start opens nothing.
 */
package preferences

import android.content.Context

class PreferencesNavigator private constructor() {

    fun start() = Unit

    companion object {
        fun create(context: Context, channelId: String, managerId: String) = PreferencesNavigator()
    }
}
